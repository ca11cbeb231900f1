/*
 * Base for tasks that AppletMessageQueue runs: performTask returns true to run again, lastMessage
 * true stops the queue, and results go through a ResultHolder.
 */
package com.melralix.server.applet;

public abstract class AppletMessage {

    protected ResultHolder result = new ResultHolder();

    public AppletMessage() {
    }

    public abstract boolean performTask();

    public boolean lastMessage() {
        return false;
    }

    public Object getResult() {
        return result.get(2000);
    }

    protected void setResult(Object obj) {
        result.set(obj);
    }
}
