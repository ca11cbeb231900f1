package com.melralix.se.event.internal;

import com.melralix.swing.event.BrowserEvent;
import com.melralix.swing.event.BrowserListener;

import java.util.EventListener;
import java.util.EventObject;

public class BrowserManager$OnFavicon implements EventListenerManager.Functor {

    /** owning manager */
    final BrowserManager manager;

    public BrowserManager$OnFavicon(BrowserManager manager) {
        this.manager = manager;
    }

    public void propogate(EventListener l, EventObject e){
        ((BrowserListener)l).onFavicon((BrowserEvent)e);
    }
}
