/*
 * Searches the current page for findString through the native library, using the match-case,
 * backwards and wrap flags held from construction. The int the native call returns is boxed
 * unchanged into the result, with no interpretation here.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

class FindInPageTask extends ResultTask {
	String findString;
	boolean matchCase;
	boolean searchBackwards;
	boolean wrap;
	public FindInPageTask (MozillaBrowserCanvas canvas, String findString, boolean matchCase, boolean searchBackwards, boolean wrap) {
		super(canvas);
		this.findString = findString;
		this.matchCase = matchCase;
		this.searchBackwards = searchBackwards;
		this.wrap = wrap;
	}

	public boolean task(DialogFlag unused) {

		int found = NativeMozillaLibrary.findInPage(browser.getMozPointer(), findString, matchCase, searchBackwards, wrap, browser.getTreeLock(), SwingUtilities.isEventDispatchThread());
		this.setResult(new Integer(found));
		return false;
	}
}
