package com.melralix.swing.event;

import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.awt.image.BufferedImage;
import java.util.EventObject;

/**
 * The superclass for the various events fired by the
 * BrowserCanvas.
 * @see WindowListener
 */
public class BrowserEvent extends EventObject {

    /** Transaction ID **/
    protected	int		transactionId = 0;

    /** Request cancel? **/
    protected 	boolean 	result = false;

    /** URL of the event **/
    protected 	String 		url = null;

    /** Title **/
    protected	String		title = null;

    /** Link string **/
    protected	String		link = null;

    /** Headers of the page/link/etc **/
    protected	String		headers = null;

    /** POST data, if any **/
    protected	String		postData = null;

    /** The target/child frame to load this URL into **/
    protected	String		targetFrame = null;

    /** X position where the dialog should be drawn **/
    protected 	int			x;

    /** Y position where the dialog should be drawn **/
    protected 	int			y;

    /** The icon **/
    protected	BufferedImage	favicon;

    /** Is this a top level frame or not? **/
    protected	boolean		topFrame = true;

    /**
     * Constructs a new event.
     * @param obj The source of the event.
     */
    public BrowserEvent(Object obj) {
	super(obj);
	result = false;
    }

    /**
     * Gets the url associated with the event.
     * @return The url
     */
    public String getURL() {
	return url;
    }

    /**
     * Sets the url.
     * @param url The url
     */
    public void setURL(String url) {
	this.url = url;
    }

    /**
     * Gets the title.
     * @return The title
     */
    public String getTitle() {
	return title;
    }

    /**
     * Sets the title.
     * @param title The title
     */
    public void setTitle(String title) {
	this.title = title;
    }

    /**
     * Gets the link string.
     * @return The link string
     */
    public String getLink() {
	return link;
    }

    /**
     * Get the array of POST data.
     * @return The data or null if none
     */
    public String getPOSTData() {
	return postData;
    }

    /**
     * Gets the headers associated with the event.
     * @return The headers.
     */
    public String getHeaders() {
	return headers;
    }

    /**
     * Sets the current link.
     * @param link The link string.
     */
    public void setLink(String link) {
	this.link = link;
    }

    /**
     * Gets the target/child frame to load this URL into
     * @return The child frame
     */
    public String getTargetFrame() {
	return targetFrame;
    }

    /**
     * Cancels a load.
     */
    public void blockLoad() {
	result = true;
    }

    /**
     * Cancels a block load.
     * Rest the block to false.
     */
    public void unBlockLoad() {
	    result = false;
    }

    /**
     * Is the load blocked?
     * @return True if the load has been blocked.
     */
    public boolean getBlockLoad() {
	return result;
    }

/**
 * Sets the headers.
 * @param headers The headers
 */
public void setHeaders(String headers) {
	this.headers = headers;
}

/**
 * Sets the post data
 * @param datas The post datas
 */
public void setPOSTData(String datas) {
	this.postData = datas;
}

/**
 * Sets the target frame if redirected.
 * @param targetFrame The target frame.
 */
public void setTargetFrame(String targetFrame) {
	this.targetFrame = targetFrame;
}
    
    /**
     * Gets the x location of the event.
     * This method is used to get the location
     * where you should display a window for
     * tooltips or other items that would need
     * to be positioned near where the mouse is.
     * @return The x location of the event
     */
    public int getX() {
	return x;
    }

    /**
     * Gets the y location of the event.
     * This method is used to get the location
     * where you should display a window for
     * tooltips or other items that would need
     * to be positioned near where the mouse is.
     * @return The y location of the event
     */
    public int getY() {
	return y;
    }

    /**
     * Sets the x location of the event.
     * This method is used to set the location.
     * Since the rendering canvas is heavy weight,
     * this allows one to reposition their window if
     * needed. Since the values are already set,
     * this method should be rarely used.
     */
    public void setX(int x) {
	this.x = x;
    }

    /**
     * Sets the y location of the event.
     * This method is used to set the location.
     * Since the rendering canvas is heavy weight,
     * this allows one to reposition their window if
     * needed. Since the values are already set,
     * this method should be rarely used.
     */
    public void setY(int y) {
	this.y = y;
    }

    /**
     * An internal id used to keep this object around while java looks at it.
     */
    public int getTransactionId() {
	return this.transactionId;
    }

    public void setTransactionId(int id) {
	this.transactionId = id;
    }

   /**
    * Gets the favicon for the site if the event was fired for the favicon.
    * Note that this method is unreliable as it may or may not have a value
    * set. The best method for getting the favicon is calling the getFavicon
    * method on the BrowserCanvas object in the ondocumentcompleted event.
    * <code>canvas.getFavicon();</code>
    * @return The favicon as a BufferedImage.
    */
   public BufferedImage getFavicon() {
       return favicon;
   }

   /**
    * Sets the favicon.
    * @param favicon The favicon as a BufferedImage.
    */
   public void setFavicon(BufferedImage favicon) {
       this.favicon = favicon;
   }

    /**
     * Checks to see if this event is a top level frame
     * @return True if it is.
     */
    public boolean isTopFrame() {
	return topFrame;
    }

    /**
     * Sets the top level frame flag.
     */
    public void setTopFrame(boolean top) {
	topFrame = top;
    }

    /**
     * Internal mode flag.
     */
    public static boolean legacyMode = false;
}
