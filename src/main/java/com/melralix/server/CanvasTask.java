package com.melralix.server;

/**
 * A unit of work on a browser, scheduled on the ControlQueue.
 * task() returns false when done, true when the browser was not ready (pointer 0).
 */
public abstract class CanvasTask {

	protected MozillaBrowserCanvas canvas;

	protected MozillaBrowserCanvas browser;

	public CanvasTask(MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
		this.browser = canvas;
	}

	public abstract boolean task(DialogFlag flag);

	public void doTask() {
		task(null);
	}
}
