/*
 * Wraps a native history handle and forwards every query and update to the native library with
 * that handle. Reads also pass the stored context and whether the caller is on the event thread.
 */
package com.melralix.server;

import com.melralix.swing.IHistory;
import com.melralix.swing.IHistoryPage;

import javax.swing.SwingUtilities;

public class History implements IHistory {
    int pointer;

    Object context;

    History(int pointer, Object context) {
        this.pointer = pointer;
        this.context = context;
    }

    /**
     * Releases the native handle when the object is collected and zeroes the field, so it no
     * longer holds the released handle.
     */
    protected void finalize() throws Throwable {
        NativeMozillaLibrary.releaseHistory(pointer);
        pointer = 0;
        super.finalize();
    }

    public void clearHistory(int maxEntries) {
        NativeMozillaLibrary.historyClearEntries(pointer, maxEntries);
    }

    public int getCount() {
        return NativeMozillaLibrary.historyGetCount(pointer, context, SwingUtilities.isEventDispatchThread());
    }

    public int getIndex() {
        return NativeMozillaLibrary.historyGetIndex(pointer, context, SwingUtilities.isEventDispatchThread());
    }

    public int getMaxLength() {
        return NativeMozillaLibrary.historyGetMaxLength(pointer, context, SwingUtilities.isEventDispatchThread());
    }

    public IHistoryPage getPageAtIndex(int index, boolean relative) {
        return NativeMozillaLibrary.historyGetPageAtIndex(pointer, index, relative, context, SwingUtilities
                .isEventDispatchThread());
    }

    public void setMaxLength(int maxEntries) {
        NativeMozillaLibrary.historySetMaxLength(pointer, maxEntries);
    }
}
