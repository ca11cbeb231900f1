/*
 * Cancel handler for the unknown-certificate dialog: records selection -1 and disposes the parent
 * JDialog given at construction. BadCertUnknownIssuerTask then writes that -1 onto the event as
 * its action.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

final class UnknownCertificateCancelListener implements ActionListener {

    final UnknownCertificateDialog dialog;
    private final JDialog parentDialog;

    UnknownCertificateCancelListener(UnknownCertificateDialog dialog, JDialog parentDialog) {
        this.dialog = dialog;
        this.parentDialog = parentDialog;
    }

    public void actionPerformed(ActionEvent event) {
        UnknownCertificateDialog.setButtonSelection(this.dialog, (short) -1);
        parentDialog.dispose();
    }

}
