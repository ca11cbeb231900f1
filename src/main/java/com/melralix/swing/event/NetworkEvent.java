package com.melralix.swing.event;

import com.melralix.swing.MutableRequestHeaders;

import java.security.cert.X509Certificate;
import java.util.EventObject;

/**
 * An event which indicates that a network event has fired.
 * When loading a page, the viewer fires the associated listener
 * for the event every time a new item is loaded off the net. Note
 * that for each attempt to load a page, the viewer will fire these
 * events.
 */
public class NetworkEvent extends EventObject {

    /** The Internal transaction ID of the URLs item **/
    protected 		int transactionId = 0;

    /** The certificate used to view this site if https **/
    protected 		X509Certificate	cert = null;

    /** was the failure caused by dns not being resolved? **/
    public final static int FAILED_DNS = 1;

    /** was the failure caused by an inability to open the connection? **/
    public final static int FAILED_CONNECT = 2;

    /** was the failure caused by the connection timing out? **/
    public final static int FAILED_TIMEOUT = 4;

    /** was the failure caused by the user? **/
    public final static int FAILED_USER_CANCEL = 8;

    /** the client is attempting to redirect the viewer. **/
    public final static int STATUS_REDIRECTING = 1;

    /** the client is transferring data to the viewer. **/
    public final static int STATUS_TRANSFERRING = 2;

    /** the client is negotiating with the viewer (EG SOCKs server). **/
    public final static int STATUS_NEGOTIATING = 3;

    /** was the cause for the failure. **/
    protected		int failure = 0;

    /** the status, example STATUS_REDIRECTING. **/
    protected		int status = 0;

    /** the progress status of the report. **/
    protected		int current = 0;

    /** the maximum progress that could be linked for the currently loading item.
     * a value of <b>0</b> means the url was the same and caused an error or it was
     * likely a very small web site (items loaded in bytes).
     * a value of <b>1</b> means the url is a new URL. **/
    protected	int maximum = 0;

    String headers;

    String statusText;

    /** the raw request and response headers of the event **/
    String requestHeaders,responseHeaders;

    /** This instance holds the actual request headers before sending it off to the server **/
    protected	MutableRequestHeaders	mutableHeaders = null;

    /**
     * Gets this network request's request headers
     *
     * @return
     *            The <code>MutableRequestHeaders</code> to use to actually
     *            set and get the request headers
     */
    public MutableRequestHeaders getMutableRequestHeaders() {
        return this.mutableHeaders;
    }

    /**
     * Constructs a new event.
     * @param source The source of the event.
     *               This should a be an instance of the browser.
     */
    public NetworkEvent(Object source) {
	super(source);
    }
	
    /**
     * Constructs a new event.
     * @param source The source of the event.
     *               Should a be an instance of the browser.
     * @param headers The mutable request headers
     */
    public NetworkEvent(Object source, MutableRequestHeaders headers) {
	super(source);
        this.mutableHeaders = headers;
    }

    /**
     * Retrieves the current progress.
     * @return The progress of the event.
     */
    public int getCurrentProgress() {
	return current;
    }

    /**
     * Retrieves the maximum size expected for the current operation.
     * @return <b>0</b> the url was the same and caused an error or it was a very small web site (items loaded in bytes).<br>
     *	       <b>1</b> the url is a new URL.<br>
     *	       <b>N</b> the size of the current operation.<br>
     */
    public int getMaximumProgress() {
	return maximum;
    }

    /**
     * Sets the current and maximum progress.
     * @param current The current progress.
     * @param maximum The maximum progress.
     */
    public void setProgress(int current, int maximum) {
	this.maximum = maximum;
	this.current = current;
    }

    /**
     * Sets the the failure of the current event.
     * @param failure A bit flag representing how the transaction failed:<br>
     *	<b>FAILED_DNS</b><br>
     *	<b>FAILED_CONNECT</b><br>
     *	<b>FAILED_TIMEOUT</b><br>
     *	<b>FAILED_USER_CANCEL</b><br>
     */
    public void setFailure(int failure) {
	this.failure = failure;
    }

    /**
     * Gets the the failure of the current event.
     * If no error has occurd, the methods returns <b>0</b>.
     * @return A bit flag representing how the transaction failed:<br>
     *	<b>FAILED_DNS</b><br>
     *	<b>FAILED_CONNECT</b><br>
     *	<b>FAILED_TIMEOUT</b><br>
     *	<b>FAILED_USER_CANCEL</b><br>
     */
    public int getFailure() {
	return failure;
    }

    /**
     * Sets the current status of the operation.
     * @param status The status, example <b>STATUS_REDIRECTING</b>.
     */
    public void setStatus(int status) {
	this.status = status;
    }

    /**
     * Gets the current status of the operation.
     * @return The status, example <b>STATUS_REDIRECTING</b>.
     */
    public int getStatus() {
	return status;
    }

    /**
     * Gets the headers for the event.
     */
    public String getHeaders() {
	return headers;
    }

    /**
     * Gets the status text for this event
     */
    public String getStatusText() {
	    return statusText;
    }

    /**
     * Sets the headers for the event.
     */
    public void setHeaders(String headers) {
	this.headers = headers;
    }

    /**
     * Sets the status text for this event
     */
    public void setStatusText(String status) {
	    this.statusText = status;
    }

    /**
     * The frame the event is associated with.
     * @return The frame path, like <code>root.top1.center2</code>
     *         or <code>root</code> if a root window.
     */
    public String getFrame() {
	return strFrame;
    }

    /**
     * The URL assocated with the event.
     * @return The URL, like <code>http://www.google.com</code>.
     */
    public String getURL() {
	return strURL;
    }

    /**
     * Sets the frame the event is associated with.
     * @param frame The frame path, like <code>root.top1.center2</code>
     *         or <code>root</code> if a root window.
     */
    public void setFrame(String frame) {
	strFrame = frame;
    }

    /**
     * The URL assocated with the event.
     * @param url The URL, like <code>http://www.google.com</code>.
     */
    public void setURL(String url) {
	strURL = url;
    }

    /**
     * An internal id used to keep the image correct.
     */
    public int getTransactionId() {
	return this.transactionId;
    }

    public void setTransactionId(int id) {
	this.transactionId = id;
    }

    /**
     * The frame the event is associated with.
     */
    protected String strFrame = null;

    /**
     * The URL assocated with the event.
     */
    protected String strURL = null;

    /** This holds the expected favicon URL. It is expected because relative favicon's will seem to be
     * filled in by the favicon referral kicked off by the default URL handler. In other words, it'll
     * seem to be filled out by "other" network events.
     */
    protected	String	faviconUrl;

    /**
     * Gets the raw request headers.
     * @return The raw string of the request headers
     */
    public String getRequestHeaders() {
	return requestHeaders;
    }

    /**
     * Gets the raw response headers.
     * @return The raw string of the response headers
     */
    public String getResponseHeaders() {
	return responseHeaders;
    }

    /**
     * Sets the raw request headers.
     * @param reqs The raw string of the request headers
     */
    public void setRequestHeaders(String reqs) {
	requestHeaders = reqs;
    }

    /**
     * Sets the raw response headers.
     * @param responses The raw string of the response headers
     */
    public void setResponseHeaders(String responses) {
	responseHeaders = responses;
    }

    /**
     * Gets the certificate for this session.
     * This only returns data if this is an HTTPS
     * connection. If not, null is returned.
     * @return The x509 certificate.
     */
    public java.security.cert.X509Certificate getCertificate() {
	return cert;
    }

    /**
     * Sets the certificate for this session.
     * The certificate is used to tell users about
     * https connections.
     * @param cert The X509 certificate.
     */
    public void setCertificate(java.security.cert.X509Certificate cert) {
	this.cert = cert;
    }

    /**
     * Sometimes we want to know what image request this network request
     * was for at the end of a request, for instance if the image failed to
     * load. Use this method to get the expected url for the favicon.
     * @return The expected favicon url from the network event or null
     *  if its not set (note it will may never be set).
     */
    public String getExpectedFaviconURL() {
	return faviconUrl;
    }

    /**
     * Sets the expected favicon url for this network event.
     * Sometimes network events do not have a known url
     * for the favicon, for instance if the url is kicked
     * off in a second request.
     * @param faviconUrl The url of the image
     */
    public void setFaviconURL(String faviconUrl) {
	this.faviconUrl = faviconUrl;
    }


}
