/*
 * Runs AppletMessage tasks in batches on a dedicated thread. Other threads add to a shared Vector
 * and notify the thread; run copies and clears the list, runs each task, puts back those whose
 * performTask returned true, then waits up to 50 ms. A task whose lastMessage returns true ends
 * the loop, and a task sent from the queue's own thread runs directly instead of waiting.
 */
package com.melralix.server.applet;

import java.util.Iterator;
import java.util.Vector;

import sun.awt.AppContext;

public class AppletMessageQueue extends Thread {

    protected static final int WAIT_TIME = 50;
    protected Vector messages;
    protected AppContext appContext;
    /**
     * Cleared by a last message and checked once per pass in run.
     */
    private boolean running;

    public synchronized AppContext getAppContext() {
        return appContext;
    }

    public synchronized void setAppContext(AppContext appcontext) {
        appContext = appcontext;
    }

    public AppletMessageQueue(AppContext appcontext, ThreadGroup threadgroup, String name) {
        super(threadgroup, name);
        messages = new Vector();
        running = true;
        setAppContext(appcontext);
    }

    public AppletMessageQueue(AppContext appcontext, ThreadGroup threadgroup, String name, boolean largeStack) {
        // 0x1f4000 is the requested stack size in bytes, 2,048,000.
        super(threadgroup, (Runnable)null, name, 0x1f4000L);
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
        // Thread equality is identity here, so this is true only on the queue's own thread.
        boolean onQueueThread = equals(Thread.currentThread());
        if (AppletWrapper.mode == 0 && onQueueThread) {
            // Running inline avoids waiting on itself; a task that asks to repeat is queued for
            // the next pass.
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
            // Interrupts the wait in pauseBriefly; a notify sent while run is busy is lost, and
            // the next wait just lasts the full 50 ms.
            wakeUp();
        }
    }

    public void run() {
        while (running) {
            Vector current;
            synchronized (messages) {
                // The snapshot lets tasks run without holding the lock, so they can send new
                // messages.
                current = new Vector(messages);
                messages.clear();
            }
            Vector requeued = new Vector();
            Iterator iterator = current.iterator();
            while (iterator.hasNext()) {
                AppletMessage appletmessage = (AppletMessage)iterator.next();
                try {
                if (appletmessage.performTask())
                    requeued.add(appletmessage);
                if (appletmessage.lastMessage()) {
                    running = false;
                    // Later tasks in this snapshot are neither run nor requeued.
                    break;
                }
                } catch (Throwable t) { }
            }
            synchronized (messages) {
                // Repeats are appended after messages sent during this pass, so they run after
                // them next time.
                messages.addAll(requeued);
            }
            pauseBriefly();
        }
    }

    private synchronized void pauseBriefly() {
        try {
            // An interrupt only ends the wait early.
            wait(WAIT_TIME);
        }
        catch (InterruptedException interruptedexception) { }
    }

    private synchronized void wakeUp() {
        notify();
    }
}
