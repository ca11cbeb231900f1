/*
 * Adapts window events to the generic listener manager. Each inner functor casts the listener to
 * WindowListener and the event to WindowEvent, then calls one callback: new window, resize or
 * destroy. Mismatched types fail with ClassCastException.
 */
package com.melralix.se.event.internal;

import com.melralix.swing.event.WindowEvent;
import com.melralix.swing.event.WindowListener;

import java.util.EventListener;
import java.util.EventObject;

public class WindowManager extends EventListenerManager {

    /**
     * Inner, non-static, so it is created through a WindowManager instance.
     */
    public class NewWindow implements EventListenerManager.Functor {
        public void propogate(EventListener l, EventObject e) {
            ((WindowListener)l).onNewWindow((WindowEvent)e);
        }
    }

    public class WindowResize implements EventListenerManager.Functor {
        public void propogate(EventListener l, EventObject e) {
            ((WindowListener)l).onWindowResize((WindowEvent)e);
        }
    }

    public class WindowDestroy implements EventListenerManager.Functor {
        public void propogate(EventListener l, EventObject e) {
            ((WindowListener)l).onWindowDestroy((WindowEvent)e);
        }
    }
}
