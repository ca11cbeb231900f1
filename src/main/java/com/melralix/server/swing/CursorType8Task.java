package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Sets the cursor of a SwingWindow for engine cursor code 8 (north-west resize).
 */
final class CursorType8Task extends CursorTask {

	CursorType8Task(SwingWindow window) {
		super(window, Cursor.NW_RESIZE_CURSOR);
	}
}
