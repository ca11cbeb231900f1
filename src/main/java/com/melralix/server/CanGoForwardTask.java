/*
 * Asks the native library whether the browser can go forward, passing its tree lock and the
 * event-thread check, and keeps the answer as a Boolean result.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

class CanGoForwardTask extends ResultTask {
	public CanGoForwardTask(MozillaBrowserCanvas canvas) {
		super(canvas);
	}
	public boolean task(DialogFlag unused) {
		boolean canGoForward = NativeMozillaLibrary.canGoForward(browser.getMozPointer(), browser.getTreeLock(), SwingUtilities.isEventDispatchThread());
		this.setResult(new Boolean(canGoForward));
		return false;
	}
}
