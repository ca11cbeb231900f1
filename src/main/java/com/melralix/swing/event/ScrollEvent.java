package com.melralix.swing.event;

import com.melralix.swing.IBrowserCanvas;

import java.util.EventObject;

/**
 * An event which indicates that the scroll position of a document has changed.
 */
public class ScrollEvent extends EventObject {

    /** the new scroll position **/
    protected long scrollX, scrollY;

    /** the browser the document is in **/
    protected IBrowserCanvas browser;

    /**
     * Constructs a new event.
     * @param source The document that scrolled.
     */
    public ScrollEvent(Object source, long scrollX, long scrollY, IBrowserCanvas browser) {
        super(source);
        this.scrollX = scrollX;
        this.scrollY = scrollY;
        this.browser = browser;
    }

    public long getScrollX() {
        return scrollX;
    }

    public long getScrollY() {
        return scrollY;
    }

    public IBrowserCanvas getBrowser() {
        return browser;
    }
}
