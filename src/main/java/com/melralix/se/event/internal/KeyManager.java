/*
 * Adapts key events to the generic listener manager. Each inner functor casts the EventListener
 * and EventObject to the key listener and event types, then calls one key callback: down, up or
 * press. A listener or event of another type fails with ClassCastException.
 */
package com.melralix.se.event.internal;

import com.melralix.swing.event.KeyEvent;
import com.melralix.swing.event.KeyListener;

import java.util.EventListener;
import java.util.EventObject;

public class KeyManager extends EventListenerManager {

    /**
     * An inner, non-static class, so each instance needs an enclosing KeyManager.
     */
    public class OnKeyDown implements EventListenerManager.Functor {
        public void propogate(EventListener l, EventObject e) {
            ((KeyListener)l).onKeyDown((KeyEvent)e);
        }
    }

    public class OnKeyUp implements EventListenerManager.Functor {
        public void propogate(EventListener l, EventObject e) {
            ((KeyListener)l).onKeyUp((KeyEvent)e);
        }
    }

    public class OnKeyPress implements EventListenerManager.Functor {
        public void propogate(EventListener l, EventObject e) {
            ((KeyListener)l).onKeyPress((KeyEvent)e);
        }
    }
}
