package com.melralix.server;

import java.security.AccessController;
import java.security.CodeSource;
import java.security.PrivilegedActionException;
import java.security.cert.X509Certificate;
import java.util.Hashtable;

/**
 * Asks the user, on the Swing thread, whether the certificate of a signed
 * applet jar is accepted. The answer is remembered per certificate.
 */
public class SignedAppletChecker implements Runnable {

    /**
     * decisions
     * certificate -> 1 accepted, -1 refused
     */
    static Hashtable decisions = new Hashtable();

    MozillaBrowserCanvas browser;
    CodeSource component;
    X509Certificate certificate;
    String details;
    boolean accepted = false;

    public SignedAppletChecker(MozillaBrowserCanvas browser, CodeSource component, X509Certificate certificate, ClassLoader loader, String details) {
        this.browser = browser;
        this.component = component;
        this.certificate = certificate;
        this.details = details;
    }

    public void run() {
        try {
            AccessController.doPrivileged(new AppletCertificateCheckAction(this));
        } catch (PrivilegedActionException pae) {
            this.accepted = false;
        }
    }

    public boolean getResult() {
        return this.accepted;
    }

    /**
     * Returns 0 when no decision was made yet for the certificate, 1 when it was accepted,
     * any other value when it was refused.
     */
    static int getCertificateStatus(X509Certificate certificate) {
        Integer status = (Integer) decisions.get(certificate);
        return status == null ? 0 : status.intValue();
    }

    static void setCertificateStatus(X509Certificate certificate, int status) {
        decisions.put(certificate, Integer.valueOf(status));
    }
}
