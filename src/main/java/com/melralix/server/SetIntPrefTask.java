package com.melralix.server;

class SetIntPrefTask
  extends CanvasTask
{
  private int intValue;
  private String prefName;
  
  public SetIntPrefTask(MozillaBrowserCanvas paramMozillaBrowserCanvas, String paramString, int paramInt)
  {
    super(paramMozillaBrowserCanvas);
    this.intValue = paramInt;
    this.prefName = paramString;
  }
  
  public boolean task(DialogFlag paramDialogFlag)
  {
    int i = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (i != 0) {
        NativeMozillaLibrary.setPrefProperty(this.prefName, this.intValue);
        return false;
      }
      i = 1;
    }
    return (i & 0x1) != 0;
  }
}
