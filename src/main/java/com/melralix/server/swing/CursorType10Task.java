package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Sets the cursor of a SwingWindow for engine cursor code 10 (north-east resize).
 */
final class CursorType10Task implements Runnable {

	final SwingWindow window;

	CursorType10Task(SwingWindow window) {
		this.window = window;
	}

	public void run() {
		window.setCursor(Cursor.getPredefinedCursor(Cursor.NE_RESIZE_CURSOR));
	}
}
