package com.melralix.server;

/**
 * Work handed to the Mozilla thread (NativeMozillaLibrary.paintOnMozillaThread);
 * the engine calls doTask() there, or failed() when it cannot run it.
 */
public abstract class RunOnMozillaThread {

	protected Object lock;

	public RunOnMozillaThread(Object lock) {
		this.lock = lock;
	}

	public abstract void doTask();

	public abstract void failed();
}
