/*
 * Records the running thread as the native thread in the shared controls, then loads the native
 * libraries on that thread.
 */
package com.melralix.server;

public class LoadLibraries extends CanvasTask {
    public LoadLibraries() {
        super(null);
    }

    public boolean task(DialogFlag flag) {
        BrowserFactory.controls.setMozillaThread(Thread.currentThread());
        NativeMozillaLibrary.loadLibraries();
        return false;
    }
}
