/*
 * Passes a CRL next-update notice to the canvas's listeners on the Swing side. No action is read
 * back. It then sets results[0] true while holding the array's lock.
 */
package com.melralix.server;

import com.melralix.swing.event.BadCertificateEvent;

import java.util.EventObject;

final class BadCertCrlNextupdateTask extends RunOnSwingThread {
    BadCertCrlNextupdateTask(CallbackQueue queue, MozillaBrowserCanvas canvas, boolean[] results, EventObject event, int runOption) {
        super(queue, canvas, results, event, runOption);
    }

    public void doRun() {
        this.canvas.badCertNotifyCrlNextupdatePropogator((BadCertificateEvent) this.event);
        synchronized (this.results) {
            this.results[0] = true;
        }
    }

}
