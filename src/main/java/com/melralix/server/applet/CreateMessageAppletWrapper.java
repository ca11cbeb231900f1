package com.melralix.server.applet;

/**
 * Used to create a wrapper using the instance thread.
 */
public class CreateMessageAppletWrapper extends AppletMessage {
	
	/**
	 * wrapperId
	 * the native pointer passed to the new wrapper
	 */
	private int wrapperId;
	
	/**
	 * Creates the message.
	 */
	public CreateMessageAppletWrapper(int wrapperId) {
		this.wrapperId = wrapperId;
	}
	
	/**
	 * Performs the task inside the instance thread.
	 */
	public boolean performTask() {
		setResult(new AppletWrapper(this.wrapperId));
		return false;
	}
}
