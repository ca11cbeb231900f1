package com.melralix.server;

class CutTask
  extends CanvasTask
{
  public CutTask(MozillaBrowserCanvas paramMozillaBrowserCanvas)
  {
    super(paramMozillaBrowserCanvas);
  }
  
  public boolean task(DialogFlag paramDialogFlag)
  {
    int i = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (i != 0) {
        NativeMozillaLibrary.cut(this.canvas.getMozPointer());
        return false;
      }
      i = 1;
    }
    return (i & 0x1) != 0;
  }
}
