package com.melralix.swing.event;

import java.awt.Component;

/**
 * A key event of the document.
 */
public class KeyEvent extends java.awt.event.KeyEvent {

    /**
     * Constructs a new event.
     * @param source The browser the event comes from.
     * @param id <b>KEY_PRESSED</b> or <b>KEY_RELEASED</b>.
     */
    public KeyEvent(Object source, int id, int modifiers, int keyCode, char keyChar) {
        super((Component)source, id, System.currentTimeMillis(), modifiers, keyCode, keyChar);
    }
}
