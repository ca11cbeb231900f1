/*
 * One-shot slot that hands a single value from the thread calling set to a thread blocked in get;
 * both methods lock the holder, and wait inside get releases that lock so set can enter.
 */
package com.melralix.swing.dom.w3c.internal;

public class ResultHolder {

	protected final int WAIT_TIME = 20;
	protected Object result       = null;
	protected boolean noResult    = true;

	public synchronized void set(Object value) {
		// Only the first value is kept; later set calls return without changing it.
		if (!noResult)
			return;
		result = value;
		noResult = false;
		notify();
	}

	public synchronized Object get() {
		boolean waiting = true;
		while (waiting) {
			try {
				// Waiting in 20 ms steps and rechecking noResult each time covers both timeouts
				// and spurious wakeups until set runs.
				if (noResult)
					wait(WAIT_TIME);
				else {
					return result;
				}
			} catch (InterruptedException e) {
				// the waiting thread is cancelled: it gives up waiting and keeps its interrupt
				Thread.currentThread().interrupt();
				waiting = false;
			}
		}
		return null;
	}

	public boolean noResult() {
		return noResult;
	}

}
