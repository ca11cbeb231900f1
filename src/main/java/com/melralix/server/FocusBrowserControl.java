/*
 * Passes the activate flag to the native browser for this canvas's pointer when the task runs, and
 * sets no result.
 */
package com.melralix.server;

public class FocusBrowserControl extends CanvasTask {
    boolean activate;

    public FocusBrowserControl(MozillaBrowserCanvas canvas, boolean activate) {
        super(canvas);
        this.activate = activate;
    }

    public boolean task(DialogFlag flag) {
        NativeMozillaLibrary.setActivateBrowser(canvas.getMozPointer(), activate);
        return false;
    }
}
