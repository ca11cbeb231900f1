package com.melralix.swing.event;

import java.util.EventListener;

/**
 * A handler that receives the network notifications of the browser.
 */
public interface NetworkListener extends EventListener {

    /** called when the progress of a load changes */
    void onProgressChange(NetworkEvent event);

    /** called when a document starts loading */
    void onDocumentLoad(NetworkEvent event);

    /** called when a document has finished loading */
    void onDocumentComplete(NetworkEvent event);

    /** called when the network status changes */
    void onNetworkStatus(NetworkEvent event);

    /** called when a load fails */
    void onNetworkError(NetworkEvent event);

    /** called when an http response arrives */
    void onHttpResponse(NetworkEvent event);

    /** called before an http request is sent; its headers may be changed
     * through NetworkEvent.getMutableRequestHeaders() */
    void onHttpInterceptHeaders(NetworkEvent event);

}
