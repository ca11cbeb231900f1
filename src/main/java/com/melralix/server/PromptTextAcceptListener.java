/*
 * Accept handler for a text-entry prompt. The user name field's text is copied first on every
 * path. On the normal path it then copies the password if shown, sets buttonResult 1 and copies
 * the check box state before disposing the dialog.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PromptTextAcceptListener
    implements ActionListener {
    final PromptDialogs dialog;

    PromptTextAcceptListener(PromptDialogs dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event) {
        boolean legacy = MozillaBrowserCanvas.legacyFlag;
        this.dialog.userName = this.dialog.userNameField.getText();
        // The legacy path sets no result code and copies the check box state based on showPassword
        // rather than showCheckBox.
        if (legacy) {
            if (this.dialog.showPassword) {
                this.dialog.checkValue = this.dialog.checkBox.isSelected();
            }
            this.dialog.dialog.dispose();
        }
        else {
            if (this.dialog.showPassword) {
                this.dialog.password = new String(this.dialog.passwordField.
                                                  getPassword());
            }
            this.dialog.buttonResult = 1;
            if (this.dialog.showCheckBox) {
                this.dialog.checkValue = this.dialog.checkBox.isSelected();
            }
            this.dialog.dialog.dispose();
        }
    }
}
