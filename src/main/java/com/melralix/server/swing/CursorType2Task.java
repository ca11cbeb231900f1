package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Sets the cursor of a SwingWindow for engine cursor code 2 (text selection).
 */
final class CursorType2Task extends CursorTask {

	CursorType2Task(SwingWindow window) {
		super(window, Cursor.TEXT_CURSOR);
	}
}
