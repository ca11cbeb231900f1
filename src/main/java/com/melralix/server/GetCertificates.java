/*
 * Retrieves every certificate the native library holds as encoded byte arrays and parses each into
 * an X509Certificate, publishing the array as the result. doTask runs task on the native thread
 * when the lock reports blocking and directly otherwise; in legacy mode it does nothing.
 */
package com.melralix.server;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.swing.SwingUtilities;

public class GetCertificates extends ResultTask {
    public GetCertificates(MozillaBrowserCanvas canvas) {
        super(canvas);
    }

    public boolean task(DialogFlag flag) {
        X509Certificate ret[] = null;
        int pointer = canvas.getMozPointer();
        if (!MozillaBrowserCanvas.legacyFlag) {
            if (pointer != 0) {
                java.lang.Object bas[] = NativeMozillaLibrary.getCertificates(canvas.getTreeLock(), SwingUtilities
                        .isEventDispatchThread());
                // The result array keeps the native order and length. An entry whose bytes fail to
                // parse is left null rather than dropped, so indexes still match the native list.
                ret = new X509Certificate[bas.length];
                for (int i = 0; i < bas.length; i++) {
                    try {
                        ByteArrayInputStream bis = new ByteArrayInputStream((byte[]) bas[i]);
                        ret[i] = (X509Certificate) CertificateFactory.getInstance(xorString("")).generateCertificate(bis);
                        bis.close();
                    } catch (Exception e) {
                    }
                }
            }
            // A zero pointer publishes null, not an empty array.
            setResult(ret);
            return false;
        }
        // Legacy mode publishes nothing and returns only the pointer's low bit.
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
    /**
     * Uses the same index-mod-5 XOR scheme with keys 7, 110, 81 and 78 for indexes 0 to 3 and 45
     * for index 4. For example index 9 gives 9 % 5 = 4 and uses 45.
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
                c2 = 45;
                break;

            case 0: // '\0'
                c2 = 7;
                break;

            case 1: // '\001'
                c2 = 110;
                break;

            case 2: // '\002'
                c2 = 81;
                break;

            case 3: // '\003'
                c2 = 78;
                break;
            }
            c ^= c2;
            out[i] = c;
        }

        return new String(out);
    }
}
