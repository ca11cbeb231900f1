package com.melralix.swing.event;

import java.util.EventListener;

/**
 * A handler that receives the JavaScript notifications of the browser.
 */
public interface JavascriptListener extends EventListener {

    /** called for a JavaScript dialog */
    void onJavascriptDialog(JavascriptEvent event);

    /** called for a JavaScript console message */
    void onJavascriptMessage(JavascriptEvent event);

    /** called when JavaScript changes the status text */
    void onJavascriptStatusChange(JavascriptEvent event);

}
