/*
 * Runs on the Swing event thread after the applet has started: it shows the plugin panel,
 * reapplies the setup's width and height to the applet, then validates and repaints the panel.
 */
package com.melralix.server.applet;

final class WindowShowTask implements Runnable {

	final StartAppletMessage message;
	
	WindowShowTask(StartAppletMessage message) {
		this.message = message;
	}
	
	public void run() {
		AppletWindowSetup.getWrapper(StartAppletMessage.getOwner(message)).panel.setVisible(true);
		AppletWindowSetup.getWrapper(StartAppletMessage.getOwner(message)).applet.setSize(StartAppletMessage.getOwner(message).width,
				StartAppletMessage.getOwner(message).height);
		AppletWindowSetup.getWrapper(StartAppletMessage.getOwner(message)).panel.validate();
		AppletWindowSetup.getWrapper(StartAppletMessage.getOwner(message)).panel.repaint();
	}
	
}
