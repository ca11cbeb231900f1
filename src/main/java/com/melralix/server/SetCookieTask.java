package com.melralix.server;

class SetCookieTask
  extends CanvasTask
{
  private String cookieName;
  private String cookieValue;
  
  public SetCookieTask(MozillaBrowserCanvas paramMozillaBrowserCanvas, String paramString1, String paramString2)
  {
    super(paramMozillaBrowserCanvas);
    this.cookieName = paramString1;
    this.cookieValue = paramString2;
  }
  
  public boolean task(DialogFlag paramDialogFlag)
  {
    int i = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (i != 0) {
        NativeMozillaLibrary.setCookie(this.cookieName, this.cookieValue);
        return false;
      }
      i = 1;
    }
    return (i & 0x1) != 0;
  }
}
