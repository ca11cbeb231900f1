/*
 * Maps a DOM node to its native pointer and asks the native library for the SwingWindow that hosts
 * it in this canvas, publishing it as the result. Outside legacy mode, a node that is not
 * MozillaDOMWRSupports gives null.
 */
package com.melralix.server;

import com.melralix.server.swing.SwingWindow;
import com.melralix.swing.dom.w3c.Node;
import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import javax.swing.SwingUtilities;

public class GetSwingWindowForNode extends ResultTask {
    Node node;

    public GetSwingWindowForNode(MozillaBrowserCanvas canvas, Node node) {
        super(canvas);
        this.node = node;
    }

    public boolean task(DialogFlag flag) {
        SwingWindow ret = null;
        if (MozillaBrowserCanvas.legacyFlag || node instanceof MozillaDOMWRSupports) {
            int pointer = ((MozillaDOMWRSupports) node).getPointer();
            ret = NativeMozillaLibrary.getSwingWindowForNode(canvas.getMozPointer(), pointer, canvas.getTreeLock(),
                    SwingUtilities.isEventDispatchThread());
        }
        setResult(ret);
        return false;
    }
}
