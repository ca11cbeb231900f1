/*
 * Reads the proxy bypass setting from the native library, which needs no browser pointer, and
 * stores whatever it returns as the result.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

class ProxyBypassesTask extends ResultTask {
	public ProxyBypassesTask(MozillaBrowserCanvas canvas) {
		super(canvas);
	}
	
	public boolean task(DialogFlag unused) {
		setResult(NativeMozillaLibrary.getProxyBypasses(browser.getTreeLock(), SwingUtilities.isEventDispatchThread()));
		return false;
	}
}
