/*
 * Resolves an unknown-issuer certificate event. The canvas's listeners answer first. When they
 * return -1 and the legacy flag is clear, a dialog asks the user instead. The resulting action is
 * written to the event, then results[0] is set true under the array's lock.
 */
package com.melralix.server;

import com.melralix.swing.event.BadCertificateEvent;

import java.util.EventObject;

final class BadCertUnknownIssuerTask extends RunOnSwingThread {
    BadCertUnknownIssuerTask(CallbackQueue queue, MozillaBrowserCanvas canvas, boolean[] results, EventObject event, int runOption) {
        super(queue, canvas, results, event, runOption);
    }

    public void doRun() {
        short action = this.canvas.badCertConfirmUnknownIssuerPropogator(
                (BadCertificateEvent) this.event);
        if (!MozillaBrowserCanvas.legacyFlag) {

            // -1 means no listener decided. The dialog's selection then replaces it: 1 for accept
            // once, 2 for accept permanently, or -1 from cancel or no choice.
            if (action == -1) {
                final UnknownCertificateDialog unknownCertificateDialog = new
                        UnknownCertificateDialog(((BadCertificateEvent) this.event).getCertificate());
                unknownCertificateDialog.launchUnknownCertificateDialog(
                        (BadCertificateEvent) this.event);
                action = unknownCertificateDialog.getButtonSelection();
            }
            ((BadCertificateEvent) this.event).setAction(action);
        }
        synchronized (this.results) {
            this.results[0] = true;
        }
    }
}
