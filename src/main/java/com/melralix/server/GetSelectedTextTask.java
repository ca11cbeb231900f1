/*
 * Fetches the selected text from the canvas's browser into the task result. The native call gets
 * the canvas tree lock and whether the caller is on the Swing event dispatch thread.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

final class GetSelectedTextTask extends ResultTask
{
  final MozillaBrowserCanvas owner;
  
  GetSelectedTextTask(MozillaBrowserCanvas owner, MozillaBrowserCanvas canvas)
  {
    super(canvas);
    this.owner = owner;
  }
  
  public boolean task(DialogFlag flag)
  {
    setResult(NativeMozillaLibrary.getSelectedText(this.canvas.getMozPointer(), this.canvas.getTreeLock(), SwingUtilities.isEventDispatchThread()));
    return false;
  }
}
