package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Sets the cursor of a SwingWindow for engine cursor code 5 (south resize).
 */
final class CursorType5Task extends CursorTask {

	CursorType5Task(SwingWindow window) {
		super(window, Cursor.S_RESIZE_CURSOR);
	}
}
