package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Sets the default cursor of a SwingWindow for the engine cursor codes that have no
 * cursor of their own (12 and above 13).
 */
final class FallbackCursorTask implements Runnable {

	final SwingWindow window;

	FallbackCursorTask(SwingWindow window) {
		this.window = window;
	}

	public void run() {
		window.setCursor(Cursor.getDefaultCursor());
	}
}
