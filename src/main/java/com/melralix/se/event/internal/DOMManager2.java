/*
 * Delivers DOM form-control notifications to DOMListener instances through EventListenerManager.
 * Each nested Functor casts the listener to DOMListener and the event to DOMEvent, then calls one
 * of the five callbacks DOMListener declares. EventListenerManager.propogate invokes the Functor
 * once per registered listener, so one event reaches every listener via the same callback.
 * Listeners or events of other types raise ClassCastException, and the stored manager is only
 * kept.
 */
package com.melralix.se.event.internal;

import java.util.EventListener;
import java.util.EventObject;

public class DOMManager2 extends EventListenerManager{

    /**
     * Calls onButtonClicked on each listener.
     */
    public static class ButtonClicked implements EventListenerManager.Functor {

        /** owning manager */
        final DOMManager2 manager;

        public ButtonClicked(DOMManager2 manager) {
            this.manager = manager;
        }

        public void propogate(EventListener l, EventObject e) {
            ((DOMListener)l).onButtonClicked((DOMEvent)e);
        }
    }

    /**
     * Calls onCheckBoxChecked on each listener.
     */
    public static class CheckBoxChecked implements EventListenerManager.Functor {

        /** owning manager */
        final DOMManager2 manager;

        public CheckBoxChecked(DOMManager2 manager) {
            this.manager = manager;
        }

        public void propogate(EventListener l, EventObject e) {
            ((DOMListener)l).onCheckBoxChecked((DOMEvent)e);
        }
    }

    /**
     * Calls onCheckBoxUnchecked on each listener.
     */
    public static class CheckBoxUnchecked implements EventListenerManager.Functor {

        /** owning manager */
        final DOMManager2 manager;

        public CheckBoxUnchecked(DOMManager2 manager) {
            this.manager = manager;
        }

        public void propogate(EventListener l, EventObject e) {
            ((DOMListener)l).onCheckBoxUnchecked((DOMEvent)e);
        }
    }

    /**
     * Calls onInputTextChanged on each listener.
     */
    public static class InputTextChanged implements EventListenerManager.Functor {

        /** owning manager */
        final DOMManager2 manager;

        public InputTextChanged(DOMManager2 manager) {
            this.manager = manager;
        }

        public void propogate(EventListener l, EventObject e) {
            ((DOMListener)l).onInputTextChanged((DOMEvent)e);
        }
    }

    /**
     * Calls onRadioSelected on each listener.
     */
    public static class RadioSelected implements EventListenerManager.Functor {

        /** owning manager */
        final DOMManager2 manager;

        public RadioSelected(DOMManager2 manager) {
            this.manager = manager;
        }

        public void propogate(EventListener l, EventObject e) {
            ((DOMListener)l).onRadioSelected((DOMEvent)e);
        }
    }
}
