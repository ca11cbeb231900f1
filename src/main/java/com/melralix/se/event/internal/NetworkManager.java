/*
 * Adapts network events to the generic listener manager. Each inner functor casts the listener to
 * NetworkListener and the event to NetworkEvent, then calls one callback: progress change,
 * document load, document completion, network status, network error, HTTP response or HTTP header
 * interception. Mismatched listener or event types fail with ClassCastException.
 */
package com.melralix.se.event.internal;

import com.melralix.swing.event.NetworkEvent;
import com.melralix.swing.event.NetworkListener;

import java.util.EventListener;
import java.util.EventObject;

public class NetworkManager extends EventListenerManager {

    public class ProgressChange implements EventListenerManager.Functor {
        public void propogate(EventListener l, EventObject e) {
            ((NetworkListener)l).onProgressChange((NetworkEvent)e);
        }
    }

    public class DocumentLoad implements EventListenerManager.Functor {
        public void propogate(EventListener l, EventObject e) {
            ((NetworkListener)l).onDocumentLoad((NetworkEvent)e);
        }
    }

    /** the end of a document load */
    public class DocumentStop implements EventListenerManager.Functor {
        /**
         * Listeners receive this end-of-load event through onDocumentComplete, so a handler for
         * the end of a document belongs there.
         */
        public void propogate(EventListener l, EventObject e) {
            ((NetworkListener)l).onDocumentComplete((NetworkEvent)e);
        }
    }

    public class NetworkStatus implements EventListenerManager.Functor {
        public void propogate(EventListener l, EventObject e) {
            ((NetworkListener)l).onNetworkStatus((NetworkEvent)e);
        }
    }

    public class NetworkError implements EventListenerManager.Functor {
        public void propogate(EventListener l, EventObject e) {
            ((NetworkListener)l).onNetworkError((NetworkEvent)e);
        }
    }

    /**
     * Delivers the event to onHttpResponse.
     */
    public class NetworkHttpResponse implements EventListenerManager.Functor {
        public void propogate(EventListener l, EventObject e) {
            ((NetworkListener)l).onHttpResponse((NetworkEvent)e);
        }
    }

    /**
     * Delivers the event to onHttpInterceptHeaders.
     */
    public class NetworkHttpInterceptHeaders implements EventListenerManager.Functor {
        public void propogate(EventListener l, EventObject e) {
            ((NetworkListener)l).onHttpInterceptHeaders((NetworkEvent)e);
        }
    }
}
