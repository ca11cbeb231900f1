/*
 * Passes an int cookie mode straight to the native setCookieMode call once the canvas has a
 * nonzero handle. The handle itself is not passed.
 */
package com.melralix.server;

class SetCookieModeTask
  extends CanvasTask
{
  private int mode;
  
  public SetCookieModeTask(MozillaBrowserCanvas canvas, int mode)
  {
    super(canvas);
    this.mode = mode;
  }
  
  public boolean task(DialogFlag flag)
  {
    int pointer = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (pointer != 0) {
        NativeMozillaLibrary.setCookieMode(this.mode);
        return false;
      }
      pointer = 1;
    }
    return (pointer & 0x1) != 0;
  }
}
