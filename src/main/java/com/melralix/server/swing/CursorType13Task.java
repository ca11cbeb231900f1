package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Sets the cursor of a SwingWindow for engine cursor code 13 (move).
 */
final class CursorType13Task implements Runnable {

	final SwingWindow window;

	CursorType13Task(SwingWindow window) {
		this.window = window;
	}

	public void run() {
		window.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
	}
}
