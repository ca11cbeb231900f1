package com.melralix.server.swing;

/**
 * Hides and disposes of the popup window of a destroyed SwingWindow on the Swing thread.
 */
final class DestroyPopupTask implements Runnable {

	final SwingWindow window;

	DestroyPopupTask(SwingWindow window) {
		this.window = window;
	}

	public void run() {
		window.popupWindow.setVisible(false);
		window.popupWindow.dispose();
	}
}
