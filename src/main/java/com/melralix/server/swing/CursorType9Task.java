package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Sets the cursor of a SwingWindow for engine cursor code 9 (south-east resize).
 */
final class CursorType9Task extends CursorTask {

	CursorType9Task(SwingWindow window) {
		super(window, Cursor.SE_RESIZE_CURSOR);
	}
}
