package com.melralix.server;

import com.melralix.swing.dom.IDocument;
import com.melralix.swing.dom.IElement;
import com.melralix.swing.dom.IElementCollection;
import com.melralix.swing.dom.w3c.Node;
import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

/** Context menu: shows the image under the menu in the browser. */
final class ViewImageMenuAction implements ActionListener {
	final MozillaBrowserCanvas canvas;

	ViewImageMenuAction(MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void actionPerformed(ActionEvent e) {
		String url = imageURL(canvas, canvas.viewImageMenuItem.getNode());
		if (url != null)
			canvas.loadURL(url);
	}

	/**
	 * The absolute URL of the image element that is the given node, found among
	 * the document's images; null if the node is no image.
	 */
	static String imageURL(MozillaBrowserCanvas canvas, Node node) {
		IDocument document = canvas.getDocument();
		return attributeURL(canvas, node, document == null ? null : document.getImages(), "src");
	}

	/**
	 * The attribute, as an absolute URL, of the element among the given ones that is
	 * the given node; null if none is.
	 */
	static String attributeURL(MozillaBrowserCanvas canvas, Node node, IElementCollection images, String attribute) {
		if (!(node instanceof MozillaDOMWRSupports))
			return null;
		int pointer = ((MozillaDOMWRSupports) node).getPointer();
		for (int i = 0; images != null && i < images.length(); i++) {
			IElement image = images.item(i);
			Node imageNode = image.convertToW3CNode();
			if (imageNode instanceof MozillaDOMWRSupports && ((MozillaDOMWRSupports) imageNode).getPointer() == pointer) {
				String src = image.getAttribute(attribute, 0L);
				if (src == null)
					return null;
				try {
					return new URL(new URL(canvas.getURL()), src).toString();
				} catch (Exception ex) {
					return src;
				}
			}
		}
		return null;
	}
}
