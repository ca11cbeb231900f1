package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Sets the cursor of a SwingWindow for engine cursor code 5 (south resize).
 */
final class CursorType5Task implements Runnable {

	final SwingWindow window;

	CursorType5Task(SwingWindow window) {
		this.window = window;
	}

	public void run() {
		window.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
	}
}
