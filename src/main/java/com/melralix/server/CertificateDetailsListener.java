/*
 * Button handler that passes its certificate dialog and that dialog's details dialog to
 * AppletCertificateDialog.showFullCertificateFor.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CertificateDetailsListener implements ActionListener {

    final AppletCertificateDialog dialog;

    CertificateDetailsListener(AppletCertificateDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event) {
        AppletCertificateDialog.showFullCertificateFor(this.dialog, AppletCertificateDialog.getDetailsDialog(this.dialog));
    }
}
