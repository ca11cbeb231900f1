package com.melralix.server.applet;

/**
 * Used to tell the instance thread to destroy the specified applet.
 */
public class CreateMessageAppletDestroy extends AppletMessage {
	
	/**
	 * wrapper
	 * the applet to be destroyed
	 */
	AppletWrapper wrapper;
	
	/**
	 * Constructor.
	 */
	public CreateMessageAppletDestroy(AppletWrapper wrapper) {
		this.wrapper = wrapper;
	}
	
	/**
	 * Executed from the instance thread, when a message is received.
	 */
	public boolean performTask() {
		try {
			this.wrapper.destroy();
		} catch(Throwable t) { }
		setResult(new Object());
		return false;
	}
	
	/**
	 * Specifies that this is the last message.
	 */
	public boolean lastMessage() {
		return true;
	}
}
