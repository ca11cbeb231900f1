package com.melralix.server;

import java.util.EventObject;

/**
 * A callback from the engine that must run on the Swing thread. On creation it is
 * posted to the given CallbackQueue, whose thread hands it to the Swing thread
 * (MozillaLockObject.runOnSwingThread). doRun() reports through results.
 */
public abstract class RunOnSwingThread implements Runnable {

	MozillaBrowserCanvas canvas;

	boolean[] results;

	EventObject event;

	int runOption;

	RunOnSwingThread(CallbackQueue queue, MozillaBrowserCanvas canvas, boolean[] results, EventObject event, int runOption) {
		this(queue, canvas, results, event, false, runOption);
	}

	RunOnSwingThread(CallbackQueue queue, MozillaBrowserCanvas canvas, boolean[] results, EventObject event, boolean alt, int runOption) {
		this.canvas = canvas;
		this.results = results;
		this.event = event;
		this.runOption = runOption;
		if (alt)
			queue.postCallback(new SwingThreadRunAltTask(this));
		else
			queue.postCallback(new SwingThreadRunTask(this));
	}

	public void run() {
		doRun();
	}

	public abstract void doRun();
}
