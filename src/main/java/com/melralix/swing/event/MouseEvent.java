package com.melralix.swing.event;

import java.awt.Component;

/**
 * A mouse event of the document.
 */
public class MouseEvent extends java.awt.event.MouseEvent {

    /**
     * Constructs a new event.
     * @param source The browser the event comes from.
     * @param id The AWT mouse event id, like <b>MOUSE_CLICKED</b>.
     */
    public MouseEvent(Object source, int id, int modifiers, int x, int y, int clickCount, int button) {
        super((Component)source, id, System.currentTimeMillis(), modifiers, x, y, clickCount, false, button);
    }
}
