package com.melralix.swing.event;

import java.util.EventListener;

/**
 * A handler that receives the navigation notifications of the browser.
 */
public interface BrowserListener extends EventListener {

    /** called when the mouse moves over a link */
    void onLinkChange(BrowserEvent event);

    /** called when the URL changes */
    void onURLChange(BrowserEvent event);

    /** called when the title changes */
    void onTitleChange(BrowserEvent event);

    /** called when the favicon of the page is known */
    void onFavicon(BrowserEvent event);

    /** called before the browser navigates */
    void onBeforeNavigate(BrowserEvent event);

    /** called when a navigation was cancelled */
    void onNavigationCancelled(BrowserEvent event);

    /** called before a URL is loaded; the load may be blocked with BrowserEvent.blockLoad() */
    void onLoadIntercept(BrowserEvent event);

}
