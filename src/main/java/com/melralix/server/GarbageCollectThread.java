/*
 * When run, requests a garbage collection and then runs pending finalizers.
 */
package com.melralix.server;

final class GarbageCollectThread extends Thread {

    public void run() {
        System.gc();
        System.runFinalization();
    }
}
