package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Sets the cursor of a SwingWindow for engine cursor code 6 (west resize).
 */
final class CursorType6Task implements Runnable {

	final SwingWindow window;

	CursorType6Task(SwingWindow window) {
		this.window = window;
	}

	public void run() {
		window.setCursor(Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR));
	}
}
