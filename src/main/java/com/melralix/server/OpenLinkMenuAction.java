package com.melralix.server;

import com.melralix.swing.dom.IDocument;
import com.melralix.swing.dom.IElementCollection;
import com.melralix.swing.dom.w3c.Node;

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

	/** The absolute URL of the link that is or holds the given node; null if it is in no link. */
	static String linkURL(MozillaBrowserCanvas canvas, Node node) {
		IDocument document = canvas.getDocument();
		IElementCollection links = document == null ? null : document.getLinks();
		String url = null;
		for (Node n = node; url == null && n != null; n = n.getParentNode())
			url = ViewImageMenuAction.attributeURL(canvas, n, links, "href");
		return url;
	}
}
