/*
 * Button handler that disposes the details dialog of its certificate dialog, fetched through
 * AppletCertificateDialog's static accessor.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CertificateCloseListener implements ActionListener {

    final AppletCertificateDialog dialog;

    CertificateCloseListener(AppletCertificateDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event) {
        AppletCertificateDialog.getDetailsDialog(this.dialog).dispose();
    }
}
