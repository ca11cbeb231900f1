package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Sets the cursor of a SwingWindow for engine cursor code 3 (hyperlink).
 */
final class CursorType3Task extends CursorTask {

	CursorType3Task(SwingWindow window) {
		super(window, Cursor.HAND_CURSOR);
	}
}
