/*
 * Action listener that calls paste on the canvas fixed at construction.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Context menu: pastes. */
final class PasteMenuAction implements ActionListener {
	final MozillaBrowserCanvas canvas;

	PasteMenuAction(MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void actionPerformed(ActionEvent e) {
		canvas.paste();
	}
}
