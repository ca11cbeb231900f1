package com.melralix.swing.event;

import java.util.EventListener;

/**
 * A handler for a custom protocol. It answers the request through
 * ProtocolEvent.onStartRequest, onDataAvailable and onStopRequest.
 */
public interface ProtocolListener extends EventListener {

    /** called when a URL of the registered scheme is opened */
    void onOpen(ProtocolEvent event);

}
