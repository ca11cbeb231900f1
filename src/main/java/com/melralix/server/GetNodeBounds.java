/*
 * Resolves a DOM node to its native pointer and asks the native library for that node's on-screen
 * rectangle in this canvas, publishing it as the result. Outside legacy mode, a node that is not a
 * MozillaDOMWRSupports yields null.
 */
package com.melralix.server;

import com.melralix.swing.dom.w3c.Node;
import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.awt.Rectangle;

import javax.swing.SwingUtilities;

public class GetNodeBounds extends ResultTask {
    Node node;

    public GetNodeBounds(MozillaBrowserCanvas canvas, Node node) {
        super(canvas);
        this.node = node;
    }

    public boolean task(DialogFlag flag) {
        Rectangle ret = null;
        if (MozillaBrowserCanvas.legacyFlag || node instanceof MozillaDOMWRSupports) {
            int pointer = ((MozillaDOMWRSupports) node).getPointer();
            ret = NativeMozillaLibrary.getNodeBounds(canvas.getMozPointer(), pointer, canvas.getTreeLock(),
                    SwingUtilities.isEventDispatchThread());
        }
        setResult(ret);
        return false;
    }
}
