/*
 * Wraps the canvas's hideToolTip call in a Runnable so it can be scheduled to run later.
 */
package com.melralix.server;

final class HideToolTipTask implements Runnable {
    private final MozillaBrowserCanvas canvas;

    HideToolTipTask(MozillaBrowserCanvas canvas) {
        this.canvas = canvas;
    }

    public void run() {
        this.canvas.hideToolTip();
    }
}
