/*
 * A browser canvas used as a popup, which knows its owning browser and can close itself.
 */
package com.melralix.server;

import com.melralix.swing.IBrowserCanvas;

public interface IPopup extends IBrowserCanvas {
    public IBrowserCanvas getOwningBrowser();

    public void close();
}
