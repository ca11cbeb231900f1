package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Context menu: opens the link of the menu (set on the open-link item). */
final class OpenLinkMenuAction implements ActionListener {
	final MozillaBrowserCanvas canvas;

	OpenLinkMenuAction(MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void actionPerformed(ActionEvent e) {
		String url = canvas.openLinkMenuItem.getURL();
		if (url != null)
			canvas.loadURL(url);
	}
}
