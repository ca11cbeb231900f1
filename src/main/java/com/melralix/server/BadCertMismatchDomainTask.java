/*
 * Passes a certificate domain-mismatch event to the canvas's listeners on the Swing side. Unless
 * the legacy flag is set, it writes their returned action onto the event. Afterwards results[0] is
 * set true under the array's lock.
 */
package com.melralix.server;

import com.melralix.swing.event.BadCertificateEvent;

import java.util.EventObject;

final class BadCertMismatchDomainTask extends RunOnSwingThread {
    BadCertMismatchDomainTask(CallbackQueue queue, MozillaBrowserCanvas canvas, boolean[] results, EventObject event, int runOption) {
        super(queue, canvas, results, event, runOption);
    }

    public void doRun() {
        short action = this.canvas.badCertConfirmMismatchDomainPropogator((BadCertificateEvent) this.event);
        if (!MozillaBrowserCanvas.legacyFlag) {
            ((BadCertificateEvent) this.event).setAction(action);
        }
        synchronized (this.results) {
            this.results[0] = true;
        }
    }
}
