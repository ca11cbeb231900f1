/*
 * Asks the native library whether the browser can go back, passing its tree lock and the
 * event-thread check, and keeps the answer as a Boolean result.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

class CanGoBackTask extends ResultTask {
	public CanGoBackTask(MozillaBrowserCanvas canvas) {
		super(canvas);
	}
	public boolean task(DialogFlag unused) {
		boolean canGoBack = NativeMozillaLibrary.canGoBack(browser.getMozPointer(), browser.getTreeLock(), SwingUtilities.isEventDispatchThread());
		this.setResult(new Boolean(canGoBack));
		return false;
	}
}
