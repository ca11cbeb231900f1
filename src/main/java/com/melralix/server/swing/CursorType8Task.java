package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Sets the cursor of a SwingWindow for engine cursor code 8 (north-west resize).
 */
final class CursorType8Task implements Runnable {

	final SwingWindow window;

	CursorType8Task(SwingWindow window) {
		this.window = window;
	}

	public void run() {
		window.setCursor(Cursor.getPredefinedCursor(Cursor.NW_RESIZE_CURSOR));
	}
}
