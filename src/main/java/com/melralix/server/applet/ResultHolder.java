/*
 * One-shot handoff of a value between threads: the first set stores it and wakes a waiter, later
 * sets are ignored, and get blocks until a value is present.
 */
package com.melralix.server.applet;

public class ResultHolder {

    protected final int WAIT_TIME = 20;
    
    protected Object result = null;

    protected boolean noResult = true;

    public ResultHolder() {
    }

    public synchronized void set(Object res) {

        if (noResult) {

            result = res;

            noResult = false;

            notify();

        }

    }

    /**
     * Waits in 20 ms slices, so waiters missed by the single notify still see the value within one
     * slice. On interrupt it restores the flag and returns the current result, possibly null.
     */
    public synchronized Object get() {

        boolean done = false;

        while (!done) {

            try {

                if (!noResult) {
                    done = true;
                } else {
                    wait(WAIT_TIME);
                }

            } catch(InterruptedException ex) {
                Thread.currentThread().interrupt();
                done = true;
            }

        }

        return result;

    }

    /**
     * Counts 20 ms per wait even when woken sooner: timeOut 50 allows three waits (at 0, 20 and
     * 40), and timeOut 0 or less returns at once. On timeout the result is still null.
     */
    public synchronized Object get(int timeOut) {

        boolean done = false;

        int timeWaited = 0;

        while (!done) {

            try {

                if (!noResult || timeWaited >= timeOut) {
                    done = true;
                } else {
                    wait(WAIT_TIME);
                    timeWaited = timeWaited + WAIT_TIME;
                }

            } catch(InterruptedException ex) {
                Thread.currentThread().interrupt();
                done = true;
            }

        }

        return result;

    }


    /**
     * Tells a stored null apart from no value yet.
     */
    public synchronized boolean noResult() {

        return noResult;

    }

}
