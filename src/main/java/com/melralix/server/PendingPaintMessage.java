/*
 * Queues a repaint of one browser's dirty rectangle to run on the Mozilla thread. doTask passes
 * the rectangle's x, y, width and height and the Swing Graphics to the native paint call, and
 * failed does nothing.
 */
package com.melralix.server;

import java.awt.Graphics;
import java.awt.Rectangle;

public class PendingPaintMessage extends RunOnMozillaThread {
    
    int browserId;
    Rectangle dirtyRect;
    Graphics graphics;

    public PendingPaintMessage(int browserId, Rectangle dirtyRect, Graphics graphics, Object caller) {
        super(caller);
        this.browserId = browserId;
        this.dirtyRect = dirtyRect;
        this.graphics = graphics;
    }

    public void doTask() {
        NativeMozillaLibrary.startSwingWindowPaintNow(browserId, dirtyRect.x, dirtyRect.y, dirtyRect.width, dirtyRect.height, graphics);
    }

    public void failed() {

    }

}
