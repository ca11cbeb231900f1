/*
 * Listener that ignores its event and calls the canvas's stopLoad, leaving any check of an active
 * load to the canvas.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Context menu: stops loading. */
final class StopMenuAction implements ActionListener {
	final MozillaBrowserCanvas canvas;

	StopMenuAction(MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void actionPerformed(ActionEvent e) {
		canvas.stopLoad();
	}
}
