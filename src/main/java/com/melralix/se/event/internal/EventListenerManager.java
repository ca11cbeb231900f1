/*
 * Base for the listener managers: it keeps a Vector of listeners and delivers an event to each of
 * them through a Functor that picks the callback. Registration methods lock the manager, while
 * propogate copies the list under the Vector's own lock and walks the copy. As a result, listeners
 * added or removed during delivery affect only later events.
 */
package com.melralix.se.event.internal;

import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.util.EventListener;
import java.util.EventObject;
import java.util.Iterator;
import java.util.Vector;

public abstract class EventListenerManager {

    public interface Functor {
        public void propogate(EventListener l, EventObject event);
    }

    protected Vector listeners = new Vector();

    /**
     * Global across all managers; when set, propogate raises MozillaDOMWRSupports.sharedCount and
     * skips the early return on an empty list.
     */
    public static boolean dispatchFlag = false;


    synchronized public void addListener(EventListener listener) {
        // Null is ignored; adding the same listener twice makes it notified twice.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    synchronized public void removeListener(EventListener listener) {
        // removeElement drops only the first matching entry.
        if (listener != null) {
            listeners.removeElement(listener);
        }
    }

    synchronized public boolean noListeners() {
        return listeners.isEmpty();
    }

    public void propogate(Functor caller, EventObject event){
        
        boolean dispatchFlag = EventListenerManager.dispatchFlag;


        Vector listenersCopy;
        synchronized (listeners) {
            listenersCopy = (Vector)listeners.clone();
        }

        if (!dispatchFlag && listenersCopy.isEmpty()) {
            return;
        }

        Iterator iterator = listenersCopy.iterator();
        boolean checkNext;

        // With the flag set, the loop begins on the notify step rather than the check step.
        if (dispatchFlag) {
            MozillaDOMWRSupports.sharedCount += 1;
            checkNext = false;
        } else {
            checkNext = true;
        }

        // alternates between checking for another listener and notifying it
        do {
            if (checkNext) {
                if (!iterator.hasNext()) break;
                checkNext = false;
            } else {
                caller.propogate((EventListener) iterator.next(), event);
                checkNext = true;
            }
        } while (true);
    }


}
