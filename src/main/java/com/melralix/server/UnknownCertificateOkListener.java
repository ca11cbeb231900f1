/*
 * OK handler for the unknown-certificate dialog: maps the selected radio button to a selection
 * code and disposes the parent JDialog given at construction.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

final class UnknownCertificateOkListener implements ActionListener {

    final UnknownCertificateDialog dialog;
    private final JDialog parentDialog;

    UnknownCertificateOkListener(UnknownCertificateDialog dialog, JDialog parentDialog) {
        this.dialog = dialog;
        this.parentDialog = parentDialog;
    }

    public void actionPerformed(ActionEvent event) {
        boolean legacy = MozillaBrowserCanvas.legacyFlag;
        boolean selected = UnknownCertificateDialog.getAcceptOnceRadio(this.dialog).isSelected();
        // On the legacy path, accept-once gives 1 and anything else gives -1. The permanent radio
        // is never consulted there.
        if (legacy) {
            if (selected) {
                UnknownCertificateDialog.setButtonSelection(this.dialog, (short) 1);
            } else {
                UnknownCertificateDialog.setButtonSelection(this.dialog, (short) -1);
            }
            parentDialog.dispose();
        } else {
            // On the normal path, accept-once is checked first and gives 1, then accept-permanent
            // gives 2, and otherwise the code is -1. For example, with the permanent radio
            // selected the code is 2 and the dialog is disposed.
            if (selected) {
                UnknownCertificateDialog.setButtonSelection(this.dialog, (short) 1);
                parentDialog.dispose();
                return;
            }
            selected = UnknownCertificateDialog.getAcceptPermanentRadio(this.dialog).isSelected();
            if (selected) {
                UnknownCertificateDialog.setButtonSelection(this.dialog, (short) 2);
            } else {
                UnknownCertificateDialog.setButtonSelection(this.dialog, (short) -1);
            }

            parentDialog.dispose();
        }

    }

}
