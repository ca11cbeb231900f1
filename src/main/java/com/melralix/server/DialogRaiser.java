/*
 * Loops without end, bringing AboutBox.dialog to the front while it is visible, then calling
 * AboutBox.pause before the next check.
 */
package com.melralix.server;

import javax.swing.JDialog;

final class DialogRaiser
  implements Runnable
{
  public void run()
  {
    for (;;)
    {
      if (AboutBox.dialog != null)
      {
        JDialog dialog = AboutBox.dialog;
        if (!MozillaBrowserCanvas.legacyFlag)
        {
          if (dialog.isVisible()) {
            dialog = AboutBox.dialog;
            dialog.toFront();
          }
        }
        else
        {
          // With legacyFlag set, toFront runs whether or not the dialog is visible.
          dialog.toFront();
        }
      }
      // Called on every pass, including passes where no dialog exists.
      AboutBox.pause();
    }
  }
}
