package com.melralix.server;

final class TextZoomResetTask extends CanvasTask
{
  final MozillaBrowserCanvas owner;
  
  TextZoomResetTask(MozillaBrowserCanvas paramMozillaBrowserCanvas, MozillaBrowserCanvas paramMozillaBrowserCanvas1)
  {
    super(paramMozillaBrowserCanvas1);
    this.owner = paramMozillaBrowserCanvas;
  }
  
  public boolean task(DialogFlag paramDialogFlag)
  {
    int i = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (i != 0) {
        try
        {
          NativeMozillaLibrary.textZoom(this.canvas.getMozPointer(), 0);
        }
        catch (UnsatisfiedLinkError localUnsatisfiedLinkError) {}
        return false;
      }
      i = 1;
    }
    return (i & 0x1) != 0;
  }
}
