package com.melralix.server.applet;

/**
 * Used to give the applet its window in the page.
 */
public class CreateMessageSetWindow extends AppletMessage {
	
	/**
	 * wrapper
	 * the applet wrapper that receives the window
	 */
	AppletWrapper wrapper;
	
	int width;
	int height;
	int x1;
	int y1;
	int x2;
	int y2;
	int visRegWidth;
	int visRegHeight;
	
	/**
	 * windowHandle
	 * the plugin port of the window
	 */
	long windowHandle;
	
	/**
	 * Constructor.
	 */
	public CreateMessageSetWindow(AppletWrapper wrapper, int width, int height, int x1, int y1, int x2, int y2, int visRegWidth, int visRegHeight, long windowHandle) {
		this.wrapper = wrapper;
		this.width = width;
		this.height = height;
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.visRegWidth = visRegWidth;
		this.visRegHeight = visRegHeight;
		this.windowHandle = windowHandle;
	}
	
	/**
	 * Code executed from the instance thread when receiving the message.
	 */
	public boolean performTask() {
		this.wrapper.setWindow(this.x1, this.y1, this.width, this.height, this.x2, this.y2, this.visRegWidth, this.visRegHeight, this.windowHandle);
		return false;
	}
}
