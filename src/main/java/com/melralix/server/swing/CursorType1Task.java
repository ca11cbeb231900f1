package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Sets the cursor of a SwingWindow for engine cursor code 1 (wait).
 */
final class CursorType1Task implements Runnable {

	final SwingWindow window;

	CursorType1Task(SwingWindow window) {
		this.window = window;
	}

	public void run() {
		window.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}
}
