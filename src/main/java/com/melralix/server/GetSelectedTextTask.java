package com.melralix.server;

import javax.swing.SwingUtilities;

final class GetSelectedTextTask extends ResultTask
{
  final MozillaBrowserCanvas owner;
  
  GetSelectedTextTask(MozillaBrowserCanvas paramMozillaBrowserCanvas, MozillaBrowserCanvas paramMozillaBrowserCanvas1)
  {
    super(paramMozillaBrowserCanvas1);
    this.owner = paramMozillaBrowserCanvas;
  }
  
  public boolean task(DialogFlag paramDialogFlag)
  {
    setResult(NativeMozillaLibrary.getSelectedText(this.canvas.getMozPointer(), this.canvas.getTreeLock(), SwingUtilities.isEventDispatchThread()));
    return false;
  }
}
