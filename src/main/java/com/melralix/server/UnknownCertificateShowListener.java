/*
 * Details button handler for the unknown-certificate dialog. It asks the dialog to show the
 * certificate details for the BadCertificateEvent stored at construction. It uses the field, not
 * the click's ActionEvent, which shares its name.
 */
package com.melralix.server;

import com.melralix.swing.event.BadCertificateEvent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UnknownCertificateShowListener implements ActionListener {

    final UnknownCertificateDialog dialog;
    private final BadCertificateEvent event;

    UnknownCertificateShowListener(UnknownCertificateDialog dialog, BadCertificateEvent event) {
        this.dialog = dialog;
        this.event = event;
    }

    public void actionPerformed(ActionEvent event) {
        UnknownCertificateDialog.showCertificateDetails(this.dialog, this.event);
    }

}
