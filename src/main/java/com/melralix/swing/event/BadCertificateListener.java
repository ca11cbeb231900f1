package com.melralix.swing.event;

import java.util.EventListener;

/**
 * A handler that can receive callbacks for bad certificate notifications.
 */
public interface BadCertificateListener extends EventListener {

    /**
     * Event called to tell the user via your UI that the certificate was not recognized.
     */
    void confirmUnknownIssuer( BadCertificateEvent e );

    /**
     * Event called to tell the user that the certificate domain and site do not match.
     */
    void confirmMismatchDomain( BadCertificateEvent e );

    /**
     * Event called to tell the user that the certificate has expired.
     */
    void confirmCertExpired( BadCertificateEvent e );

    /**
     * Event called when a security certificate has an expired date in the past.
     */
    void notifyCrlNextupdate( BadCertificateEvent e );

}
