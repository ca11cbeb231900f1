/*
 * Wraps the peer's launchApplet call as a PrivilegedExceptionAction; exceptions from it propagate
 * and run returns null.
 */
package com.melralix.server.applet;

import java.security.PrivilegedExceptionAction;

final class PrivilegedCallAction implements PrivilegedExceptionAction {
	
	final CreateMessageSetPeer peer;
	
	PrivilegedCallAction(CreateMessageSetPeer peer) {
		this.peer = peer;
	}

	public Object run() throws Exception {

    peer.wrapper.launchApplet(peer.jvmTagInfo, peer.pluginTagInfo);

		return null;

	}
	
}
