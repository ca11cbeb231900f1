package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Sets the cursor of a SwingWindow for engine cursor code 11 (south-west resize).
 */
final class CursorType11Task extends CursorTask {

	CursorType11Task(SwingWindow window) {
		super(window, Cursor.SW_RESIZE_CURSOR);
	}
}
