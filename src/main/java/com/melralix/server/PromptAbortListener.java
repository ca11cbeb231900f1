/*
 * Abort button handler for prompt dialogs: sets buttonResult to 2, the same code that cancel and
 * no use, and disposes the dialog.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PromptAbortListener
    implements ActionListener {
    final PromptDialogs dialog;

    PromptAbortListener(PromptDialogs dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event) {
        this.dialog.buttonResult = 2;
        this.dialog.dialog.dispose();
    }
}
