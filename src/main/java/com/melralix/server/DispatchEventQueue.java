/*
 * Exposes the protected EventQueue.pop as public, so code outside a subclass can unstack this
 * queue after it was pushed.
 */
package com.melralix.server;

import java.awt.EventQueue;

class DispatchEventQueue extends EventQueue {
	public void pop() {
		super.pop();
	}
}
