/*
 * Forwards a window-closing request to the popup it was built for by calling its close method.
 */
package com.melralix.server;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class PopupWindowCloseListener extends WindowAdapter {
	final MozillaPopupLinux popup;
	PopupWindowCloseListener(MozillaPopupLinux popup) {
		this.popup = popup;
	}

	public void windowClosing(WindowEvent e) {
		popup.close();
	}
}
