package com.melralix.server;

class CopyTask
  extends CanvasTask
{
  public CopyTask(MozillaBrowserCanvas paramMozillaBrowserCanvas)
  {
    super(paramMozillaBrowserCanvas);
  }
  
  public boolean task(DialogFlag paramDialogFlag)
  {
    int i = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (i != 0) {
        NativeMozillaLibrary.copy(this.canvas.getMozPointer());
        return false;
      }
      i = 1;
    }
    return (i & 0x1) != 0;
  }
}
