package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Sets the cursor of a SwingWindow for engine cursor code 13 (move).
 */
final class CursorType13Task extends CursorTask {

	CursorType13Task(SwingWindow window) {
		super(window, Cursor.MOVE_CURSOR);
	}
}
