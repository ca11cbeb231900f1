/*
 * Action listener that disposes the dialog it was given when fired. The constructor's canvas
 * argument is not stored.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

/** Find dialog: closes it. */
final class CloseDialogAction implements ActionListener {
	final JDialog dialog;

	CloseDialogAction(MozillaBrowserCanvas canvas, JDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		dialog.dispose();
	}
}
