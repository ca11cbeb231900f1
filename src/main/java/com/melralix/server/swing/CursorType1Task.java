package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Sets the cursor of a SwingWindow for engine cursor code 1 (wait).
 */
final class CursorType1Task extends CursorTask {

	CursorType1Task(SwingWindow window) {
		super(window, Cursor.WAIT_CURSOR);
	}
}
