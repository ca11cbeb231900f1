package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Sets the cursor of a SwingWindow for engine cursor code 3 (hyperlink).
 */
final class CursorType3Task implements Runnable {

	final SwingWindow window;

	CursorType3Task(SwingWindow window) {
		this.window = window;
	}

	public void run() {
		window.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}
}
