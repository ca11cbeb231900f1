/*
 * Copies the image under the context menu to the system clipboard. The image URL is resolved from
 * the node on the copy-image item through ViewImageMenuAction.imageURL. The image is read with
 * ImageIO and wrapped in a Transferable that offers only the image flavor. A missing URL, an
 * unreadable image or any exception leaves the clipboard unchanged.
 */
package com.melralix.server;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.imageio.ImageIO;

/** Context menu: copies the image under the menu to the clipboard. */
final class CopyImageMenuAction implements ActionListener {
	final MozillaBrowserCanvas canvas;

	CopyImageMenuAction(MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void actionPerformed(ActionEvent e) {
		String url = ViewImageMenuAction.imageURL(canvas, canvas.copyImageMenuItem.getNode());
		// No image URL for the node means nothing to copy.
		if (url == null)
			return;
		try {
			final Image image = ImageIO.read(new URL(url));
			// ImageIO.read returns null when no installed reader can decode the data.
			if (image == null)
				return;
			// With a null owner, nothing is told when another program replaces the clipboard
			// contents.
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new Transferable() {
				public DataFlavor[] getTransferDataFlavors() {
					return new DataFlavor[] { DataFlavor.imageFlavor };
				}

				public boolean isDataFlavorSupported(DataFlavor flavor) {
					return DataFlavor.imageFlavor.equals(flavor);
				}

				public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
					// Transferable's contract requires this exception for any flavor other than
					// the image flavor.
					if (!isDataFlavorSupported(flavor))
						throw new UnsupportedFlavorException(flavor);
					return image;
				}
			}, null);
		} catch (Exception ex) {
		}
	}
}
