package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Sets the cursor of a SwingWindow for engine cursor code 11 (south-west resize).
 */
final class CursorType11Task implements Runnable {

	final SwingWindow window;

	CursorType11Task(SwingWindow window) {
		this.window = window;
	}

	public void run() {
		window.setCursor(Cursor.getPredefinedCursor(Cursor.SW_RESIZE_CURSOR));
	}
}
