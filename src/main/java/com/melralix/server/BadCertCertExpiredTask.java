/*
 * Passes an expired-certificate event to the canvas's listeners on the Swing side. Unless the
 * legacy flag is set, it stores their returned action on the event. It then sets results[0] true
 * under the array's lock.
 */
package com.melralix.server;

import com.melralix.swing.event.BadCertificateEvent;

import java.util.EventObject;

final class BadCertCertExpiredTask extends RunOnSwingThread {
    BadCertCertExpiredTask(CallbackQueue queue, MozillaBrowserCanvas canvas, boolean[] results, EventObject event, int runOption) {
        super(queue, canvas, results, event, runOption);
    }

    public void doRun() {
        short action = this.canvas.badCertConfirmCertExpiredPropogator((BadCertificateEvent) this.event);
        if (!MozillaBrowserCanvas.legacyFlag) {
            ((BadCertificateEvent) this.event).setAction(action);
        }
        synchronized (this.results) {
            this.results[0] = true;
        }
    }
}
