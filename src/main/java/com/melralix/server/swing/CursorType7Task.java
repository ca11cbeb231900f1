package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Sets the cursor of a SwingWindow for engine cursor code 7 (east resize).
 */
final class CursorType7Task extends CursorTask {

	CursorType7Task(SwingWindow window) {
		super(window, Cursor.E_RESIZE_CURSOR);
	}
}
