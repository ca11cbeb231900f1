package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Sets a predefined cursor on a SwingWindow on the Swing thread; the CursorType*Task
 * classes of SwingWindow.SetMozillaCursor each name one engine cursor code.
 */
abstract class CursorTask implements Runnable {

	final SwingWindow window;
	final int cursorType;

	CursorTask(SwingWindow window, int cursorType) {
		this.window = window;
		this.cursorType = cursorType;
	}

	public void run() {
		window.setCursor(Cursor.getPredefinedCursor(cursorType));
	}
}
