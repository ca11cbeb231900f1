package com.melralix.server;

class InsertHtmlTask
  extends CanvasTask
{
  protected String html;
  
  public InsertHtmlTask(MozillaBrowserCanvas paramMozillaBrowserCanvas, String paramString)
  {
    super(paramMozillaBrowserCanvas);
    this.html = paramString;
  }
  
  public boolean task(DialogFlag paramDialogFlag)
  {
    int i = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (i != 0) {
        NativeMozillaLibrary.insertHTML(this.canvas.getMozPointer(), this.html);
        return false;
      }
      i = 1;
    }
    return (i & 0x1) != 0;
  }
}
