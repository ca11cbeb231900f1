/*
 * Adapts mouse events to the generic listener manager. Each inner functor casts the listener to
 * MouseListener and the event to MouseEvent, then calls the single matching callback: click,
 * double click, button down, button up or move. Passing any other listener or event type fails
 * with ClassCastException.
 */
package com.melralix.se.event.internal;

import com.melralix.swing.event.MouseEvent;
import com.melralix.swing.event.MouseListener;

import java.util.EventListener;
import java.util.EventObject;

public class MouseManager extends EventListenerManager {

    /**
     * Inner, non-static functors need an enclosing MouseManager instance to be created.
     */
    public class OnClick implements EventListenerManager.Functor {
        public void propogate(EventListener l, EventObject e) {
            ((MouseListener)l).onClick((MouseEvent)e);
        }
    }

    public class OnDoubleClick implements EventListenerManager.Functor {
        public void propogate(EventListener l, EventObject e) {
            ((MouseListener)l).onDoubleClick((MouseEvent)e);
        }
    }

    public class OnMouseDown implements EventListenerManager.Functor {
        public void propogate(EventListener l, EventObject e) {
            ((MouseListener)l).onMouseDown((MouseEvent)e);
        }
    }

    public class OnMouseUp implements EventListenerManager.Functor {
        public void propogate(EventListener l, EventObject e) {
            ((MouseListener)l).onMouseUp((MouseEvent)e);
        }
    }

    public class OnMouseMove implements EventListenerManager.Functor {
        public void propogate(EventListener l, EventObject e) {
            ((MouseListener)l).onMouseMove((MouseEvent)e);
        }
    }
}
