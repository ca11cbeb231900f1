/*
 * Listener that ignores its event and only calls the canvas's selectAll, so the canvas decides
 * what selecting covers.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Context menu: selects all. */
final class SelectAllMenuAction implements ActionListener {
	final MozillaBrowserCanvas canvas;

	SelectAllMenuAction(MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void actionPerformed(ActionEvent e) {
		canvas.selectAll();
	}
}
