/*
 * Blocks page loads whose URL equals an entry in the canvas's blockedURLs list.
 */
package com.melralix.server;

import com.melralix.swing.event.BrowserAdapter;
import com.melralix.swing.event.BrowserEvent;

final class BlockedUrlInterceptor extends BrowserAdapter {
    final MozillaBrowserCanvas canvas;

    BlockedUrlInterceptor(MozillaBrowserCanvas canvas) {
        this.canvas = canvas;
    }

    /**
     * With the legacy flag clear, each index takes two passes. When res is true, the pass checks
     * that i is in range and returns once it is not. When res is false, the pass compares the
     * event URL to entry i with equals and blocks on a match. With two entries it tests 0 and 1
     * and returns at i = 2, and an empty list returns at once.
     */
    public void onLoadIntercept(BrowserEvent event) {
        boolean legacy = MozillaBrowserCanvas.legacyFlag;
        boolean res = !legacy;
        int i = 0;
        while (true) {
            if (res) {
                if (i < this.canvas.blockedURLs.size()) {
                    res = false;
                    continue;
                }
                if (!legacy)
                    return;
            } else if (legacy) {
                event.blockLoad();
            } else if (event.getURL().equals(this.canvas.blockedURLs.elementAt(i))) {
                event.blockLoad();
            }
            i++;
            res = true;
        }
    }
}
