/*
 * Prepares an applet's runtime on its own thread: it builds the class loader from the wrapper's
 * code base, creates and registers a new AWT app context, and starts the applet message queue in
 * that context's thread group. Each result is written into the shared AppletWrapper or its static
 * registries, and the thread ends by notifying wrapper.lock. Which message-queue constructor is
 * used depends on AppletWrapper.mode and the running VM version.
 */
package com.melralix.server.applet;

import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import sun.awt.SunToolkit;

final class AppletThread extends Thread {
	
	final AppletWrapper wrapper;
	
	AppletThread(AppletWrapper wrapper, ThreadGroup group, String name) {
		super(group, name);
		this.wrapper = wrapper;
	}
	
  public void run() {
	  
	// Read once so every mode test below sees the same value.
	int mode = AppletWrapper.mode;

    wrapper.appletLoader = new WrapperClassLoader(wrapper.codeBase, 
        wrapper);
    // appletGrab runs on the new loader before it becomes this thread's context class loader.
    wrapper.appletLoader.appletGrab();

    setContextClassLoader(wrapper.appletLoader);

    wrapper.appContext = SunToolkit.createNewAppContext();
    // Registers the new context in both shared registries so it can be mapped back to this
    // wrapper.
    AppletWrapper.activeContexts.add(wrapper.appContext);
    AppletWrapper.contextWrappers.put(wrapper.appContext, wrapper);
    

    // Reads a version string from a system property, falling back to the runtime feature release
    // as a double string, e.g. 17 becomes "17.0".
    String vmVersion = System.getProperties().getProperty(unscramble(""), String.valueOf((double) Runtime.version().feature()));
    // In mode 0 the string is cut to three characters: "17.0" becomes "17.", which the regex below
    // reduces to "17", parsed as 17.0. A string with no leading digit is left as is by the regex
    // and makes parseFloat throw NumberFormatException.
    vmVersion = vmVersion.
        substring(0,mode==0&&vmVersion.length()>=3?3:vmVersion.length());
    // only the leading "major[.minor]" part is a number ("17.0.15" -> 17.0, "1.3.1" -> 1.3)
    float vmVersionNum = Float.parseFloat(vmVersion.replaceFirst("^(\\d+(\\.\\d+)?).*", "$1"));
    
    // Mode 0 with a version above 1.3 gets the constructor with the extra true argument; every
    // other case, including exactly 1.3, gets the shorter one. Both queue names end with the
    // current thread count.
    if(mode==0&&vmVersionNum>1.3)
    	wrapper.messageQueue = new AppletMessageQueue(wrapper.appContext, 
    		wrapper.appContext.getThreadGroup(), unscramble("")+AppletWrapper.threadCount, true);
    else
    	wrapper.messageQueue = new AppletMessageQueue(wrapper.appContext, 
    		wrapper.appContext.getThreadGroup(), unscramble("")+AppletWrapper.threadCount);
    
    	if(mode!=0)
    		MozillaDOMWRSupports.sharedCount=MozillaDOMWRSupports.sharedCount+1;

    // Set before start so the queue thread runs with the applet loader as its context class
    // loader.
    wrapper.messageQueue.setContextClassLoader(wrapper.appletLoader);
    
    wrapper.messageQueue.start();

    // This thread's work is done, so its loader is cleared again.
    setContextClassLoader(null);

    // By now every wrapper field above is assigned; notify wakes one thread waiting on
    // wrapper.lock, if any, and needs the monitor held.
    synchronized(wrapper.lock) {
      wrapper.lock.notify();
    }

  }
  
	/**
	 * XORs each character with one of five constants picked by index modulo 5; applying it twice
	 * returns the input.
	 */
	private static String unscramble(String text) {
		char[] chars = text.toCharArray();
		int len = chars.length;
		for(int i=0;i<len;i++) {
	        switch(i%5) {
    	        case 0: chars[i] = (char)(chars[i]^(char)(0x7e)); break;
        	    case 1: chars[i] = (char)(chars[i]^(char)(0x14)); break;
            	case 2: chars[i] = (char)(chars[i]^(char)(0x26)); break;
	            case 3: chars[i] = (char)(chars[i]^(char)(0x34)); break;
    	        default: chars[i] = (char)(chars[i]^(char)(0x69)); break;
        	}
		}
		return new String(chars);
	}

}
