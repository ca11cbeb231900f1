/*
 * Action listener that calls reload with argument 0 on the canvas fixed at construction.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Context menu: reloads the page. */
final class ReloadMenuAction implements ActionListener {
	final MozillaBrowserCanvas canvas;

	ReloadMenuAction(MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void actionPerformed(ActionEvent e) {
		canvas.reload(0);
	}
}
