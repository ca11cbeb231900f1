package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Sets the cursor of a SwingWindow for engine cursor code 0 (standard).
 */
final class CursorType0Task implements Runnable {

	final SwingWindow window;

	CursorType0Task(SwingWindow window) {
		this.window = window;
	}

	public void run() {
		window.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
}
