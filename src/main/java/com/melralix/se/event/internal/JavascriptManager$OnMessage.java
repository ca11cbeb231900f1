package com.melralix.se.event.internal;

import com.melralix.swing.event.JavascriptEvent;
import com.melralix.swing.event.JavascriptListener;

import java.util.EventListener;
import java.util.EventObject;

public class JavascriptManager$OnMessage implements EventListenerManager.Functor {

    /** owning manager */
    final JavascriptManager manager;

    public JavascriptManager$OnMessage(JavascriptManager manager) {
        this.manager = manager;
    }

    public void propogate(EventListener l, EventObject e){
        ((JavascriptListener)l).onJavascriptMessage((JavascriptEvent)e);
    }
}
