/*
 * Adds to IBrowserCanvas typed preference access, a certificate store, a W3C-style DOM tree with
 * node bounds, and print, DOM and protocol listeners. Every IBrowserCanvas call stays available on
 * the same object.
 */
package com.melralix.swing;

import com.melralix.se.event.internal.DOMListener;
import com.melralix.se.event.internal.PrintListener;
import com.melralix.swing.dom.IDocument;
import com.melralix.swing.dom.w3c.Node;
import com.melralix.swing.event.ProtocolListener;

import java.awt.Rectangle;
import java.security.cert.X509Certificate;

/**
 * The Mozilla browser component: the browser API plus Mozilla preferences,
 * the certificate store, the W3C DOM and protocol handlers.
 */
public interface IMozillaBrowserCanvas extends IBrowserCanvas {

	String getMozillaVersion();

	/* preferences */
	void setPrefProperty(String name, boolean value);

	/**
	 * setPrefProperty is overloaded for boolean, int and String values, and each type is read back
	 * by the getter named for it.
	 */
	void setPrefProperty(String name, int value);

	void setPrefProperty(String name, String value);

	boolean getBoolPrefProperty(String name);

	int getIntPrefProperty(String name);

	String getStringPrefProperty(String name);

	void setRenderingOptimizations(RenderingOptimization optimization);

	void setAppletMode(int mode);

	void disableHTTPSDialog(boolean disable);

	boolean getdisableHTTPSDialog();

	/* certificates */
	void importCertificate(X509Certificate certificate, boolean trusted);

	String[] getCertificateNameList();

	/**
	 * Certificates are listed by name, fetched one at a time by that name, or fetched all at once
	 * with getCertificates.
	 */
	X509Certificate getCertificateByName(String name);

	X509Certificate[] getCertificates();

	void setCertificateTrust(X509Certificate certificate, boolean trusted);

	boolean getCertificateTrust(X509Certificate certificate);

	void deleteCertificate(X509Certificate certificate);

	/* W3C DOM */
	Node getW3CDocument();

	/**
	 * Takes a Node from the tree of getW3CDocument and returns its bounds as a Rectangle.
	 */
	Rectangle getNodeBounds(Node node);

	void addDocument(IDocument document);

	/* more listeners and protocol handlers */
	void addPrintListener(PrintListener listener);

	void removePrintListener(PrintListener listener);

	void addDOMListener(DOMListener listener);

	void removeDOMListener(DOMListener listener);

	/**
	 * Ties one URL scheme string to a ProtocolListener.
	 */
	void registerProtocol(String scheme, ProtocolListener listener);
}
