package com.melralix.server.applet;

final class WindowShowTask implements Runnable {

	final StartAppletMessage outer;
	
	WindowShowTask(StartAppletMessage message) {
		this.outer = message;
	}
	
	public void run() {
		AppletWindowSetup.getApplet(StartAppletMessage.getOwner(outer)).panel.setVisible(true);
		AppletWindowSetup.getApplet(StartAppletMessage.getOwner(outer)).applet.setSize(StartAppletMessage.getOwner(outer).width,
				StartAppletMessage.getOwner(outer).height);
		AppletWindowSetup.getApplet(StartAppletMessage.getOwner(outer)).panel.validate();
		AppletWindowSetup.getApplet(StartAppletMessage.getOwner(outer)).panel.repaint();
	}
	
}
