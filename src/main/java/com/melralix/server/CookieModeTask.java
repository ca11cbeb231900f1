/*
 * Fetches the cookie mode from the native library, which takes no browser pointer here, only the
 * tree lock and event-thread check, and keeps it as an Integer.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

class CookieModeTask extends ResultTask {
	public CookieModeTask(MozillaBrowserCanvas canvas) {
		super(canvas);
	}

	public boolean task(DialogFlag unused) {
		int cookieMode =
			NativeMozillaLibrary.getCookieMode(browser.getTreeLock(), SwingUtilities.isEventDispatchThread());
		this.setResult(new Integer(cookieMode));
		return false;
	}
}
