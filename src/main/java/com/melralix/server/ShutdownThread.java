/*
 * Shuts down plugins and then, based on the platform code from BrowserFactory, tears down the
 * native toolkit through killGTK. The call passes a new JPanel's tree lock and whether the caller
 * is on the event dispatch thread. With the legacy flag clear, platforms 1, 3 and 4 call killGTK,
 * and with it set only platform 1 does. Because start is overridden, these steps run on the thread
 * that calls start.
 */
package com.melralix.server;

import com.melralix.server.swing.SwingWindow;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

final class ShutdownThread extends Thread
{
    public void start()
    {
        boolean legacy = MozillaBrowserCanvas.legacyFlag;
        int type = 0;
        SwingWindow.shutdownPlugins();
        type = BrowserFactory.getPlatform();
        if(!legacy)
            if(type == 1)
                NativeMozillaLibrary.killGTK((new JPanel()).getTreeLock(), SwingUtilities.isEventDispatchThread());
        if(!legacy)
            if(type == 3)
                NativeMozillaLibrary.killGTK((new JPanel()).getTreeLock(), SwingUtilities.isEventDispatchThread());
        if(legacy ? type == 1 : type == 4)
            NativeMozillaLibrary.killGTK((new JPanel()).getTreeLock(), SwingUtilities.isEventDispatchThread());
    }
}
