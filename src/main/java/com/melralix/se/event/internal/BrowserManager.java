/*
 * Delivers browser navigation and page-state notifications to BrowserListener instances. Each
 * nested Functor is handed to EventListenerManager.propogate, which calls it once per registered
 * listener. The Functor casts the listener to BrowserListener and the event to BrowserEvent, then
 * invokes one callback, so any other listener or event type raises ClassCastException. The stored
 * manager reference is set at construction and not read in these classes.
 */
package com.melralix.se.event.internal;

import com.melralix.swing.event.BrowserEvent;
import com.melralix.swing.event.BrowserListener;

import java.util.EventListener;
import java.util.EventObject;

public class BrowserManager extends EventListenerManager{

    /**
     * Calls onBeforeNavigate on each listener.
     */
    public static class BeforeNavigate implements EventListenerManager.Functor {

        /** owning manager */
        final BrowserManager manager;

        public BeforeNavigate(BrowserManager manager) {
            this.manager = manager;
        }

        public void propogate(EventListener l, EventObject e){
            ((BrowserListener)l).onBeforeNavigate((BrowserEvent)e);
        }
    }

    /**
     * Maps to onLoadIntercept, not a method named after the class.
     */
    public static class BlockLoad implements EventListenerManager.Functor {

        /** owning manager */
        final BrowserManager manager;

        public BlockLoad(BrowserManager manager) {
            this.manager = manager;
        }

        public void propogate(EventListener l, EventObject e){
            ((BrowserListener)l).onLoadIntercept((BrowserEvent)e);
        }
    }

    /**
     * Calls onLinkChange on each listener.
     */
    public static class LinkChange implements EventListenerManager.Functor {

        /** owning manager */
        final BrowserManager manager;

        public LinkChange(BrowserManager manager) {
            this.manager = manager;
        }

        public void propogate(EventListener l, EventObject e){
            ((BrowserListener)l).onLinkChange((BrowserEvent)e);
        }
    }

    /**
     * Maps to onNavigationCancelled, spelled differently from the class name.
     */
    public static class NavigationCanceled implements EventListenerManager.Functor {

        /** owning manager */
        final BrowserManager manager;

        public NavigationCanceled(BrowserManager manager) {
            this.manager = manager;
        }

        public void propogate(EventListener l, EventObject e){
            ((BrowserListener)l).onNavigationCancelled((BrowserEvent)e);
        }
    }

    /**
     * Calls onFavicon on each listener.
     */
    public static class OnFavicon implements EventListenerManager.Functor {

        /** owning manager */
        final BrowserManager manager;

        public OnFavicon(BrowserManager manager) {
            this.manager = manager;
        }

        public void propogate(EventListener l, EventObject e){
            ((BrowserListener)l).onFavicon((BrowserEvent)e);
        }
    }

    /**
     * Calls onTitleChange on each listener.
     */
    public static class TitleChange implements EventListenerManager.Functor {

        /** owning manager */
        final BrowserManager manager;

        public TitleChange(BrowserManager manager) {
            this.manager = manager;
        }

        public void propogate(EventListener l, EventObject e){
            ((BrowserListener)l).onTitleChange((BrowserEvent)e);
        }
    }

    /**
     * Calls onURLChange on each listener.
     */
    public static class URLChange implements EventListenerManager.Functor {

        /** owning manager */
        final BrowserManager manager;

        public URLChange(BrowserManager manager) {
            this.manager = manager;
        }

        public void propogate(EventListener l, EventObject e){
            ((BrowserListener)l).onURLChange((BrowserEvent)e);
        }
    }
}
