/*
 * Runnable that hands its wrapped task and the task's runOption to
 * MozillaLockObject.runOnSwingThread.
 */
package com.melralix.server;

final class SwingThreadRunTask implements Runnable {

    final RunOnSwingThread task;

    SwingThreadRunTask(RunOnSwingThread task) {
        this.task = task;
    }

    public void run() {
        MozillaLockObject.runOnSwingThread(task, task.runOption);
    }

}
