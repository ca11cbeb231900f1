package com.melralix.server;

class GoBackTask
  extends CanvasTask
{
  public GoBackTask(MozillaBrowserCanvas paramMozillaBrowserCanvas)
  {
    super(paramMozillaBrowserCanvas);
  }
  
  public boolean task(DialogFlag paramDialogFlag)
  {
    NativeMozillaLibrary.goBack(this.canvas.getMozPointer());
    return false;
  }
}
