/*
 * Hands a network event to the canvas's header-intercept listeners on the Swing side, then sets
 * results[1] true under the array's lock. It writes nothing to results[0] and calls no notify.
 */
package com.melralix.server;

import com.melralix.swing.event.NetworkEvent;

import java.util.EventObject;

final class NetworkEventTask extends RunOnSwingThread {
    NetworkEventTask(CallbackQueue queue, MozillaBrowserCanvas canvas, boolean[] results, EventObject event, int runOption) {
        super(queue, canvas, results, event, runOption);
    }

    public void doRun() {
        this.canvas.fireHttpInterceptHeaders((NetworkEvent) this.event);
        synchronized (this.results) {
            this.results[1] = true;
        }

    }
}
