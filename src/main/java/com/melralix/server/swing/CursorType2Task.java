package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Sets the cursor of a SwingWindow for engine cursor code 2 (text selection).
 */
final class CursorType2Task implements Runnable {

	final SwingWindow window;

	CursorType2Task(SwingWindow window) {
		this.window = window;
	}

	public void run() {
		window.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
	}
}
