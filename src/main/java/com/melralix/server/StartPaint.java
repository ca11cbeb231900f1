package com.melralix.server;

import com.melralix.server.swing.SwingWindow;

import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Asks the engine to paint the dirty rectangle of one widget; the engine calls back
 * SwingWindow.paintItem for every primitive before the paint returns.
 * While the Mozilla thread is blocked on the Swing thread the paint goes through
 * PendingPaintMessage on the Mozilla thread.
 */
public class StartPaint extends CanvasTask {
	Rectangle clip;
	int widgetPointer;
	Graphics graphics;
	Object paintLock;
	Object treeLock;

	public StartPaint(MozillaBrowserCanvas browser, Rectangle clip, int widgetPointer, SwingWindow window, Graphics graphics, Object paintLock, Object treeLock) {
		super(browser);
		this.clip = clip;
		this.widgetPointer = widgetPointer;
		this.graphics = graphics;
		this.paintLock = paintLock;
		this.treeLock = treeLock;
	}

	public boolean task(DialogFlag flag) {
		if (canvas.getMozPointer() == 0)
			return true;
		synchronized (paintLock) {
			if (MozillaLockObject.mozillaIsBlocking()) {
				NativeMozillaLibrary.paintOnMozillaThread(new PendingPaintMessage(widgetPointer, clip, graphics, treeLock));
			}
			else {
				callPaintDirectly(widgetPointer, clip.x, clip.y, clip.width, clip.height, graphics);
			}
		}
		return false;
	}

	public static void callPaintDirectly(int widgetPointer, int x, int y, int width, int height, Graphics g) {
		NativeMozillaLibrary.startSwingWindowPaintNow(widgetPointer, x, y, width, height, g);
	}
}
