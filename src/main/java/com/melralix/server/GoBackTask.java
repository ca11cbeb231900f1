/*
 * Tells the native browser behind the canvas to navigate back, without a zero-handle check. task
 * always returns false.
 */
package com.melralix.server;

class GoBackTask
  extends CanvasTask
{
  public GoBackTask(MozillaBrowserCanvas canvas)
  {
    super(canvas);
  }
  
  public boolean task(DialogFlag flag)
  {
    NativeMozillaLibrary.goBack(this.canvas.getMozPointer());
    return false;
  }
}
