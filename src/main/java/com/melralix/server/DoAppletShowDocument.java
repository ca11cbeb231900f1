/*
 * Carries a window id, URL and frame name to the native applet show-document call; task makes that
 * one call and returns false.
 */
package com.melralix.server;

public class DoAppletShowDocument extends CanvasTask {
    int windowId;

    String url;

    String frameName;

    public DoAppletShowDocument(MozillaBrowserCanvas canvas, int windowId, String url, String frameName) {
        super(canvas);
        this.windowId = windowId;
        this.url = url;
        this.frameName = frameName;
    }

    public boolean task(DialogFlag flag) {
        NativeMozillaLibrary.doAppletShowDocument(windowId, url, frameName);
        return false;
    }
}
