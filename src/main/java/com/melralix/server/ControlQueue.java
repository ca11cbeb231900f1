/*
 * Holds a queue name and an empty task vector, but scheduling does not defer: schedule and
 * scheduleForceLater both call task.doTask() on the calling thread. releaseLockDown clears
 * lockedDown.
 */
package com.melralix.server;

import java.util.Vector;

/** Schedules tasks; each task currently runs at once on the calling thread. */
public class ControlQueue {

	protected boolean lockedDown = false;
	public synchronized void lockDown() {
	}
	
	public synchronized void releaseLockDown() {
		lockedDown = false;
	}
	
	protected String controlQName;
	protected Thread mozillaThread = null;
	
	void setMozillaThread(Thread t) {
		mozillaThread = t;
	}
		
	protected Vector controls;
	
	protected static final int WAIT_TIME = 100;

	private com.melralix.server.DialogFlag defaultTask = new DialogFlag();

	public ControlQueue(String queueName) {
		this.controlQName = queueName;
		this.controls  = new Vector();
	}
	
	public ControlQueue(String queueName, boolean autoStart) {
		this.controlQName = queueName;
		this.controls  = new Vector();
	}

	/**
	 * Returns only after doTask completes.
	 */
	public void schedule(CanvasTask task) {
		task.doTask();
	}

	public void scheduleForceLater(CanvasTask task) {
		task.doTask();
	}

	public void run() {
	}
}
