/*
 * Adapts scroll events to the listener manager: its single functor casts the listener to
 * ScrollPositionListener and calls onScrollPositionChange.
 */
package com.melralix.se.event.internal;

import com.melralix.swing.event.ScrollEvent;
import com.melralix.swing.event.ScrollPositionListener;

import java.util.EventListener;
import java.util.EventObject;

public class ScrollManager extends EventListenerManager {

    public class OnScrollPositionChange implements EventListenerManager.Functor {
        public void propogate(EventListener l, EventObject e) {
            ((ScrollPositionListener)l).onScrollPositionChange((ScrollEvent)e);
        }
    }
}
