package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Sets the default cursor of a SwingWindow for the engine cursor codes that have no
 * cursor of their own (12 and above 13).
 */
final class FallbackCursorTask extends CursorTask {

	FallbackCursorTask(SwingWindow window) {
		super(window, Cursor.DEFAULT_CURSOR);
	}
}
