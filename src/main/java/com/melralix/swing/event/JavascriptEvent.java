package com.melralix.swing.event;

import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.util.EventObject;

/**
     * An event which indicates a javascript status, dialog or error.
     */
    public class JavascriptEvent extends EventObject {

	public final int JAVASCRIPT_MESSAGE_FLAG_ERROR = 1;

	public final int JAVASCRIPT_MESSAGE_FLAG_WARNING = 2;

	public final int JAVASCRIPT_MESSAGE_FLAG_EXCEPTION = 4;

	public final int JAVASCRIPT_MESSAGE_FLAG_STRICT = 8;

	/** The status text for the window **/
	protected	String	status = null;

	/** Should we cancel this action? **/
	protected 	boolean 	result = false;

    /**
     * Constructor for a JavascriptEvent.
     */
    public JavascriptEvent(Object source) {
	super(source);
    }

    /**
     * Constructor for an error event.
     * @param errorMessage Error message from Javascript interpeter
     * @param sourceName In which file the error occured
     * @param sourceLine The source line
     * @param lineNumber In which row the error occured
     * @param columnNumber In which column the error occured
     * @param flags Error messages flags
     */
    public JavascriptEvent(Object source, String errorMessage,  String sourceName, String sourceLine, int lineNumber, int columnNumber, int flags) {
	super(source);
	this.errorMessage = errorMessage;
	this.sourceName = sourceName;
	this.sourceLine = sourceLine;
	this.lineNumber = lineNumber;
	this.columnNumber = columnNumber;
	this.flags = flags;

	if(BrowserEvent.legacyMode) {
	    MozillaDOMWRSupports.sharedCount++;
	}
    }

    protected String errorMessage;

    protected String sourceName;

    protected String sourceLine;

    protected int lineNumber;

    protected int columnNumber;

    protected int flags;

    /**
     * Sets the javascript status bar text.
     * @param status The current status.
     */
    public void setJavascriptStatus(String status) {
	this.status = status;
    }

    /**
     * Gets the javascript status bar text.
     * @return The status bar message.
     */
    public String getJavascriptStatus() {
	return status;
    }

    /**
     * Tells the javascript dialog to not appear.
     */
    public void blockDialog() {
	result = true;
    }

    /**
     * Is the dialog blocked?
     * @return True if the dialog has been blocked.
     */
    public boolean getBlockDialog() {
	return result;
    }

/**
 * Gets the caption for the javascript dialog.
 * @return The caption
 */
public String getCaption() {
	return strCaption;
}

/**
 * Sets the caption for the javascript dialog.
 * @param caption The caption
 */
public void setCaption(String caption) {
	strCaption = caption;
}

/**
 * Gets the main message for the event.
 * @return The event's message.
 */
public String getMessage() {
	return strMessage;
}

/**
 * Sets the main message.
 * @param message The main message
 */
public void setMessage(String message) {
	strMessage = message;
}


/** The main message to display **/
protected	String	strMessage = null;

/** The caption for the javascript dialog **/
protected	String	strCaption = null;

    /**
     * The column number in the line that the error occured on.
     * @return The column number or <b>0</b> if none is available
     */
    public int getColumnNumber() {
	return columnNumber;
    }

    /**
     * The error message
     *  @return The error message or <b>null</b>
     */
    public String getErrorMessage() {
	return errorMessage;
    }

    /**
     * The flags set
     *  @return The error message flags.
     */
    public int getFlags() {
	return flags;
    }
    
    /**
     * The line number where the error occured
     *  @return The line number.
     */
    public int getLineNumber() {
	return lineNumber;
    }

    /**
     * The source line where the error occured
     *  @return The source line.
     */
    public String getSourceLine() {
	return sourceLine;
    }

    /**
     * The file from which the error occured
     *  @return The file name
     */
    public String getSourceName() {
	return sourceName;
    }
}
