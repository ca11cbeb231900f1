package com.melralix.server;

class ReloadTask
  extends CanvasTask
{
  protected int flags;
  
  public ReloadTask(MozillaBrowserCanvas canvas, int flags)
  {
    super(canvas);
    this.flags = flags;
  }
  
  public boolean task(DialogFlag flag)
  {
    boolean legacy = MozillaBrowserCanvas.legacyFlag;
    int i = 0;
    int j = this.flags & 0x1;
    if (!legacy) {
      if (j != 0) {
        i += 256;
      }
      j = this.flags & 0x2;
    }
    if (!legacy) {
      if (j != 0) {
        i += 512;
      }
      NativeMozillaLibrary.reload(this.canvas.getMozPointer(), i);
      j = 0;
    }
    return j != 0;
  }
}
