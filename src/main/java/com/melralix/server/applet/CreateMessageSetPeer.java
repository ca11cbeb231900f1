package com.melralix.server.applet;

import com.melralix.server.MozillaBrowserCanvas;

import java.security.AccessController;
import java.security.PrivilegedActionException;

/**
 * Tells the AppletWrapper to set the new peer to the instance thread.
 */
public class CreateMessageSetPeer extends AppletMessage {
	
	/**
	 * wrapper
	 */
	AppletWrapper wrapper;
	
	/**
	 * jvmTagInfo
	 */
	JVMTagInfo jvmTagInfo;
	
	/**
	 * pluginTagInfo
	 */
	PluginTagInfo pluginTagInfo;
	
	/**
	 * browserCanvas
	 */
	MozillaBrowserCanvas browserCanvas;
	
	/**
	 * cookie
	 */
	String cookie;
	
	/**
	 * runPrivileged
	 */
	private void runPrivileged() {
		try {
			// Run it using full privileges.
			AccessController.doPrivileged(new PrivilegedCallAction(this));
		} catch(PrivilegedActionException pae) {
			System.out.println(pae);
		}
	}
	
	/**
	 * Constructor.
	 */
	public CreateMessageSetPeer(AppletWrapper wrapper, JVMTagInfo jvmTagInfo, PluginTagInfo pluginTagInfo) {
		this.wrapper = wrapper;
		this.jvmTagInfo = jvmTagInfo;
		this.pluginTagInfo = pluginTagInfo;
		this.browserCanvas = null;
		this.cookie = null;
		runPrivileged();
	}
	
	/**
	 * Constructor.
	 */
	public CreateMessageSetPeer(AppletWrapper wrapper, JVMTagInfo jvmTagInfo, PluginTagInfo pluginTagInfo, MozillaBrowserCanvas browserCanvas, String cookie) {
		this.wrapper = wrapper;
		this.jvmTagInfo = jvmTagInfo;
		this.pluginTagInfo = pluginTagInfo;
		this.browserCanvas = browserCanvas;
		this.cookie = cookie;
		runPrivileged();
	}
	
	/**
	 * Sets the peer on the wrapper.
	 */
	public boolean performTask() {
		this.wrapper.setPeer(this.jvmTagInfo, this.pluginTagInfo, this.browserCanvas, this.cookie);
		return false;
	}
}
