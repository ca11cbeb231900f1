package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;

/** Context menu: copies the link of the menu (set on the open-link item) to the clipboard. */
final class CopyLinkMenuAction implements ActionListener {
	final MozillaBrowserCanvas canvas;

	CopyLinkMenuAction(MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void actionPerformed(ActionEvent e) {
		String url = canvas.openLinkMenuItem.getURL();
		if (url != null && canvas.openLinkMenuItem.isEnabled())
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(url), null);
	}
}
