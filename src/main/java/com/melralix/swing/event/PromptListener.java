package com.melralix.swing.event;

import java.util.EventListener;

/**
 * A handler that receives the prompt dialogs of the browser.
 */
public interface PromptListener extends EventListener {

    /** called when the browser would show a prompt dialog */
    void onPromptDialog(PromptEvent event);

}
