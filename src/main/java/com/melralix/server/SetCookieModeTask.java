package com.melralix.server;

class SetCookieModeTask
  extends CanvasTask
{
  private int mode;
  
  public SetCookieModeTask(MozillaBrowserCanvas paramMozillaBrowserCanvas, int paramInt)
  {
    super(paramMozillaBrowserCanvas);
    this.mode = paramInt;
  }
  
  public boolean task(DialogFlag paramDialogFlag)
  {
    int i = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (i != 0) {
        NativeMozillaLibrary.setCookieMode(this.mode);
        return false;
      }
      i = 1;
    }
    return (i & 0x1) != 0;
  }
}
