package com.melralix.server;

class SetBooleanPrefTask
  extends CanvasTask
{
  private boolean enabled;
  private String prefName;
  
  public SetBooleanPrefTask(MozillaBrowserCanvas paramMozillaBrowserCanvas, String paramString, boolean paramBoolean)
  {
    super(paramMozillaBrowserCanvas);
    this.enabled = paramBoolean;
    this.prefName = paramString;
  }
  
  public boolean task(DialogFlag paramDialogFlag)
  {
    int i = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (i != 0) {
        NativeMozillaLibrary.setPrefProperty(this.prefName, this.enabled);
        return false;
      }
      i = 1;
    }
    return (i & 0x1) != 0;
  }
}
