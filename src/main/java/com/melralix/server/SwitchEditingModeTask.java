package com.melralix.server;

class SwitchEditingModeTask
  extends CanvasTask
{
  boolean editing;
  
  public SwitchEditingModeTask(MozillaBrowserCanvas paramMozillaBrowserCanvas, boolean paramBoolean)
  {
    super(paramMozillaBrowserCanvas);
    this.editing = paramBoolean;
  }
  
  public boolean task(DialogFlag paramDialogFlag)
  {
    int i = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (i != 0) {
        NativeMozillaLibrary.switchEditingMode(this.canvas.getMozPointer(), this.editing);
        return false;
      }
      i = 1;
    }
    return (i & 0x1) != 0;
  }
}
