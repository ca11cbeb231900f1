package com.melralix.server;

class SetStringPrefTask
  extends CanvasTask
{
  private String value;
  private String prefName;
  
  public SetStringPrefTask(MozillaBrowserCanvas paramMozillaBrowserCanvas, String paramString1, String paramString2)
  {
    super(paramMozillaBrowserCanvas);
    this.value = paramString2;
    this.prefName = paramString1;
  }
  
  public boolean task(DialogFlag paramDialogFlag)
  {
    int i = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (i != 0) {
        NativeMozillaLibrary.setPrefProperty(this.prefName, this.value);
        return false;
      }
      i = 1;
    }
    return (i & 0x1) != 0;
  }
}
