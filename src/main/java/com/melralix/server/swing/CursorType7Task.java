package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Sets the cursor of a SwingWindow for engine cursor code 7 (east resize).
 */
final class CursorType7Task implements Runnable {

	final SwingWindow window;

	CursorType7Task(SwingWindow window) {
		this.window = window;
	}

	public void run() {
		window.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
	}
}
