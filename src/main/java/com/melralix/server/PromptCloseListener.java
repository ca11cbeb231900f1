/*
 * Close handler for prompt dialogs: records buttonResult 0 and the check box state, then disposes
 * the dialog. It reads checkBox even when no check box is shown, so the field must be set.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PromptCloseListener
    implements ActionListener {
    final PromptDialogs dialog;

    PromptCloseListener(PromptDialogs dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event) {
        this.dialog.buttonResult = 0;
        this.dialog.checkValue = this.dialog.checkBox.isSelected();
        this.dialog.dialog.dispose();
    }
}
