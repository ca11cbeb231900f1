package com.melralix.server;

import javax.swing.SwingUtilities;

class GetStringPrefTask
  extends ResultTask
{
  String prefName;
  
  public GetStringPrefTask(MozillaBrowserCanvas paramMozillaBrowserCanvas, String paramString)
  {
    super(paramMozillaBrowserCanvas);
    this.prefName = paramString;
  }
  
  public boolean task(DialogFlag paramDialogFlag)
  {
    int i = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (i != 0) {
        setResult(NativeMozillaLibrary.getStringPref(this.prefName, this.canvas.getTreeLock(), SwingUtilities.isEventDispatchThread()));return false; } else { setResult("");
      }
    }
    return (i & 0x1) != 0;
  }
}
