package com.melralix.server.applet;

/**
 * Used to tell the applet to start.
 */
public class CreateMessageAppletStart extends AppletMessage {
	
	/**
	 * wrapper
	 * the applet wrapper to be started
	 */
	AppletWrapper wrapper;
	
	/**
	 * Constructor.
	 */
	public CreateMessageAppletStart(AppletWrapper wrapper) {
		this.wrapper = wrapper;
	}
	
	/**
	 * Code executed from the instance thread when receiving the message.
	 */
	public boolean performTask() {
		this.wrapper.start();
		return false;
	}
}
