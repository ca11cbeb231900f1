package com.melralix.se.event.internal;

import com.melralix.swing.event.BadCertificateEvent;
import com.melralix.swing.event.BadCertificateListener;

import java.util.EventListener;
import java.util.EventObject;

public class BadCertificateManager$ConfirmCertExpired implements EventListenerManager.Functor {

    /** owning manager */
    final BadCertificateManager manager;

    public BadCertificateManager$ConfirmCertExpired(BadCertificateManager manager) {
        this.manager = manager;
    }

    public void propogate(EventListener l, EventObject e){
        ((BadCertificateListener)l).confirmCertExpired((BadCertificateEvent)e);
    }
}
