/*
 * Places an applet into its plugin window: it finds the SwingWindow for the plugin port, nests the
 * wrapper and the applet inside the window's plugin panel, then queues a StartAppletMessage on the
 * wrapper's message queue. The panel stays hidden here and WindowShowTask shows it later.
 * WindowShowTask also reads width and height again to resize the applet.
 */
package com.melralix.server.applet;

import com.melralix.server.swing.SwingWindow;

import java.awt.BorderLayout;
import java.awt.Panel;

class AppletWindowSetup implements Runnable {

	int width;	
	int height;	
	long pluginPort;
	
	final AppletWrapper wrapper;
	
	public AppletWindowSetup(AppletWrapper wrapper, int width, int height, long pluginPort) {
		
		this.wrapper = wrapper;
		this.width = width;
		this.height = height;
		this.pluginPort = pluginPort;
		
	}
	
  public void run() {

    // The long port is narrowed to int, so higher bits are dropped.
    wrapper.swingWindow = SwingWindow.
    	swingWindowForPluginPort((int)pluginPort);

    wrapper.panel = wrapper.swingWindow.getPluginPanel();
    
    wrapper.swingWindow.setIsApplet(wrapper);

    wrapper.setSize(width, height);

    // With a null layout the wrapper keeps the explicit size set above.
    wrapper.panel.setLayout(null);
    wrapper.panel.setVisible(false);

    wrapper.panel.add(wrapper);


    // The inner BorderLayout panel fills the wrapper, and the applet fills the inner panel.
    Panel p = new Panel(new BorderLayout());

    wrapper.setLayout(new BorderLayout());

    wrapper.add(p);

    p.add(wrapper.applet);

    // A failure from the applet's own setSize is swallowed so setup still reaches the start
    // message.
    try {
      wrapper.applet.setSize(width, height);
    }
    catch(Throwable t) {
    }
    
	// Relies on messageQueue, which AppletThread creates and starts, already being set.
	wrapper.messageQueue.
		sendMessage(new StartAppletMessage(this));

  }
  
  /**
   * Static accessor used by StartAppletMessage and WindowShowTask.
   */
  static AppletWrapper getWrapper(AppletWindowSetup owner) {
  	return owner.wrapper;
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
