/*
 * Holds a document and scroll offsets and, on propogate, wraps them in a ScrollEvent handed to the
 * document itself rather than fired through the browser.
 */
package com.melralix.server;

import com.melralix.dom.server.Document;
import com.melralix.swing.event.ScrollEvent;

class ScrollPositionPropagator extends BrowserEvent2 {
	Document document;
	long scrollX,scrollY;
	
	public ScrollPositionPropagator(MozillaBrowserCanvas canvas, Document d, long x, long y) {
		super(canvas);
		scrollX = x;
		scrollY = y;
		document = d;
	}

	public void propogate() {
		ScrollEvent eventToPropogate = new ScrollEvent(document, scrollX, scrollY, browser);
		document.scrollOnScrollPositionChangePropogator(eventToPropogate);
	}
}
