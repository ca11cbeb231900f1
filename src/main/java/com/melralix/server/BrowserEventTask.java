/*
 * Asks the canvas's listeners on the Swing side whether to block a browser load. The answer goes
 * to results[0] and results[1] flags completion. Then notify wakes one thread waiting on the
 * array.
 */
package com.melralix.server;

import com.melralix.swing.event.BrowserEvent;

import java.util.EventObject;

final class BrowserEventTask extends RunOnSwingThread {
    BrowserEventTask(CallbackQueue queue, MozillaBrowserCanvas canvas, boolean[] results, EventObject event, int runOption) {
        super(queue, canvas, results, event, runOption);
    }

    public void doRun() {
        boolean val = this.canvas.fireBlockLoad((BrowserEvent) this.event);
        synchronized (this.results) {
            this.results[0] = val;
            this.results[1] = true;
            this.results.notify();
        }

    }

}
