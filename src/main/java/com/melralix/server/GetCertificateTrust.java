/*
 * Encodes a certificate at construction and, when run, asks the native library whether it is
 * trusted, publishing the answer as Integer 1 or 0. doTask uses the native thread when the lock
 * reports blocking.
 */
package com.melralix.server;

import java.security.cert.X509Certificate;

import javax.swing.SwingUtilities;

public class GetCertificateTrust extends ResultTask {
    byte encoded[];

    int length;

    public GetCertificateTrust(MozillaBrowserCanvas canvas, X509Certificate cert) {
        super(canvas);
        // If encoding fails, encoded stays null and length stays 0.
        try {
            encoded = cert.getEncoded();
            length = encoded.length;
        } catch (Exception e) {
        }
    }

    public boolean task(DialogFlag flag) {
        boolean ret = false;
        if (!MozillaBrowserCanvas.legacyFlag && canvas.getMozPointer() != 0) {
            ret = NativeMozillaLibrary.getCertificateTrust(encoded, length, canvas.getTreeLock(), SwingUtilities
                    .isEventDispatchThread());
        }
        // Legacy mode or a zero pointer yields 0.
        setResult(new Integer(ret ? 1 : 0));
        return false;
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
