package com.melralix.server;

import javax.swing.SwingUtilities;

/**
 * Tracks whether the Mozilla side is blocked waiting for the Swing thread.
 * While it is, calls that need the Mozilla thread go through
 * NativeMozillaLibrary.paintOnMozillaThread instead of running directly.
 */
public class MozillaLockObject {

	static int blockingCount = 0;

	public static synchronized boolean mozillaIsBlocking() {
		return blockingCount > 0;
	}

	static synchronized void setBlocking(boolean blocking) {
		blockingCount += blocking ? 1 : -1;
	}

	/** Runs the task on the Swing thread and waits until it is done. */
	static void runOnSwingThread(RunOnSwingThread task, int runOption) {
		setBlocking(true);
		try {
			if (SwingUtilities.isEventDispatchThread())
				task.doRun();
			else
				SwingUtilities.invokeAndWait(task);
		} catch (Exception e) {
		} finally {
			setBlocking(false);
		}
	}
}
