/*
 * Reads a named boolean preference through the native library and stores it as an Integer result,
 * or stores 0 when the browser pointer is zero.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

class BoolPrefTask extends ResultTask {
	String prefName;
	public BoolPrefTask(MozillaBrowserCanvas canvas, String prefName) {
		super(canvas);
		this.prefName = prefName;
	}

	public boolean task(DialogFlag dialogCreated) {
		int pointer = browser.getMozPointer();
		boolean legacy = MozillaBrowserCanvas.legacyFlag;
		int boolVal;
		
		if(!legacy)
		{
			if(pointer != 0) {
				boolVal = NativeMozillaLibrary.getBoolPref(this.prefName, browser.getTreeLock(), SwingUtilities.isEventDispatchThread());
				this.setResult(new Integer(boolVal));
				return false;
			}
			else
			{
				this.setResult(new Integer(0));
			}
		}
		// Reached in legacy mode or with a zero pointer; the return value is the pointer's lowest
		// bit.
		return (pointer & 1) != 0;
	}
}
