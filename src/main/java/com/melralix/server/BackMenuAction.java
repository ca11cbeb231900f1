package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Context menu: goes back in the history. */
final class BackMenuAction implements ActionListener {
	final MozillaBrowserCanvas canvas;

	BackMenuAction(MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void actionPerformed(ActionEvent e) {
		canvas.goBack();
	}
}
