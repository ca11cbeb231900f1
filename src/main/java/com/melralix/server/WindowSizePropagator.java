/*
 * Packs a new window width and height into a WindowEvent at construction and fires it to the
 * browser's window-resize listeners on propogate; the width and height fields keep their own
 * copies.
 */
package com.melralix.server;

import com.melralix.swing.event.WindowEvent;

class WindowSizePropagator extends BrowserEvent2 {

	int width, height;
	WindowEvent we;

	public WindowSizePropagator(MozillaBrowserCanvas canvas, int windowWidth,
			int windowHeight) {
		super(canvas);
		this.width = windowWidth;
		this.height = windowHeight;
		we = new WindowEvent(canvas);
		we.setWidth(windowWidth);
		we.setHeight(windowHeight);
	}

	public void propogate() {
		browser.fireWindowResize(we);
	}
}
