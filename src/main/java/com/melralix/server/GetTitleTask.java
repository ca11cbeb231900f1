package com.melralix.server;

import javax.swing.SwingUtilities;

class GetTitleTask
  extends ResultTask
{
  public GetTitleTask(MozillaBrowserCanvas paramMozillaBrowserCanvas)
  {
    super(paramMozillaBrowserCanvas);
  }
  
  public boolean task(DialogFlag paramDialogFlag)
  {
    int i = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (i != 0) {
        setResult(NativeMozillaLibrary.getTitle(this.canvas.getMozPointer(), this.canvas.getTreeLock(), SwingUtilities.isEventDispatchThread()));
        return false;
      }
      setResult(""); }
    return (i & 0x1) != 0;
  }
  
  public void doTask()
  {
    boolean bool = MozillaBrowserCanvas.legacyFlag;
    boolean blocking = MozillaLockObject.mozillaIsBlocking();
    if (!bool)
      if (blocking) {
        NativeMozillaLibrary.paintOnMozillaThread(new ReturnValueOnMozThread(this.canvas.getTreeLock(), this));
      }
      else {
        task(null);
      }
  }
}
