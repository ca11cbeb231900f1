/*
 * Loads a URL string into the canvas's browser through the native library. Nothing is loaded while
 * the handle is zero, and task then returns true.
 */
package com.melralix.server;

class LoadUrlTask
  extends CanvasTask
{
  protected String url;
  
  public LoadUrlTask(MozillaBrowserCanvas canvas, String url)
  {
    super(canvas);
    this.url = url;
  }
  
  public boolean task(DialogFlag flag)
  {
    int pointer = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (pointer != 0) {
        // The handle is fetched again from the canvas rather than reusing the value already
        // checked.
        NativeMozillaLibrary.loadURL(this.canvas.getMozPointer(), this.url);
        return false;
      }
      pointer = 1;
    }
    return (pointer & 0x1) != 0;
  }
}
