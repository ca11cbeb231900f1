package com.melralix.server;

/** Repaints the canvas after the native side has drawn elsewhere. */
final class InvalidateRunnable implements Runnable {
	final MozillaBrowserCanvas canvas;

	InvalidateRunnable(MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		canvas.invalidate();
		canvas.repaint();
	}
}
