/*
 * Delivers the same five DOMListener callbacks as DOMManager2, through Functors of the same names
 * that hold a DomManager instead. Each Functor casts the listener to DOMListener and the event to
 * DOMEvent before calling its callback, so other types raise ClassCastException.
 * EventListenerManager.propogate applies a Functor to every registered listener in turn. Instances
 * of the two managers keep separate listener lists, so a listener registered with one is not
 * notified by the other.
 */
package com.melralix.se.event.internal;

import java.util.EventListener;
import java.util.EventObject;

public class DomManager extends EventListenerManager{

    /**
     * Calls onButtonClicked on each listener.
     */
    public static class ButtonClicked implements EventListenerManager.Functor {

        /** owning manager */
        final DomManager manager;

        public ButtonClicked(DomManager manager) {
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
        final DomManager manager;

        public CheckBoxChecked(DomManager manager) {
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
        final DomManager manager;

        public CheckBoxUnchecked(DomManager manager) {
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
        final DomManager manager;

        public InputTextChanged(DomManager manager) {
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
        final DomManager manager;

        public RadioSelected(DomManager manager) {
            this.manager = manager;
        }

        public void propogate(EventListener l, EventObject e) {
            ((DOMListener)l).onRadioSelected((DOMEvent)e);
        }
    }
}
