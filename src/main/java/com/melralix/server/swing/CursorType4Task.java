package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Sets the cursor of a SwingWindow for engine cursor code 4 (north resize).
 */
final class CursorType4Task extends CursorTask {

	CursorType4Task(SwingWindow window) {
		super(window, Cursor.N_RESIZE_CURSOR);
	}
}
