/*
 * Creates the native browser for the canvas and stores the returned int handle, boxed as an
 * Integer, as the task result. Whether the caller was on the Swing event dispatch thread is
 * captured in the constructor, so it reflects the thread that built the task. chromeFlag is never
 * set here and stays false.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

class SpawnSwingMozillaTask
  extends ResultTask
{
  boolean offscreen = false;
  boolean chromeFlag = false;
  Object lock;
  boolean eventDispatch = false;
  
  public SpawnSwingMozillaTask(MozillaBrowserCanvas canvas, boolean offscreen, Object lock)
  {
    super(canvas);
    this.offscreen = offscreen;
    this.lock = lock;
    this.eventDispatch = SwingUtilities.isEventDispatchThread();
  }
  
  public boolean task(DialogFlag flag)
  {
    int pointer = NativeMozillaLibrary.spawnSwingMozilla(this.canvas, this.offscreen, this.chromeFlag, this.lock, this.eventDispatch);
    setResult(new Integer(pointer));
    return false;
  }
}
