/*
 * Asks the canvas's listeners on the Swing side to handle a prompt. Whether one did goes to
 * results[0] and results[1] flags completion. Then notify wakes one waiting thread, and the alt
 * flag goes to the base task.
 */
package com.melralix.server;

import com.melralix.swing.event.PromptEvent;

import java.util.EventObject;

final class PromptEventTask
    extends RunOnSwingThread {
    PromptEventTask(CallbackQueue queue, MozillaBrowserCanvas canvas,
                    boolean[] results, EventObject event, boolean alt, int runOption) {
        super(queue, canvas, results, event, alt, runOption);
    }

    public void doRun() {
        boolean handled = this.canvas.promptOnPromptDialogPropogator((PromptEvent) this.event);
        synchronized (this.results) {
            this.results[0] = handled;
            this.results[1] = true;
            this.results.notify();
        }

    }

}
