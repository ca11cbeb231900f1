package com.melralix.se.event.internal;

import java.util.EventListener;
import java.util.EventObject;

public class DomManager$CheckBoxChecked implements EventListenerManager.Functor {

    /** owning manager */
    final DomManager manager;

    public DomManager$CheckBoxChecked(DomManager manager) {
        this.manager = manager;
    }

    public void propogate(EventListener l, EventObject e) {
        ((DOMListener)l).onCheckBoxChecked((DOMEvent)e);
    }
}
