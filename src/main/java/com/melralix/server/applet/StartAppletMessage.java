/*
 * Queue message that initializes and starts the wrapper's applet on the message-queue thread, then
 * passes showing the panel to the Swing event thread through WindowShowTask.
 */
package com.melralix.server.applet;

import javax.swing.SwingUtilities;

final class StartAppletMessage extends AppletMessage {

	final AppletWindowSetup owner;
	
	StartAppletMessage(AppletWindowSetup owner) {
		this.owner = owner;
	}
	
	public boolean performTask() {
		
		AppletWindowSetup.getWrapper(owner).initApplet();
		AppletWindowSetup.getWrapper(owner).start();
		SwingUtilities.invokeLater(new WindowShowTask(this));
		return false;
	}
	
	static AppletWindowSetup getOwner(StartAppletMessage msg) {
		
		return msg.owner;
				
	}
	
}
