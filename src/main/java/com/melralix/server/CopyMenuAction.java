/*
 * Action listener that calls copy on the canvas fixed at construction.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Context menu: copies the selection. */
final class CopyMenuAction implements ActionListener {
	final MozillaBrowserCanvas canvas;

	CopyMenuAction(MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void actionPerformed(ActionEvent e) {
		canvas.copy();
	}
}
