/*
 * Holds a network status code and transaction id, and on propogate wraps them in a NetworkEvent
 * fired to the browser's network-status listeners.
 */
package com.melralix.server;

import com.melralix.swing.event.NetworkEvent;

class NetworkStatusPropagator extends BrowserEvent2 {
	protected int status;
	/**
	 * Stays 0 when the two-argument constructor is used.
	 */
	int transactionId=0;
	public NetworkStatusPropagator(MozillaBrowserCanvas canvas, int status) {
		super(canvas);
		this.status = status;
	}
	public NetworkStatusPropagator(MozillaBrowserCanvas canvas, int status, int id) {
		super(canvas);
		this.status = status;
		this.transactionId = id;
	}
		
	public void propogate() {
		NetworkEvent event = new NetworkEvent(browser);
		event.setStatus(this.status);
		event.setTransactionId(transactionId);
		browser.fireNetworkStatus(event);
	}
}
