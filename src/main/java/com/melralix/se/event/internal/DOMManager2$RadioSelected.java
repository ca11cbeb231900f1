package com.melralix.se.event.internal;

import java.util.EventListener;
import java.util.EventObject;

public class DOMManager2$RadioSelected implements EventListenerManager.Functor {

    /** owning manager */
    final DOMManager2 manager;

    public DOMManager2$RadioSelected(DOMManager2 manager) {
        this.manager = manager;
    }

    public void propogate(EventListener l, EventObject e) {
        ((DOMListener)l).onRadioSelected((DOMEvent)e);
    }
}
