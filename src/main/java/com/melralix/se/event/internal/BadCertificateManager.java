/*
 * Delivers bad-certificate notifications to listeners. Each nested class is a Functor that
 * EventListenerManager.propogate applies to every registered listener in turn. A Functor casts the
 * listener to BadCertificateListener and the event to BadCertificateEvent, then calls one
 * callback, so a listener or event of another type fails with ClassCastException.
 */
package com.melralix.se.event.internal;

import com.melralix.swing.event.BadCertificateEvent;
import com.melralix.swing.event.BadCertificateListener;

import java.util.EventListener;
import java.util.EventObject;

public class BadCertificateManager extends EventListenerManager {

    /**
     * Calls confirmCertExpired; the manager passed in is only stored.
     */
    public static class ConfirmCertExpired implements EventListenerManager.Functor {

        /** owning manager */
        final BadCertificateManager manager;

        public ConfirmCertExpired(BadCertificateManager manager) {
            this.manager = manager;
        }

        public void propogate(EventListener l, EventObject e){
            ((BadCertificateListener)l).confirmCertExpired((BadCertificateEvent)e);
        }
    }

    /**
     * Calls confirmMismatchDomain on each listener.
     */
    public static class ConfirmMismatchDomain implements EventListenerManager.Functor {

        /** owning manager */
        final BadCertificateManager manager;

        public ConfirmMismatchDomain(BadCertificateManager manager) {
            this.manager = manager;
        }

        public void propogate(EventListener l, EventObject e){
            ((BadCertificateListener)l).confirmMismatchDomain((BadCertificateEvent)e);
        }
    }

    /**
     * Calls confirmUnknownIssuer on each listener.
     */
    public static class ConfirmUnknownIssuer implements EventListenerManager.Functor {

        /** owning manager */
        final BadCertificateManager manager;

        public ConfirmUnknownIssuer(BadCertificateManager manager) {
            this.manager = manager;
        }

        public void propogate(EventListener l, EventObject e){
            ((BadCertificateListener)l).confirmUnknownIssuer((BadCertificateEvent)e);
        }
    }

    /**
     * Calls notifyCrlNextupdate on each listener.
     */
    public static class NotifyCrlNextupdate implements EventListenerManager.Functor {

        /** owning manager */
        final BadCertificateManager manager;

        public NotifyCrlNextupdate(BadCertificateManager manager) {
            this.manager = manager;
        }

        public void propogate(EventListener l, EventObject e) {
            ((BadCertificateListener)l).notifyCrlNextupdate((BadCertificateEvent)e);
        }
    }
}
