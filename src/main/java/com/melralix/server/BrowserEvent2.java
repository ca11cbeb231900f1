package com.melralix.server;

/**
 * An event from the engine, propagated to the canvas's listeners when run
 * (the engine posts it to the canvas's CallbackQueue).
 */
public abstract class BrowserEvent2 implements Runnable {

	protected MozillaBrowserCanvas canvas;

	protected MozillaBrowserCanvas browser;

	public BrowserEvent2(MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
		this.browser = canvas;
	}

	public abstract void propogate();

	public void run() {
		propogate();
	}
}
