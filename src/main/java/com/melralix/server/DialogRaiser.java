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
        JDialog localJDialog = AboutBox.dialog;
        if (!MozillaBrowserCanvas.legacyFlag)
        {
          if (localJDialog.isVisible()) {
            localJDialog = AboutBox.dialog;
            localJDialog.toFront();
          }
        }
        else
        {
          localJDialog.toFront();
        }
      }
      AboutBox.pause();
    }
  }
}
