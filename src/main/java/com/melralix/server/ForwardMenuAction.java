/*
 * Action listener that calls goForward on the canvas fixed at construction.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Context menu: goes forward in the history. */
final class ForwardMenuAction implements ActionListener {
	final MozillaBrowserCanvas canvas;

	ForwardMenuAction(MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void actionPerformed(ActionEvent e) {
		canvas.goForward();
	}
}
