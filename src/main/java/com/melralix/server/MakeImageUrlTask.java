package com.melralix.server;

import java.awt.image.BufferedImage;

class MakeImageUrlTask
  extends CanvasTask
{
  protected BufferedImage img;
  protected int size;
  
  public MakeImageUrlTask(MozillaBrowserCanvas paramMozillaBrowserCanvas, int paramInt, BufferedImage paramBufferedImage)
  {
    super(paramMozillaBrowserCanvas);
    this.size = paramInt;
    this.img = paramBufferedImage;
  }
  
  public boolean task(DialogFlag paramDialogFlag)
  {
    int i = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (i != 0) {
        NativeMozillaLibrary.makeImageUrl(this.canvas.getMozPointer(), this.size, this.img);
        return false;
      }
      i = 1;
    }
    return (i & 0x1) != 0;
  }
}
