package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Sets the cursor of a SwingWindow for engine cursor code 6 (west resize).
 */
final class CursorType6Task extends CursorTask {

	CursorType6Task(SwingWindow window) {
		super(window, Cursor.W_RESIZE_CURSOR);
	}
}
