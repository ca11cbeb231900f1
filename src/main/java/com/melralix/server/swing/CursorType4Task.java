package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Sets the cursor of a SwingWindow for engine cursor code 4 (north resize).
 */
final class CursorType4Task implements Runnable {

	final SwingWindow window;

	CursorType4Task(SwingWindow window) {
		this.window = window;
	}

	public void run() {
		window.setCursor(Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR));
	}
}
