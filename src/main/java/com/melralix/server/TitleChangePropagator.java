/*
 * Wraps a new page title in a BrowserEvent and fires it through the browser's title-change
 * listeners when propogate runs.
 */
package com.melralix.server;

import com.melralix.swing.event.BrowserEvent;

class TitleChangePropagator extends BrowserEvent2 {
	protected String title;
	
	public TitleChangePropagator(MozillaBrowserCanvas canvas, String title) {
		super(canvas);
		this.title = title;
	}
	
	public void propogate() {
		BrowserEvent e = new BrowserEvent(browser);
		e.setTitle(title);
		browser.fireTitleChange(e);
	}
}
