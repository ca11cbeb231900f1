package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Sets the cursor of a SwingWindow for engine cursor code 0 (standard).
 */
final class CursorType0Task extends CursorTask {

	CursorType0Task(SwingWindow window) {
		super(window, Cursor.DEFAULT_CURSOR);
	}
}
