package com.melralix.server;

import com.melralix.swing.event.BadCertificateEvent;

import java.util.EventObject;

final class BadCertCrlNextupdateTask extends RunOnSwingThread {
    BadCertCrlNextupdateTask(CallbackQueue queue, MozillaBrowserCanvas canvas, boolean[] results, EventObject event, int i) {
        super(queue, canvas, results, event, i);
    }

    public void doRun() {
        this.canvas.badCertNotifyCrlNextupdatePropogator((BadCertificateEvent) this.event);
        synchronized (this.results) {
            this.results[0] = true;
        }
    }

}
