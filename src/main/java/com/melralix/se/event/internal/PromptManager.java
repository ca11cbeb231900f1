/*
 * Adapts prompt events to the listener manager: its single functor casts the listener and event
 * and calls onPromptDialog.
 */
package com.melralix.se.event.internal;

import com.melralix.swing.event.PromptEvent;
import com.melralix.swing.event.PromptListener;

import java.util.EventListener;
import java.util.EventObject;

public class PromptManager extends EventListenerManager {

    public class PromptDialog implements EventListenerManager.Functor {
        public void propogate(EventListener l, EventObject e) {
            ((PromptListener)l).onPromptDialog((PromptEvent)e);
        }
    }
}
