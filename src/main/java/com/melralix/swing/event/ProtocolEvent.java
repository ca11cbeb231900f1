package com.melralix.swing.event;

import com.melralix.server.MozillaBrowserCanvas;

import java.util.EventObject;

/**
 * An event which indicates a request on a custom protocol.
 */
public class ProtocolEvent extends EventObject {
    String url;
    int state = 0;
    int flags;

    int transactionId = 0;

    public static int REQUEST_OK = 0;

    public static int REQUEST_FAILED = 1;

    /**
     * Constructs a new event.
     * @param source The source of the event.
     *               Should a be an instance of the browser.
     */
    public ProtocolEvent(Object source, int state, String url, int transactionId, int flags) {
	super(source);
	this.url = url;
	this.state = state;
	this.transactionId = transactionId;
	this.flags = flags;
    }

    /**
     * Internal method!
     * Passes the start response of the request on to the browser canvas.
     * @param httpResponse The http response string.
     */
    public void onStartRequest(String httpResponse) {
	if(!BrowserEvent.legacyMode) {
	    if(transactionId == 0)
		return;
	}

	((MozillaBrowserCanvas)source).protocolOnStartRequest(transactionId, httpResponse);
    }

    /**
     * Returns the url.
     * @return The URL in a string format.
     */
    public String getURL() {
	return url;
    }

    /**
     * Internal method!
     * Ends the request and clears its transaction id.
     * @param requestState The request state <b>REQUEST_OK</b> or
     * <b>REQUEST_FAILED</b>.
     */
    public void onStopRequest(int requestState) {
	int lTransaction = transactionId;
	if(!BrowserEvent.legacyMode) {
	    transactionId = 0;

	    if(lTransaction == 0)
		return;
	}

	((MozillaBrowserCanvas)source).protocolOnStopRequest(requestState, lTransaction);
    }

    /**
     * Internal method!
     * Passes more data for the request on to the browser canvas.
     * @param data The data to append.
     */
    public void onDataAvailable(byte[] data) {
	if(!BrowserEvent.legacyMode) {
	    if(transactionId == 0)
		return;
	}

	((MozillaBrowserCanvas)source).protocolOnDataAvailable(data, transactionId);
    }
}
