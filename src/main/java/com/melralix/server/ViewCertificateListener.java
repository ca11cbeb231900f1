/*
 * Listener for an applet certificate dialog. It ignores the event and opens that dialog's details
 * view through the static AppletCertificateDialog.runDetailsDialog.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ViewCertificateListener implements ActionListener {

    final AppletCertificateDialog dialog;

    ViewCertificateListener(AppletCertificateDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event) {
        AppletCertificateDialog.runDetailsDialog(this.dialog);
    }
}
