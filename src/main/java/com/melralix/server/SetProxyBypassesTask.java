/*
 * Hands a proxy bypass string to the native library unchanged once the canvas has a nonzero
 * handle. The handle itself is not passed.
 */
package com.melralix.server;

class SetProxyBypassesTask
  extends CanvasTask
{
  private String bypasses;
  
  public SetProxyBypassesTask(MozillaBrowserCanvas canvas, String bypasses)
  {
    super(canvas);
    this.bypasses = bypasses;
  }
  
  public boolean task(DialogFlag flag)
  {
    int pointer = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (pointer != 0) {
        NativeMozillaLibrary.setProxyBypasses(this.bypasses);
        return false;
      }
      pointer = 1;
    }
    return (pointer & 0x1) != 0;
  }
}
