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
        boolean dialogFlagR = MozillaBrowserCanvas.legacyFlag;
        boolean dialogFlagA = UnknownCertificateDialog.getAcceptOnceRadio(this.dialog).isSelected();
        if (dialogFlagR) {
            if (dialogFlagA) {
                UnknownCertificateDialog.setButtonSelection(this.dialog, (short) 1);
            } else {
                UnknownCertificateDialog.setButtonSelection(this.dialog, (short) -1);
            }
            parentDialog.dispose();
        } else {
            if (dialogFlagA) {
                UnknownCertificateDialog.setButtonSelection(this.dialog, (short) 1);
                parentDialog.dispose();
                return;
            }
            dialogFlagA = UnknownCertificateDialog.getAcceptPermanentRadio(this.dialog).isSelected();
            if (dialogFlagA) {
                UnknownCertificateDialog.setButtonSelection(this.dialog, (short) 2);
            } else {
                UnknownCertificateDialog.setButtonSelection(this.dialog, (short) -1);
            }

            parentDialog.dispose();
        }

    }

}
