package com.melralix.server.swing;

import java.awt.Rectangle;

/**
 * Repaints an invalidated rectangle of a SwingWindow later on the Swing thread.
 */
final class InvalidateRectTask implements Runnable {

	final SwingWindow window;
	final Rectangle rect;

	InvalidateRectTask(SwingWindow window, Rectangle rect) {
		this.window = window;
		this.rect = rect;
	}

	public void run() {
		window.callRepaint(rect);
	}
}
