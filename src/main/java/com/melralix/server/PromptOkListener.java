/*
 * OK button handler for prompt dialogs: sets buttonResult to 1 and then disposes the dialog.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PromptOkListener
    implements ActionListener {
    final PromptDialogs dialog;

    PromptOkListener(PromptDialogs dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event) {
        this.dialog.buttonResult = 1;
        if (MozillaBrowserCanvas.legacyFlag) {
            this.dialog.dialog.dispose();
            return;
        }
        // The check box state is copied only when the legacy flag is clear and the dialog shows a
        // check box.
        if (this.dialog.showCheckBox) {
            this.dialog.checkValue = this.dialog.checkBox.isSelected();
        }
        this.dialog.dialog.dispose();
    }
}
