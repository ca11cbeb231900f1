/*
 * Turns JavaScript on or off through the native library once the canvas has a browser handle. The
 * handle is only tested, not passed, so the call takes just the boolean.
 */
package com.melralix.server;

class SetJavascriptEnabledTask
  extends CanvasTask
{
  private boolean enabled;
  
  public SetJavascriptEnabledTask(MozillaBrowserCanvas canvas, boolean enabled)
  {
    super(canvas);
    this.enabled = enabled;
  }
  
  public boolean task(DialogFlag flag)
  {
    int pointer = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (pointer != 0) {
        NativeMozillaLibrary.setJavascriptEnabled(this.enabled);
        return false;
      }
      pointer = 1;
    }
    return (pointer & 0x1) != 0;
  }
}
