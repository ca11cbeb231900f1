/*
 * Maps the task's flag bits to native reload flags and reloads the canvas's page, without a
 * zero-handle check. Bit 0x1 adds 256 and bit 0x2 adds 512, so flags 3 send 768. Other bits are
 * ignored.
 */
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
    int nativeFlags = 0;
    int flagBit = this.flags & 0x1;
    if (!legacy) {
      if (flagBit != 0) {
        nativeFlags += 256;
      }
      flagBit = this.flags & 0x2;
    }
    if (!legacy) {
      if (flagBit != 0) {
        nativeFlags += 512;
      }
      NativeMozillaLibrary.reload(this.canvas.getMozPointer(), nativeFlags);
      flagBit = 0;
    }
    // flagBit is cleared after reloading, so task returns false. Under legacyFlag, no reload
    // happens and the result is whether bit 0x1 was set.
    return flagBit != 0;
  }
}
