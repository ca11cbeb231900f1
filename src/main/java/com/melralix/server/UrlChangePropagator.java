/*
 * Wraps a new URL in a BrowserEvent and fires it through the browser's URL-change listeners when
 * propogate runs.
 */
package com.melralix.server;

import com.melralix.swing.event.BrowserEvent;

class UrlChangePropagator extends BrowserEvent2 {
	protected String url;
	
	public UrlChangePropagator(MozillaBrowserCanvas canvas, String url) {
		super(canvas);
		this.url = url;
	}
	
	public void propogate() {
		BrowserEvent e = new BrowserEvent(browser);
		e.setURL(url);
		browser.fireUrlChange(e);	
	}
}
