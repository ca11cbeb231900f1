package com.melralix.swing.event;

/**
     * An empty implementation of BadCertificateListener.
     */
    public class BadCertificateAdapter implements BadCertificateListener {
	/**
	 *Invoked when the issuer of a certificate is unknown.
	 */
	public void confirmUnknownIssuer( BadCertificateEvent e )
	{ }

	/**
	 *Invoked when a site uses an SSL certificate that belongs to another site for its server.
	 */
	public void confirmMismatchDomain( BadCertificateEvent e )
	{ }

	/**
	 *Invoked when an SSL certificate has expired.
	 */
	public void confirmCertExpired( BadCertificateEvent e )
	{ }

	/**
	 *Invoked when an on-line certificate status has an expire date in the past.
	 */
	public void notifyCrlNextupdate( BadCertificateEvent e )
	{ }

}
