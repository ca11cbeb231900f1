package com.melralix.server;

final class DeleteAllCookiesTask extends CanvasTask
{
  final MozillaBrowserCanvas owner;
  
  DeleteAllCookiesTask(MozillaBrowserCanvas paramMozillaBrowserCanvas, MozillaBrowserCanvas paramMozillaBrowserCanvas1)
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
          NativeMozillaLibrary.deleteAllCookies();
        }
        catch (UnsatisfiedLinkError localUnsatisfiedLinkError) {}
        return false;
      }
      i = 1;
    }
    return (i & 0x1) != 0;
  }
}
