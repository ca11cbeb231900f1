package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Sets the cursor of a SwingWindow for engine cursor code 10 (north-east resize).
 */
final class CursorType10Task extends CursorTask {

	CursorType10Task(SwingWindow window) {
		super(window, Cursor.NE_RESIZE_CURSOR);
	}
}
