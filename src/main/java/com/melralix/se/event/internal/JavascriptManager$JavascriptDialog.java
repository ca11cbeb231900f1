package com.melralix.se.event.internal;

import com.melralix.swing.event.JavascriptEvent;
import com.melralix.swing.event.JavascriptListener;

import java.util.EventListener;
import java.util.EventObject;

public class JavascriptManager$JavascriptDialog implements EventListenerManager.Functor {

    /** owning manager */
    final JavascriptManager manager;

    public JavascriptManager$JavascriptDialog(JavascriptManager manager) {
        this.manager = manager;
    }

    public void propogate(EventListener l, EventObject e){
        ((JavascriptListener)l).onJavascriptDialog((JavascriptEvent)e);
    }
}
