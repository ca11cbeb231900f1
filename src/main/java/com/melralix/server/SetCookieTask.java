/*
 * Sets one cookie by name and value through the native library once the canvas's browser handle is
 * nonzero. Neither string is checked in Java, and the handle is not passed to the call.
 */
package com.melralix.server;

class SetCookieTask
  extends CanvasTask
{
  private String cookieName;
  private String cookieValue;
  
  public SetCookieTask(MozillaBrowserCanvas canvas, String cookieName, String cookieValue)
  {
    super(canvas);
    this.cookieName = cookieName;
    this.cookieValue = cookieValue;
  }
  
  public boolean task(DialogFlag flag)
  {
    int pointer = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (pointer != 0) {
        NativeMozillaLibrary.setCookie(this.cookieName, this.cookieValue);
        return false;
      }
      pointer = 1;
    }
    // Under legacyFlag, no cookie is set and the handle's low bit decides the result.
    return (pointer & 0x1) != 0;
  }
}
