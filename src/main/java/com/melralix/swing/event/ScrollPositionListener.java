package com.melralix.swing.event;

import java.util.EventListener;

/**
 * A handler that receives the scroll position changes of a document.
 */
public interface ScrollPositionListener extends EventListener {

    void onScrollPositionChange(ScrollEvent event);

}
