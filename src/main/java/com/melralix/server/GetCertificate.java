/*
 * Fetches one certificate by nickname as encoded bytes from the native library and parses it into
 * an X509Certificate stored as the task result. doTask runs task through ReturnValueOnMozThread on
 * the native thread when the lock reports blocking, or directly on the caller otherwise. In legacy
 * mode doTask does nothing.
 */
package com.melralix.server;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.swing.SwingUtilities;

public class GetCertificate extends ResultTask {
    String nickname;

    public GetCertificate(MozillaBrowserCanvas canvas, String nickname) {
        super(canvas);
        this.nickname = nickname;
    }

    public boolean task(DialogFlag flag) {
        X509Certificate cert = null;
        // With no native pointer outside legacy mode there is nothing to query, so a null result
        // is published before returning.
        if (!MozillaBrowserCanvas.legacyFlag && canvas.getMozPointer() == 0) {
            setResult(cert);
            return false;
        }
        byte[] ba = NativeMozillaLibrary.getCertificateByName(nickname, canvas.getTreeLock(), SwingUtilities
                .isEventDispatchThread());
        // Any failure here, including a null byte array from the native call, is swallowed and
        // leaves cert null, so callers see a null result rather than an exception.
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(ba);
            cert = (X509Certificate) CertificateFactory.getInstance(xorString("")).generateCertificate(bis);
            bis.close();
        } catch (Exception e) {
        }
        setResult(cert);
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
    /**
     * XORs each char with a key chosen by its index mod 5: indexes 0 to 3 use 16, 28, 20 and 64,
     * and index 4 uses 65. For example index 7 gives 7 % 5 = 2 and is XORed with 20. The length is
     * kept, and applying it twice restores the input.
     */
    private static String xorString(String in)
    {
        char out[] = in.toCharArray();
        for(int i = 0; i < out.length; i++)
        {
            char c = out[i];
            int c2;
            switch(i % 5)
            {
            default:
                c2 = 65;
                break;

            case 0: // '\0'
                c2 = 16;
                break;

            case 1: // '\001'
                c2 = 28;
                break;

            case 2: // '\002'
                c2 = 20;
                break;

            case 3: // '\003'
                c2 = 64;
                break;
            }
            c ^= c2;
            out[i] = c;
        }

        return new String(out);
    }
}
