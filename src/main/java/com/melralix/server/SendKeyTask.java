package com.melralix.server;

class SendKeyTask
  extends CanvasTask
{
  protected int keyC;
  protected int charC;
  
  public SendKeyTask(MozillaBrowserCanvas paramMozillaBrowserCanvas, int paramInt1, int paramInt2)
  {
    super(paramMozillaBrowserCanvas);
    this.keyC = paramInt1;
    this.charC = paramInt2;
  }
  
  public boolean task(DialogFlag paramDialogFlag)
  {
    int i = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (i != 0) {
        NativeMozillaLibrary.sendKeyToFocused(this.canvas.getMozPointer(), this.keyC, this.charC);
        return false;
      }
      i = 1;
    }
    return (i & 0x1) != 0;
  }
}
