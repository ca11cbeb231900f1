package com.melralix.swing.event;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.EventObject;

/**
     * An event which indicates that a bad certificate event happened
     * 
     */
    public class BadCertificateEvent extends EventObject {
	//set the descision
        /**
         * This constant tells the control to not add the certificate as trusted.
         */
	final public static short ADD_NOT_TRUSTED = 0;

        /**
         * This constant tells the control to add the certificate as trusted for this session.
         */
	final public static short ADD_TRUSTED_FOR_SESSION = 1;

        /**
         * This constant tells the control to add the certificate as permently trused.
         */
	final public static short ADD_TRUSTED_PERMANENTLY = 2;

        /**
         * This constant tells the control that the browser should display the 
	 * default Gecko certificate error dialog box.
         */
	final public static short SHOW_DEFAULT_DIALOG = -1;

	//reason flags
	public final static int CONFIRM_CERTIFICATE_EXPIRED			= 0x0001;
	public final static int CONFIRM_MISMATCH_DOMAIN		= 0x0002;
	public final static int CONFIRM_UNKNOWN_ISSUER		= 0x0004;
	public final static int NOTIFY_CRL_NEXT_UPDATE	= 0x0008;

	short action;
	X509Certificate certificate = null;
	String targetURL;
	int reason;

        /**
         * Constructs an event for a certificate.
         * @param source  The source of the certificate.
	 * @param certBytes The encoded certificate.
	 * @param reason The reason for this event as in constants.
         */
	public BadCertificateEvent(Object source, byte[] certBytes, int reason) {
	    super(source);

	    if(!BrowserEvent.legacyMode) {

		if(certBytes!=null) {

		    try {
			ByteArrayInputStream in = new ByteArrayInputStream(certBytes);

			CertificateFactory cf =CertificateFactory.getInstance(decodeString(""));

			certificate = (X509Certificate)cf.generateCertificate(in);

			in.close();
		    }
		    catch(Exception ex) {
		    }
		}
		targetURL = null;
		action = SHOW_DEFAULT_DIALOG;
		this.reason = reason;
	    }
	}

        /**
         * Constructs an event for a certificate and a target URL.
         * @param source  The source of the certificate.
	 * @param certBytes The encoded certificate.
	 * @param targetURL The target URL being browsed.
	 * @param reason The reason for this event as in constants.
         */
	public BadCertificateEvent(Object source, byte[] certBytes, String targetURL, int reason) {
	    super(source);

	    if(!BrowserEvent.legacyMode) {

		if(certBytes!=null) {

		    try {
			ByteArrayInputStream in = new ByteArrayInputStream(certBytes);

			CertificateFactory cf =CertificateFactory.getInstance(decodeString(""));

			certificate = (X509Certificate)cf.generateCertificate(in);

			in.close();
		    }
		    catch(Exception ex) {
		    }
		}
		this.targetURL = targetURL;
		action = SHOW_DEFAULT_DIALOG;
		this.reason = reason;
	    }
	}

        /**
         * Gets the action set for this event.
         * @return An action constant determining how to handle the current request.
         * @see #setAction
         */
	public short getAction() {

	    return action;
	}

        /**
         * Sets an action onto this event.
         * @param newAction An action constant determining how to handle the current request.
         * @see #getAction
         */
	public void setAction(short newAction) {
	    this.action = newAction;
	}

        /**
         * Gets an x509 certificate for this event.
         * @return The X509Certificate for this event.
         */
	public X509Certificate getCertificate() {
	    return certificate;
	}

        /**
         * Gets the target URL.
	 * @return The target URL, or null if none was given.
         */
	public String getTargetURL() {
	    return targetURL;
	}

        /**
         * Gets the reason for this event.
	 * @return The reason for this event as in its constants.
         */
	public int getReason() {
	    return reason;
	}

	private static String decodeString(String src) {
	    char[] chars = src.toCharArray();
	    int len = chars.length;
	    char modifier;

	    for (int i = 0; i < len; i++) {
		switch(i % 5) {
		    case 0 : modifier = 4; break;
		    case 1 : modifier = 92; break;
		    case 2 : modifier = 93; break;
		    case 3 : modifier = 23; break;
		    default : modifier = 102;
		}

		chars[i] = (char) (chars[i] ^ modifier);
	    }

	    return new String(chars);
	}

}
