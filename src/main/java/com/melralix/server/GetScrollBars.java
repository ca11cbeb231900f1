/*
 * Reads the vertical and horizontal scroll bar metrics of the canvas's page through six native
 * calls and packs them into one ScrollBarInfo result.
 */
package com.melralix.server;

import com.melralix.swing.ScrollBarInfo;

import javax.swing.SwingUtilities;

public class GetScrollBars extends ResultTask {
    public GetScrollBars(MozillaBrowserCanvas canvas) {
        super(canvas);
    }

    public boolean task(DialogFlag flag) {
        int pointer = canvas.getMozPointer();
        // Legacy mode sets no result and returns only the pointer's low bit.
        if (MozillaBrowserCanvas.legacyFlag) {
            return (pointer & 1) != 0;
        }
        if (pointer == 0) {
            setResult(null);
            return false;
        }
        // Computed once and passed to all six native calls, so they share the same thread context.
        boolean eventDispatchThread = SwingUtilities.isEventDispatchThread();

        int totalHeight = NativeMozillaLibrary.getScrollBarTotalHeight(canvas.getMozPointer(), canvas.getTreeLock(),
                eventDispatchThread);
        int currentHeight = NativeMozillaLibrary.getScrollBarCurrentHeight(canvas.getMozPointer(),
                canvas.getTreeLock(), eventDispatchThread);
        int yPos = NativeMozillaLibrary.getScrollBarYPos(canvas.getMozPointer(), canvas.getTreeLock(),
                eventDispatchThread);
        int totalWidth = NativeMozillaLibrary.getScrollBarTotalWidth(canvas.getMozPointer(), canvas.getTreeLock(),
                eventDispatchThread);
        int currentWidth = NativeMozillaLibrary.getScrollBarCurrentWidth(canvas.getMozPointer(), canvas.getTreeLock(),
                eventDispatchThread);
        int xPos = NativeMozillaLibrary.getScrollBarXPos(canvas.getMozPointer(), canvas.getTreeLock(),
                eventDispatchThread);

        // ScrollBarInfo takes the vertical values first (total, current, position), then the
        // horizontal ones in the same order.
        setResult(new ScrollBarInfo(totalHeight, currentHeight, yPos, totalWidth, currentWidth, xPos));
        return false;
    }
}
