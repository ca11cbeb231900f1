package com.melralix.server.applet;

/**
 * Used to tell the applet to stop.
 */
public class CreateMessageAppletStop extends AppletMessage {
	
	/**
	 * wrapper
	 * the wrapper to stop
	 */
	AppletWrapper wrapper;
	
	/**
	 * Constructor.
	 */
	public CreateMessageAppletStop(AppletWrapper wrapper) {
		this.wrapper = wrapper;
	}
	
	/**
	 * Executed when the message is received in the instance thread.
	 */
	public boolean performTask() {
		this.wrapper.stop();
		return false;
	}
}
