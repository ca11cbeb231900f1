/*
 * Carries a current and maximum progress value plus a transaction id, and on propogate packs them
 * into a NetworkEvent fired as a progress change on the browser.
 */
package com.melralix.server;

import com.melralix.swing.event.NetworkEvent;

class NetworkProgressPropagator extends BrowserEvent2 {
	protected int current;
	protected int maximum;
	/**
	 * Stays 0 when the three-argument constructor is used.
	 */
	protected int trans=0;
	
	public NetworkProgressPropagator(MozillaBrowserCanvas canvas, int current, int maximum) {
		super(canvas);
		this.current = current;
		this.maximum = maximum;
	}
	public NetworkProgressPropagator(MozillaBrowserCanvas canvas, int current, int maximum, int transactionId) {
		super(canvas);
		this.current = current;
		this.maximum = maximum;
		this.trans = transactionId;
	}
	
	public void propogate() {
		NetworkEvent event = new NetworkEvent(browser);
		event.setProgress(current, maximum);
		event.setTransactionId(trans);
		browser.fireProgressChange(event);
	}
}
