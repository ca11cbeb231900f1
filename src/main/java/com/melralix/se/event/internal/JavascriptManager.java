/*
 * Delivers script-originated notifications to JavascriptListener instances. Each nested Functor,
 * applied by EventListenerManager.propogate to every registered listener, casts the listener to
 * JavascriptListener and the event to JavascriptEvent and then calls one callback. Other types
 * raise ClassCastException.
 */
package com.melralix.se.event.internal;

import com.melralix.swing.event.JavascriptEvent;
import com.melralix.swing.event.JavascriptListener;

import java.util.EventListener;
import java.util.EventObject;

public class JavascriptManager extends EventListenerManager{

    /**
     * Calls onJavascriptDialog on each listener.
     */
    public static class JavascriptDialog implements EventListenerManager.Functor {

        /** owning manager */
        final JavascriptManager manager;

        public JavascriptDialog(JavascriptManager manager) {
            this.manager = manager;
        }

        public void propogate(EventListener l, EventObject e){
            ((JavascriptListener)l).onJavascriptDialog((JavascriptEvent)e);
        }
    }

    /**
     * Calls onJavascriptMessage on each listener.
     */
    public static class OnMessage implements EventListenerManager.Functor {

        /** owning manager */
        final JavascriptManager manager;

        public OnMessage(JavascriptManager manager) {
            this.manager = manager;
        }

        public void propogate(EventListener l, EventObject e){
            ((JavascriptListener)l).onJavascriptMessage((JavascriptEvent)e);
        }
    }

    /**
     * Calls onJavascriptStatusChange on each listener.
     */
    public static class StatusChange implements EventListenerManager.Functor {

        /** owning manager */
        final JavascriptManager manager;

        public StatusChange(JavascriptManager manager) {
            this.manager = manager;
        }

        public void propogate(EventListener l, EventObject e){
            ((JavascriptListener)l).onJavascriptStatusChange((JavascriptEvent)e);
        }

    }
}
