/*
 * Hands a BufferedImage and a size to the native makeImageUrl call for the canvas's browser. Any
 * native result is not kept by this task. The call is skipped, and task returns true, while no
 * handle exists.
 */
package com.melralix.server;

import java.awt.image.BufferedImage;

class MakeImageUrlTask
  extends CanvasTask
{
  protected BufferedImage img;
  protected int size;
  
  public MakeImageUrlTask(MozillaBrowserCanvas canvas, int size, BufferedImage image)
  {
    super(canvas);
    this.size = size;
    this.img = image;
  }
  
  public boolean task(DialogFlag flag)
  {
    int pointer = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (pointer != 0) {
        NativeMozillaLibrary.makeImageUrl(this.canvas.getMozPointer(), this.size, this.img);
        return false;
      }
      pointer = 1;
    }
    return (pointer & 0x1) != 0;
  }
}
