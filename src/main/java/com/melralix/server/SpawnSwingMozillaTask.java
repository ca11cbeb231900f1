package com.melralix.server;

import javax.swing.SwingUtilities;

class SpawnSwingMozillaTask
  extends ResultTask
{
  boolean allowPopups = false;
  boolean chromeFlag = false;
  Object dataObject;
  boolean eventDispatch = false;
  
  public SpawnSwingMozillaTask(MozillaBrowserCanvas paramMozillaBrowserCanvas, boolean paramBoolean, Object paramObject)
  {
    super(paramMozillaBrowserCanvas);
    this.allowPopups = paramBoolean;
    this.dataObject = paramObject;
    this.eventDispatch = SwingUtilities.isEventDispatchThread();
  }
  
  public boolean task(DialogFlag paramDialogFlag)
  {
    int i = NativeMozillaLibrary.spawnSwingMozilla(this.canvas, this.allowPopups, this.chromeFlag, this.dataObject, this.eventDispatch);
    setResult(new Integer(i));
    return false;
  }
}
