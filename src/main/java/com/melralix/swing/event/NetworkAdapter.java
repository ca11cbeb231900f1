/*
 * Implements all seven NetworkListener callbacks as empty methods, so a subclass overrides only
 * those it needs. The header-intercept hook here does nothing with the request headers.
 */
package com.melralix.swing.event;

/**
 * An empty implementation of NetworkListener.
 */
public class NetworkAdapter implements NetworkListener {

    public void onProgressChange(NetworkEvent event) {}

    public void onDocumentLoad(NetworkEvent event) {}

    public void onDocumentComplete(NetworkEvent event) {}

    public void onNetworkStatus(NetworkEvent event) {}

    public void onNetworkError(NetworkEvent event) {}

    public void onHttpResponse(NetworkEvent event) {}

    public void onHttpInterceptHeaders(NetworkEvent event) {}

}
