package com.melralix.swing.event;

import java.util.EventObject;

/**
 * An event which indicates that a prompt dialog is requested.
 */
public class PromptEvent extends EventObject {

    /** The current result of the button pressed **/
    protected	int			iResult	                = 0;

    /** The login url **/
    protected	String		url;

    /** The username entered in the authorization dialog. **/
    protected	String		userName;

    /** The password entered in the authorization dialog. **/
    protected	String		password;

    public static final int AllowAlert = 0;

    public static final int AlertCheck = 1;

    public static final int AllowConfirm = 2;

    public static final int AllowConfirmCheck = 3;

    public static final int AllowConfirmEx = 4;

    public static final int AllowPromptPassword = 5;

    public static final int AllowPromptUsernameAndPassword = 6;

    public static final int AllowPrompt = 7;

    public static final int AllowPromptSaveToDisk = 8;
    
    public static final int BUTTON_OK = 1; 

    public static final int BUTTON_CANCEL = 2; 

    public static final int BUTTON_YES = 3; 

    public static final int BUTTON_NO = 4; 

    /** The type of the dialog **/
    protected	int	DialogType	= 0;

    public PromptEvent(Object obj, int dialogType) {
	super(obj);
	DialogType = dialogType;
    }

    public PromptEvent(Object obj, int dialogType, String DialogTitle, String DialogText, String CheckMessage, String Button0Title, String Button1Title, String Button2Title) {
	this(obj,dialogType);
	strDialogTitle = DialogTitle;
	strDialogText = DialogText;
	strCheckMessage = CheckMessage;
	strButton0Title = Button0Title;
	strButton1Title = Button1Title;
	strButton2Title = Button2Title;
    }

   public int getDialogType() {
       return DialogType;
   }

   /**
    * Allow you to change the dialogType
    * @param dialogType The type of the dialog
    */
   public void setDialogType(int dialogType) {
       this.DialogType = dialogType;
   }

   /**
    * Gets the password
    * @return The password entered
    */
   public String getPassword() {
	return password;
   }
   
   /**
    * Gets the username
    * @return The user name
    */
   public String getUserName() {
	return userName;
   }

   /**
    * Allow you to change the password
    * @param newPassword The new password
    */
   public void setPassword(String newPassword) {
	password = newPassword;
   }
   
   /**
    * Allow you to change the username
    * @param newUsername The user name
    */
   public void setUserName(String newUsername) {
	userName = newUsername;
   }

    /**
     * Gets the title set for the javascript dialog.
     * @return The javascript dialog box title.
     */
    public String getDialogTitle() {
	return strDialogTitle;
    }

    public String getDialogText() {
	return strDialogText;
    }

    public String getCheckText() {
	return strCheckMessage;
    }

    /** The value of the dialog's check box **/
    protected	boolean		bCheckValue		= false;

    public boolean getCheckValue() {
	return bCheckValue;
    }

    public void setCheckValue(boolean checkValue) {
	bCheckValue = checkValue;
    }

    public String getButton0Title() {
	return strButton0Title;
    }

    public String getButton1Title() {
	return strButton1Title;
    }

    public String getButton2Title() {
	return strButton2Title;
    }

    /**
     * Gets the button result.
     * @return The button result
     */
    public int getButtonResult() {
	return iResult;
    }

    /**
     * Sets the button result and blocks the dialog.
     * @param iClick The button result
     */
    public void setButtonResult(int iClick) {
	    iResult = iClick;
	    result = true;
    }

    /** The title of the dialog **/
    protected	String		strDialogTitle		= null;

    /** The text of the dialog **/
    protected	String		strDialogText			= null;

    /** The message of the dialog's check box **/
    protected	String		strCheckMessage		= null;

    /** The title of the first button **/
    protected	String		strButton0Title		= null;

    /** The title of the second button **/
    protected	String		strButton1Title		= null;

    /** The title of the third button **/
    protected	String		strButton2Title		= null;


    /** Should we cancel this action? **/
    protected 	boolean 	result = false;

    public void blockPromptDialog() {
	result = true;

	if(iResult == 0)
	    iResult = BUTTON_OK;             /*Default result is identified as prompt return value*/
    }

    /**
     * Is the prompt dialog blocked?
     * @return True if the dialog has been blocked.
     */
    public boolean getBlockPromptDialog() {
	return result;
    }

    /**
     * The file to save
     * @return The Dialog Text
     */
    public String getFileName() {
	return strDialogText;
    }

    /**
     * The login url
     * @return The URL
     */
    public String getURL() {
	return url;
    }

    /**
     * The login url
     * @param url The URL
     */
    public void setURL(String url) {
	this.url = url;
    }
}
