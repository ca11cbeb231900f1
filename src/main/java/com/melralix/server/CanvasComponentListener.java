/*
 * Component listener of the canvas: each resize queues a size task with the current width and
 * height on the control queue. Moves, shows and hides are ignored.
 */
package com.melralix.server;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

/** Passes the canvas's new size on to the native browser. */
class CanvasComponentListener implements ComponentListener {
	final MozillaBrowserCanvas canvas;

	CanvasComponentListener(MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void componentResized(ComponentEvent e) {
		// The size is read when the event arrives, so each resize queues its own task.
		canvas.scheduleControl(new SetSizeTask(canvas, canvas.getWidth(), canvas.getHeight()));
	}

	public void componentMoved(ComponentEvent e) {
	}

	public void componentShown(ComponentEvent e) {
	}

	public void componentHidden(ComponentEvent e) {
	}
}
