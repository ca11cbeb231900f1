/*
 * Action listener that calls cut on the canvas fixed at construction.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Context menu: cuts the selection. */
final class CutMenuAction implements ActionListener {
	final MozillaBrowserCanvas canvas;

	CutMenuAction(MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void actionPerformed(ActionEvent e) {
		canvas.cut();
	}
}
