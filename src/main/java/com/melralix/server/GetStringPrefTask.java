/*
 * Reads a named string preference from the native library into the task result. A zero handle
 * stores an empty string instead, and task then returns true.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

class GetStringPrefTask
  extends ResultTask
{
  String prefName;
  
  public GetStringPrefTask(MozillaBrowserCanvas canvas, String prefName)
  {
    super(canvas);
    this.prefName = prefName;
  }
  
  public boolean task(DialogFlag flag)
  {
    int pointer = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (pointer != 0) {
        // The preference read does not take the handle. The nonzero check only gates whether the
        // read happens.
        setResult(NativeMozillaLibrary.getStringPref(this.prefName, this.canvas.getTreeLock(), SwingUtilities.isEventDispatchThread()));return false; } else { setResult("");
      }
    }
    return (pointer & 0x1) != 0;
  }
}
