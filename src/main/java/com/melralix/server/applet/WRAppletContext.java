/*
 * AppletContext given to applets that forwards every call unchanged to the owning AppletWrapper,
 * so applet lookup, images, audio, streams, document navigation and status text all behave as the
 * wrapper implements them.
 */
package com.melralix.server.applet;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AudioClip;
import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;

public class WRAppletContext implements AppletContext {

    /**
     * Set by the constructor; every method dereferences it, so a null owner fails on first use.
     */
    protected AppletWrapper owner;
    
    public WRAppletContext(AppletWrapper owner) {
    	this.owner = owner;
    }
    
    public Applet getApplet(String name) {
        return owner.getApplet(name);
    }

    public Enumeration getApplets() {
        return owner.getApplets();
    }

    public AudioClip getAudioClip(URL url) {
        return owner.getAudioClip(url);
    }

    public Image getImage(URL url) {
        return owner.getImage(url);
    }

    public InputStream getStream(String key) {
        return owner.getStream(key);
    }

    public Iterator getStreamKeys() {
        return owner.getStreamKeys();
    }

    /**
     * An IOException from the wrapper passes straight through to the applet.
     */
    public void setStream(String key, InputStream stream) throws IOException {
        owner.setStream(key, stream);
    }

    public void showDocument(URL url) {
        owner.showDocument(url);
    }

    public void showDocument(URL url, String target) {
        owner.showDocument(url, target);
    }

    public void showStatus(String status) {
        owner.showStatus(status);
    }    
    
    /**
     * Lets code holding only the context reach its wrapper.
     */
    public AppletWrapper getOwner() {
    	return owner;
    }
}
