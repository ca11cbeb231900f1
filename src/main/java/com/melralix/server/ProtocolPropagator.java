/*
 * Builds a ProtocolEvent from the URL, state, ready state and transaction id at construction, then
 * fires it to the browser's protocol-open listeners on propogate.
 */
package com.melralix.server;

import com.melralix.swing.event.ProtocolEvent;

class ProtocolPropagator extends BrowserEvent2 {
	ProtocolEvent protocolEvent;
		
	public ProtocolPropagator(MozillaBrowserCanvas canvas, String url, int state, int readyState, int tid) {
		super(canvas);
		protocolEvent = new ProtocolEvent(canvas, state, url, tid, readyState);
	}
	
	public void propogate() {
		browser.fireProtocolOpen(protocolEvent);
	}
}
