package com.melralix.server.applet;

import java.util.Iterator;
import java.util.Vector;

import sun.awt.AppContext;

public class AppletMessageQueue extends Thread {

    protected static final int WAIT_TIME = 50;
    protected Vector messages;
    protected AppContext appContext;
    private boolean running;

    public synchronized AppContext getAppContext() {
        return appContext;
    }

    public synchronized void setAppContext(AppContext appcontext) {
        appContext = appcontext;
    }

    public AppletMessageQueue(AppContext appcontext, ThreadGroup threadgroup, String s) {
        super(threadgroup, s);
        messages = new Vector();
        running = true;
        setAppContext(appcontext);
    }

    public AppletMessageQueue(AppContext appcontext, ThreadGroup threadgroup, String s, boolean flag) {
        super(threadgroup, (Runnable)null, s, 0x1f4000L);
        messages = new Vector();
        running = true;
        setAppContext(appcontext);
    }

    public void setContextClassLoader(ClassLoader classloader) {
        super.setContextClassLoader(classloader);
    }

    public ClassLoader getContextClassLoader() {
        return super.getContextClassLoader();
    }

    // On the queue's own thread the message runs at once; a message that is not done is queued again.
    public void sendMessage(AppletMessage appletmessage) {
        boolean flag = equals(Thread.currentThread());
        if (AppletWrapper.mode == 0 && flag) {
            if (appletmessage.performTask())
                synchronized (messages) {
                    messages.add(appletmessage);
                }
            if (appletmessage.lastMessage())
                running = false;
            return;
        }
        synchronized (messages) {
            messages.add(appletmessage);
            wakeUp();
        }
    }

    public void run() {
        while (running) {
            Vector vector;
            synchronized (messages) {
                vector = new Vector(messages);
                messages.clear();
            }
            Vector vector1 = new Vector();
            Iterator iterator = vector.iterator();
            while (iterator.hasNext()) {
                AppletMessage appletmessage = (AppletMessage)iterator.next();
                try {
                if (appletmessage.performTask())
                    vector1.add(appletmessage);
                if (appletmessage.lastMessage()) {
                    running = false;
                    break;
                }
                } catch (Throwable t) { }
            }
            synchronized (messages) {
                messages.addAll(vector1);
            }
            pauseBriefly();
        }
    }

    private synchronized void pauseBriefly() {
        try {
            wait(50L);
        }
        catch (InterruptedException interruptedexception) { }
    }

    private synchronized void wakeUp() {
        notify();
    }
}
