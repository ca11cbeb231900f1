package com.melralix.server.applet;

import com.melralix.server.swing.SwingWindow;

import java.awt.BorderLayout;
import java.awt.Panel;

class AppletWindowSetup implements Runnable {

	int width;	
	int height;	
	long pluginPort;
	
	final AppletWrapper applet;
	
	public AppletWindowSetup(AppletWrapper applet, int width, int height, long pluginPort) {
		
		this.applet = applet;
		this.width = width;
		this.height = height;
		this.pluginPort = pluginPort;
		
	}
	
  public void run() {

    applet.swingWindow = SwingWindow.
    	swingWindowForPluginPort((int)pluginPort);

    applet.panel = applet.swingWindow.getPluginPanel();
    
    applet.swingWindow.setIsApplet(applet);

    applet.setSize(width, height);

    applet.panel.setLayout(null);
    applet.panel.setVisible(false);

    applet.panel.add(applet);


    Panel p = new Panel(new BorderLayout());

    applet.setLayout(new BorderLayout());

    applet.add(p);

    p.add(applet.applet);

    try {
      applet.applet.setSize(width, height);
    }
    catch(Throwable t) {
    }
    
	applet.messageQueue.
		sendMessage(new StartAppletMessage(this));

  }
  
  static AppletWrapper getApplet(AppletWindowSetup owner) {
  	return owner.applet;
  }
  
	private static String unscramble(String text) {
		char[] chars = text.toCharArray();
		int len = chars.length;
		for(int i=0;i<len;i++) {
	        switch(i%5) {
    	        case 0: chars[i] = (char)(chars[i]^(char)(0x4e)); break;
        	    case 1: chars[i] = (char)(chars[i]^(char)(0x6b)); break;
            	case 2: chars[i] = (char)(chars[i]^(char)(0x6f)); break;
	            case 3: chars[i] = (char)(chars[i]^(char)(0x2d)); break;
    	        default: chars[i] = (char)(chars[i]^(char)(0x5d)); break;
        	}
		}
		return new String(chars);
	}
}
