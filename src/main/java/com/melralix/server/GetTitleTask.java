/*
 * Stores the browser page title in the task result, or an empty string while the canvas has no
 * handle. doTask picks where task runs. When MozillaLockObject reports blocking, it wraps this
 * task in ReturnValueOnMozThread with the tree lock and hands it to paintOnMozillaThread.
 * Otherwise it calls task directly on the current thread.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

class GetTitleTask
  extends ResultTask
{
  public GetTitleTask(MozillaBrowserCanvas canvas)
  {
    super(canvas);
  }
  
  public boolean task(DialogFlag flag)
  {
    int pointer = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (pointer != 0) {
        setResult(NativeMozillaLibrary.getTitle(this.canvas.getMozPointer(), this.canvas.getTreeLock(), SwingUtilities.isEventDispatchThread()));
        return false;
      }
      setResult(""); }
    return (pointer & 0x1) != 0;
  }
  
  public void doTask()
  {
    boolean legacy = MozillaBrowserCanvas.legacyFlag;
    boolean blocking = MozillaLockObject.mozillaIsBlocking();
    // With legacyFlag set, doTask does nothing, so no title is stored.
    if (!legacy)
      if (blocking) {
        NativeMozillaLibrary.paintOnMozillaThread(new ReturnValueOnMozThread(this.canvas.getTreeLock(), this));
      }
      else {
        task(null);
      }
  }
}
