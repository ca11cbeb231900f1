package com.melralix.swing.event;

import java.util.EventListener;

/**
 * A handler that receives the window notifications of the browser.
 */
public interface WindowListener extends EventListener {

    /** called when a new window is opened */
    void onNewWindow(WindowEvent event);

    /** called when the window is to be destroyed */
    void onWindowDestroy(WindowEvent event);

    /** called when the window is to be resized */
    void onWindowResize(WindowEvent event);

}
