/*
 * Runnable that passes its wrapped task and that task's runOption to
 * MozillaLockObject.runOnSwingThread.
 */
package com.melralix.server;

final class SwingThreadRunAltTask implements Runnable {

    final RunOnSwingThread task;

    SwingThreadRunAltTask(RunOnSwingThread task) {
        this.task = task;
    }

    public void run() {
        MozillaLockObject.runOnSwingThread(task, task.runOption);
    }

}
