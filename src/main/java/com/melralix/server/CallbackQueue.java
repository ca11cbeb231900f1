/*
 * Runs posted Runnables on its own thread in batches. postCallback appends under the vector's lock
 * and wakes the thread. Each pass of run() swaps out the pending list, runs the batch in post
 * order, then waits up to 10 ms. If the thread is stopped with ThreadDeath, the queue removes
 * itself from MozillaBrowserCanvas.callbackQueueByContext.
 */
package com.melralix.server;

import java.util.Vector;

public class CallbackQueue extends Thread {

    Vector pendingCallbacks;
    static int threadCount = 0;

		public CallbackQueue() {
			// Each instance's thread name ends with the next value of the shared counter.
			super(decode("")+threadCount++);
			pendingCallbacks = new Vector();
		}
		
		/**
		 * The method is synchronized on this because notifyAll must be called while holding this
		 * object's monitor.
		 */
		public synchronized void postCallback(Runnable callback) {
			synchronized(pendingCallbacks) {
				pendingCallbacks.add(callback); 
			} 
			notifyAll();
		}
		
		/**
		 * Checked once at the top of each pass, so a batch already taken still runs fully.
		 */
		boolean stopped = false;
		
		public void run() {
			try {
				while (true) {
					if (stopped) return;
					Vector callbacks;
					synchronized(pendingCallbacks) {
						// Copying and clearing under the lock lets callbacks run without holding
						// it, so they and other threads can post while a batch runs; their posts
						// form the next batch.
						callbacks = (Vector) pendingCallbacks.clone(); 
						pendingCallbacks.clear(); 
					}
					for(int i=0, len=callbacks.size(); i<len; i++) 
					{
					  ((Runnable) callbacks.get(i)).run();
					}
					try {
						synchronized (this) {
							// The wait is bounded to 10 ms, so a notify that arrives while no one
							// is waiting delays new callbacks by at most that long.
							wait(10);
						}
					} catch (Exception ex) {}
				}
			} catch (ThreadDeath td) {
				// Removes the map entry whose value is this queue, so the canvas no longer hands
				// out a dead thread.
				MozillaBrowserCanvas.callbackQueueByContext.values().remove(this);
			}
		}

		// XOR with a repeating five-value key
		private static String decode(String s) {
			char[] chars = s.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int key;
				switch (i % 5) {
					case 0: key = 71; break;
					case 1: key = 81; break;
					case 2: key = 5; break;
					case 3: key = 103; break;
					default: key = 121; break;
				}
				chars[i] = (char) (chars[i] ^ key);
			}
			return new String(chars);
		}
	}
