package com.melralix.server;

class SetProxyBypassesTask
  extends CanvasTask
{
  private String bypasses;
  
  public SetProxyBypassesTask(MozillaBrowserCanvas paramMozillaBrowserCanvas, String paramString)
  {
    super(paramMozillaBrowserCanvas);
    this.bypasses = paramString;
  }
  
  public boolean task(DialogFlag paramDialogFlag)
  {
    int i = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (i != 0) {
        NativeMozillaLibrary.setProxyBypasses(this.bypasses);
        return false;
      }
      i = 1;
    }
    return (i & 0x1) != 0;
  }
}
