/*
 * Handles the close button of the applet certificate dialog by disposing its main window without
 * setting any selection.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AppletCertificateCloseListener implements ActionListener {

    final AppletCertificateDialog dialog;

    AppletCertificateCloseListener(AppletCertificateDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event) {
        AppletCertificateDialog.getMainDialog(this.dialog).dispose();
    }
}
