/*
 * Creates a SwingWindow of the given type as the task result under the canvas tree lock, then
 * notifies one thread waiting on that lock; run() calls task(null) so it can be passed wherever a
 * Runnable is run.
 */
package com.melralix.server;

import com.melralix.server.swing.SwingWindow;

public class CreateSwingWindow extends ResultTask implements Runnable {
		int windowType;
		
		public CreateSwingWindow(MozillaBrowserCanvas canvas, int windowType) {
			super(canvas);
			this.windowType = windowType;
		}
		public boolean task(com.melralix.server.DialogFlag dialogFlag) {
			synchronized (canvas.getTreeLock()) {
				setResult(new SwingWindow(windowType));
				canvas.getTreeLock().notify();
			}
			return false;
		}
		public void run() {
			task(null);
		}
	}
