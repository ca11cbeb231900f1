/*
 * Turns an internal save-to-file request into a prompt event of type 8 that carries the file name
 * and URL. It offers that event to the canvas's prompt listeners on the Swing side. If none
 * handles it, a save dialog is shown, and when the dialog returns 0 its path is written back onto
 * the request. Either way results[0] is then set true under the array's lock.
 */
package com.melralix.server;

import com.melralix.se.event.internal.PromptSaveToFileEvent;
import com.melralix.swing.event.PromptEvent;

import java.util.EventObject;

final class SaveToFileTask2
    extends RunOnSwingThread {
    SaveToFileTask2(CallbackQueue queue, MozillaBrowserCanvas canvas,
                    boolean[] results, EventObject event, boolean alt, int runOption) {
        super(queue, canvas, results, event, alt, runOption);
    }

    public void doRun() {
        PromptSaveToFileEvent promptSaveToFileEvent =
            (PromptSaveToFileEvent) this.event;
        PromptEvent promptEvent = new PromptEvent(this.canvas, 8,
                                                  decodeString(""),
                                                  promptSaveToFileEvent.
                                                  getFileName(), null,
                                                  null, null, null);
        promptEvent.setURL(promptSaveToFileEvent.getURL());
        if (!this.canvas.promptOnPromptDialogPropogator(promptEvent)) {
            final SaveFileDialog saveFileDialog = new SaveFileDialog();
            saveFileDialog.launchSaveFileDialog(promptEvent);
            // A return of 0 is the only case that changes the request; any other return leaves its
            // file path as it was.
            if (saveFileDialog.getButtonReturn() == 0) {
                promptSaveToFileEvent.setFilePath(saveFileDialog.getFilePath());
            }

        }
        synchronized (this.results) {
            this.results[0] = true;
        }

    }

    /**
     * XORs each character with one of five keys chosen by i % 5, so the keys repeat every five
     * characters. For example, index 7 takes the case 2 key. The length is unchanged, and applying
     * the method twice gives back the input.
     */
    private static String decodeString(String src) {
        char[] str = src.toCharArray();
        int len = str.length;
        for (int i = 0; i < len; i++) {
            char buf = str[i];
            switch (i % 5) {
                case 0:
                    str[i] = (char) (buf ^ 40);
                    break;
                case 1:
                    str[i] = (char) (buf ^ 44);
                    break;
                case 2:
                    str[i] = (char) (buf ^ 14);
                    break;
                case 3:
                    str[i] = (char) (buf ^ 102);
                    break;
                default:
                    str[i] = (char) (buf ^ 51);
                    break;
            }

        }

        return new String(str);
    }
}
