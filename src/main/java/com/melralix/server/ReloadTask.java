package com.melralix.server;

class ReloadTask
  extends CanvasTask
{
  protected int flags;
  
  public ReloadTask(MozillaBrowserCanvas paramMozillaBrowserCanvas, int paramInt)
  {
    super(paramMozillaBrowserCanvas);
    this.flags = paramInt;
  }
  
  public boolean task(DialogFlag paramDialogFlag)
  {
    boolean bool = MozillaBrowserCanvas.legacyFlag;
    int i = 0;
    int j = this.flags & 0x1;
    if (!bool) {
      if (j != 0) {
        i += 256;
      }
      j = this.flags & 0x2;
    }
    if (!bool) {
      if (j != 0) {
        i += 512;
      }
      NativeMozillaLibrary.reload(this.canvas.getMozPointer(), i);
      j = 0;
    }
    return j != 0;
  }
}
