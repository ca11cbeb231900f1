package com.melralix.server;

class LoadUrlTask
  extends CanvasTask
{
  protected String url;
  
  public LoadUrlTask(MozillaBrowserCanvas paramMozillaBrowserCanvas, String paramString)
  {
    super(paramMozillaBrowserCanvas);
    this.url = paramString;
  }
  
  public boolean task(DialogFlag paramDialogFlag)
  {
    int i = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (i != 0) {
        NativeMozillaLibrary.loadURL(this.canvas.getMozPointer(), this.url);
        return false;
      }
      i = 1;
    }
    return (i & 0x1) != 0;
  }
}
