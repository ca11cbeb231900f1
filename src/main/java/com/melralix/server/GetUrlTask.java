/*
 * Stores the browser's current URL in the task result, or an empty string when the handle is zero.
 * doTask routes the lookup through paintOnMozillaThread, wrapped in ReturnValueOnMozThread, while
 * MozillaLockObject reports blocking. Otherwise it runs task inline.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

class GetUrlTask
  extends ResultTask
{
  public GetUrlTask(MozillaBrowserCanvas canvas)
  {
    super(canvas);
  }
  
  public boolean task(DialogFlag flag)
  {
    int pointer = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (pointer != 0) {
        setResult(NativeMozillaLibrary.getURL(this.canvas.getMozPointer(), this.canvas.getTreeLock(), SwingUtilities.isEventDispatchThread()));return false; } else { setResult("");
      }
    }
    return (pointer & 0x1) != 0;
  }
  
  public void doTask()
  {
    boolean legacy = MozillaBrowserCanvas.legacyFlag;
    boolean blocking = MozillaLockObject.mozillaIsBlocking();
    // Nothing runs when legacyFlag is set, and no URL is stored.
    if (!legacy)
      if (blocking) {
        NativeMozillaLibrary.paintOnMozillaThread(new ReturnValueOnMozThread(this.canvas.getTreeLock(), this));
      }
      else {
        task(null);
      }
  }
}
