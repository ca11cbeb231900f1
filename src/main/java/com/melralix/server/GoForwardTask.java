/*
 * Tells the native browser behind the canvas to navigate forward, with no zero-handle check. task
 * always returns false.
 */
package com.melralix.server;

class GoForwardTask
  extends CanvasTask
{
  public GoForwardTask(MozillaBrowserCanvas canvas)
  {
    super(canvas);
  }
  
  public boolean task(DialogFlag flag)
  {
    NativeMozillaLibrary.goForward(this.canvas.getMozPointer());
    return false;
  }
}
