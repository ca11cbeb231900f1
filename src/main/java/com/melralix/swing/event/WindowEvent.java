package com.melralix.swing.event;

import com.melralix.swing.IBrowserCanvas;

import java.util.EventObject;

/**
 * An event which indicates that a new window has been  fired.
 */
public class WindowEvent extends EventObject {
    /** The URL of the new window **/
    protected	String	URL = new String("");

    /** The height of the window to include the borders/etc **/
    protected int height = 0;

    /** A back link to the browserCanvas for controlling popup windows **/
    protected IBrowserCanvas popupBrowser;

    /** The width of the window to include the borders/etc **/
    protected int width = 0;

    /** The id assigned to the child window. **/
    protected int childControlID = 0;

    /**
     * Constructs a new event.
     * @param obj The source object of the event.
     */
    public WindowEvent(Object obj) {
	super(obj);
    }

    /**
     * Constructs a new event.
     * @param source The source object of the event.
     * @param width The requested width.
     * @param height The requested height.
     * @param url The URL of the new window.
     */
    public WindowEvent(Object source, int width, int height, String url) {
	super(source);
	this.height = height;
	this.width = width;
	URL = url;
    }

    /**
     * Gets the height of the new window.
     * @return The height based on pixels of the window.
     */
    public int getHeight() {
	return height;
    }

    /**
     * Gets the width of the new window.
     * @return The width based on pixels of the window.
     */
    public int getWidth() {
	return width;
    }

    /**
     * Sets the URL and bounds of this event.
     * @param url The URL of the new window.
     * @param width The requested width.
     * @param height The requested height.
     */
    public void setDimensions(String url, int width, int height) {
	this.width = width;
	this.height = height;
	URL = url;
    }

    /**
     * Gets the URL of the child window.
     * @return The Url as a string.
     */
    public String getURL() {
	return URL;
    }

    /**
     * Sets the URL of the child window.
     * @param url The URI as a string.
     */
    public void setURL(String url) {
	URL = url;
    }

    /**
     * Sets the height of the new window.
     * @param height The height in pixels.
     */
    public void setHeight(int height) {
	this.height = height;
    }

    /**
     * Sets the width of the new window.
     * @param width The width in pixels.
     */
    public void setWidth(int width) {
	this.width = width;
    }

    /**
     * Gets this popup window's Java ID.
     */
    public int getChildControlID() {
	return childControlID;
    }

    /**
     * Sets this popup window's Java ID.
     */
    public void setChildControlID(int id) {
	childControlID = id;
    }

    /**
     * Set the popup window you would like to put this popup window into.
     * Is does not matter if the value is null.
     * @param browser The IBrowserCanvas instance.
     */
    public void setPopupBrowser(IBrowserCanvas browser)  {
      popupBrowser = browser;
    }

    /**
     * Get the popup window you've set for this popup window, or null if none is set.
     */
    public IBrowserCanvas getPopupBrowser() {
      return popupBrowser;
    }

}
