/*
 * Turns an internal save-to-file request into a prompt event of type 8 that carries the request's
 * title, file name and URL. It offers that event to the canvas's prompt listeners on the Swing
 * side. If none handles it, a titled save dialog is shown, and a return of 0 writes its path back
 * onto the request. results[0] is then set true under the array's lock.
 */
package com.melralix.server;

import com.melralix.se.event.internal.PromptSaveToFileEvent;
import com.melralix.swing.event.PromptEvent;

import java.util.EventObject;

final class SaveToFileWithTitleTask extends RunOnSwingThread {
    SaveToFileWithTitleTask(CallbackQueue queue, MozillaBrowserCanvas canvas, boolean[] results, EventObject event, boolean alt, int runOption) {
        super(queue, canvas, results, event, alt, runOption);
    }

    public void doRun() {
        PromptSaveToFileEvent promptSaveToFileEvent = (PromptSaveToFileEvent) this.event;
        PromptEvent promptEvent = new PromptEvent(this.canvas, 8, promptSaveToFileEvent.getTitle(), promptSaveToFileEvent.getFileName(), null, null,
                                                  null, null);
        promptEvent.setURL(promptSaveToFileEvent.getURL());
        if (!this.canvas.promptOnPromptDialogPropogator(promptEvent)) {
            final SaveFileDialog saveFileDialog = new SaveFileDialog();
            // The request's title goes both into the prompt event and to the dialog itself. Any
            // return other than 0 leaves the file path unset.
            saveFileDialog.launchSaveFileDialog(promptEvent, promptSaveToFileEvent.getTitle());
            if (saveFileDialog.getButtonReturn() == 0) {
                promptSaveToFileEvent.setFilePath(saveFileDialog.getFilePath());
            }
        }
        synchronized (this.results) {
            this.results[0] = true;
        }
    }
}
