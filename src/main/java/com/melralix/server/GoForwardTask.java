package com.melralix.server;

class GoForwardTask
  extends CanvasTask
{
  public GoForwardTask(MozillaBrowserCanvas paramMozillaBrowserCanvas)
  {
    super(paramMozillaBrowserCanvas);
  }
  
  public boolean task(DialogFlag paramDialogFlag)
  {
    NativeMozillaLibrary.goForward(this.canvas.getMozPointer());
    return false;
  }
}
