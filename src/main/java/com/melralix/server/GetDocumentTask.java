/*
 * Fetches the browser's DOM document from the native library as an int handle and stores it, boxed
 * as an Integer, as the result.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

class GetDocumentTask extends ResultTask {
	public GetDocumentTask(MozillaBrowserCanvas canvas) {
		super(canvas);
	}

	public boolean task(DialogFlag unused) {
		int domDocument = NativeMozillaLibrary.getDocument(browser.getMozPointer(), browser.getTreeLock(), SwingUtilities.isEventDispatchThread());
		
		this.setResult(new Integer(domDocument));
		return false;
	}
}
