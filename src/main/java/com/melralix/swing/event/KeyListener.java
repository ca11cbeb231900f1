package com.melralix.swing.event;

import java.util.EventListener;

/**
 * A handler that receives the key events of the document.
 */
public interface KeyListener extends EventListener {

    void onKeyDown(KeyEvent event);

    void onKeyUp(KeyEvent event);

    void onKeyPress(KeyEvent event);

}
