/*
 * Asks the native library for the list of certificate nicknames and stores the array as the
 * result. The result is null when the canvas has no native pointer. doTask chooses between the
 * native thread and the caller's thread to run task.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

public class GetCertificateNameList extends ResultTask {
    public GetCertificateNameList(MozillaBrowserCanvas canvas) {
        super(canvas);
    }

    public boolean task(DialogFlag flag) {
        String ret[] = null;
        int pointer = canvas.getMozPointer();
        if (!MozillaBrowserCanvas.legacyFlag) {
            if (pointer != 0) {
                ret = NativeMozillaLibrary.getCertificateNameList(canvas.getTreeLock(), SwingUtilities.isEventDispatchThread());
            }
            setResult(ret);
            return false;
        }
        // Legacy mode sets no result and only reports the pointer's low bit.
        return (pointer & 1) != 0;
    }

    public void doTask() {
        boolean blocking = MozillaLockObject.mozillaIsBlocking();
        if (!MozillaBrowserCanvas.legacyFlag) {
            if (blocking) {
                NativeMozillaLibrary.paintOnMozillaThread(new ReturnValueOnMozThread(canvas.getTreeLock(), this));
            } else {
                task(null);
            }
        }
    }
}
