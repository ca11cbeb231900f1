package com.melralix.server;

class PasteTask
  extends CanvasTask
{
  public PasteTask(MozillaBrowserCanvas paramMozillaBrowserCanvas)
  {
    super(paramMozillaBrowserCanvas);
  }
  
  public boolean task(DialogFlag paramDialogFlag)
  {
    int i = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (i != 0) {
        NativeMozillaLibrary.paste(this.canvas.getMozPointer());
        return false;
      }
      i = 1;
    }
    return (i & 0x1) != 0;
  }
}
