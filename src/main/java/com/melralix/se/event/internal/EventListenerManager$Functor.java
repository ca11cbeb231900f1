package com.melralix.se.event.internal;

import java.util.EventListener;
import java.util.EventObject;

public interface EventListenerManager$Functor {
    public void propogate(EventListener l, EventObject event);
}
