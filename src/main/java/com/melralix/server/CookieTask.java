/*
 * Looks up the cookie string for cookieUrl through the native library and stores it as the result;
 * a zero browser pointer stores an empty string instead, and legacy mode sets no result and
 * returns the pointer's lowest bit.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

class CookieTask extends ResultTask {
	String cookieUrl;
	public CookieTask(MozillaBrowserCanvas canvas, String cookieUrl) {
		super(canvas);
		this.cookieUrl = cookieUrl;
	}

	public boolean task(DialogFlag dialogCreated) {
		int pointer = browser.getMozPointer(); 
		boolean legacy = MozillaBrowserCanvas.legacyFlag;
		
		if(!legacy)
		{
			if(pointer != 0) {
				setResult(NativeMozillaLibrary.getCookie(this.cookieUrl, browser.getTreeLock(), SwingUtilities.isEventDispatchThread()));
				return false;
			}
			else
			{
				this.setResult("");
			}
		}
		return (pointer & 1) != 0;
	}
}
