/*
 * Handles the accept button of the applet certificate dialog: it records a true selection on the
 * dialog and then disposes the dialog's main window, so the selection can be read afterwards.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AppletCertificateAcceptListener implements ActionListener {

    final AppletCertificateDialog dialog;

    AppletCertificateAcceptListener(AppletCertificateDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event) {
        AppletCertificateDialog.setButtonSelection(this.dialog, true);
        AppletCertificateDialog.getMainDialog(this.dialog).dispose();
    }
}
