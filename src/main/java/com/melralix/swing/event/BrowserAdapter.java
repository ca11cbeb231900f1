/*
 * Implements all seven BrowserListener callbacks as empty methods, so a listener can extend it and
 * override only the notifications it cares about.
 */
package com.melralix.swing.event;

/**
 * An empty implementation of BrowserListener.
 */
public class BrowserAdapter implements BrowserListener {

    public void onLinkChange(BrowserEvent event) {}

    public void onURLChange(BrowserEvent event) {}

    public void onTitleChange(BrowserEvent event) {}

    public void onFavicon(BrowserEvent event) {}

    public void onBeforeNavigate(BrowserEvent event) {}

    public void onNavigationCancelled(BrowserEvent event) {}

    public void onLoadIntercept(BrowserEvent event) {}

}
