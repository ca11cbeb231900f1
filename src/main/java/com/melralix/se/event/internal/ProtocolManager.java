package com.melralix.se.event.internal;

import com.melralix.swing.event.ProtocolEvent;
import com.melralix.swing.event.ProtocolListener;

import java.util.Hashtable;

/**
 * Holds one protocol listener per registered scheme.
 */
public class ProtocolManager extends EventListenerManager {

    protected Hashtable protocols = new Hashtable();

    /** registers the listener for the scheme, replacing any earlier one */
    synchronized public void addListener(String scheme, ProtocolListener listener) {
        if (scheme != null && listener != null) {
            protocols.put(scheme, listener);
        }
    }

    /** hands a request on the scheme to its listener; with none the request fails */
    public void onOpen(String scheme, ProtocolEvent event) {
        ProtocolListener listener;
        synchronized (this) {
            listener = (ProtocolListener) protocols.get(scheme);
        }
        if (listener != null) {
            listener.onOpen(event);
        } else {
            event.onStopRequest(ProtocolEvent.REQUEST_FAILED);
        }
    }
}
