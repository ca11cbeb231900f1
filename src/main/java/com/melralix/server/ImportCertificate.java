/*
 * Encodes a certificate together with its nickname and trust flag at construction. When run, it
 * hands them to the native import call, provided the canvas has a native pointer.
 */
package com.melralix.server;

import java.security.cert.X509Certificate;

public class ImportCertificate extends CanvasTask {
    byte encoded[];

    int length;

    boolean trusted;

    String nickname;

    public ImportCertificate(MozillaBrowserCanvas canvas, X509Certificate cert, boolean trusted) {
        super(canvas);
        // Fields assigned after a failing step keep their defaults of null, 0 or false.
        try {
            encoded = cert.getEncoded();
            length = encoded.length;
            this.trusted = trusted;
            nickname = BrowserFactory.getCertificateNickname(cert);
        } catch (Exception e) {
        }
    }

    public boolean task(DialogFlag flag) {
        int pointer = canvas.getMozPointer();
        if (!MozillaBrowserCanvas.legacyFlag) {
            if (pointer != 0)
                NativeMozillaLibrary.importCertificate(encoded, length, trusted, nickname);
            return false;
        }
        // Legacy mode imports nothing and returns the pointer's low bit.
        return (pointer & 1) != 0;
    }
}
