/*
 * Saves the image under the context menu to disk. It resolves the image's absolute URL through
 * ViewImageMenuAction.imageURL and offers the last path segment as the file name. After the save
 * dialog is confirmed, it copies the URL's stream into the chosen file.
 */
package com.melralix.server;

import com.melralix.swing.event.PromptEvent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** Context menu: saves the image under the menu to a file the user chooses. */
final class SaveImageMenuAction implements ActionListener {
	final MozillaBrowserCanvas canvas;

	SaveImageMenuAction(MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void actionPerformed(ActionEvent e) {
		// imageURL yields null when the menu's node is not one of the document's images, so
		// nothing is offered.
		String url = ViewImageMenuAction.imageURL(canvas, canvas.saveImageMenuItem.getNode());
		if (url == null)
			return;
		String path = url;
		int q = path.indexOf('?');
		if (q >= 0)
			path = path.substring(0, q);
		PromptEvent event = new PromptEvent(canvas, 8, "", path.substring(path.lastIndexOf('/') + 1), null, null, null, null);
		SaveFileDialog dialog = new SaveFileDialog();
		dialog.launchSaveFileDialog(event);
		// Any button return other than 0 ends the action without downloading.
		if (dialog.getButtonReturn() != 0)
			return;
		try {
			InputStream in = new URL(url).openStream();
			OutputStream out = new FileOutputStream(dialog.getFilePath());
			byte[] buffer = new byte[8192];
			// Copies in 8192-byte chunks until read returns 0 or -1.
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			out.close();
			in.close();
		} catch (Exception ex) {
		}
	}
}
