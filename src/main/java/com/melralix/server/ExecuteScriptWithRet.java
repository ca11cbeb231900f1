/*
 * Runs a script in the canvas's native browser and stores the returned object as this task's
 * result. doTask picks the thread: when MozillaLockObject reports blocking, the task is wrapped in
 * ReturnValueOnMozThread for the native thread; otherwise task runs on the caller. In legacy mode
 * doTask does nothing.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

public class ExecuteScriptWithRet extends ResultTask {
    String script;

    public ExecuteScriptWithRet(MozillaBrowserCanvas canvas, String script) {
        super(canvas);
        this.script = script;
    }

    public boolean task(DialogFlag flag) {
        Object res = NativeMozillaLibrary.executeScriptWithResult(canvas.getMozPointer(), script, canvas.getTreeLock(),
                SwingUtilities.isEventDispatchThread());
        setResult(res);
        return false;
    }

    public void doTask() {
        boolean blocking = MozillaLockObject.mozillaIsBlocking();
        if (!MozillaBrowserCanvas.legacyFlag) {
            if (blocking) {
                NativeMozillaLibrary.paintOnMozillaThread(new ReturnValueOnMozThread(canvas.getTreeLock(), this));
            } else {
                task(null);
            }
        }
    }
}
