/*
 * Task holding either a plain mouse event or a wheel scroll for an engine widget. The constructor
 * used sets scroll, and task picks the matching native call from it.
 */
package com.melralix.server;

import java.awt.event.MouseEvent;

/**
 * Sends a mouse event of a SwingWindow (SwingWindow.MOUSE_*_EVENT) or a wheel scroll
 * (SwingWindow.scrollEvent) to the engine widget.
 */
public class SwingMouseEvent extends CanvasTask {
	int widgetPointer;
	int type;
	int x, y, z;
	int modifiers;
	int clickCount;
	int button;
	int deltaX, deltaY;
	boolean scroll;

	public SwingMouseEvent(MozillaBrowserCanvas canvas, int widgetPointer, int type, MouseEvent e) {
		super(canvas);
		this.widgetPointer = widgetPointer;
		this.type = type;
		this.x = e.getX();
		this.y = e.getY();
		this.modifiers = e.getModifiersEx();
		this.clickCount = e.getClickCount();
		this.button = e.getButton();
		// In this form, z, deltaX and deltaY stay 0 and are not sent.
		this.scroll = false;
	}

	/**
	 * The wheel form takes its values already computed, e.g. by SwingWindowScrollListener. It
	 * leaves modifiers and button at 0, and they are not sent.
	 */
	public SwingMouseEvent(MozillaBrowserCanvas canvas, int widgetPointer, int type, int x, int y, int z, int clickCount, int deltaX, int deltaY) {
		super(canvas);
		this.widgetPointer = widgetPointer;
		this.type = type;
		this.x = x;
		this.y = y;
		this.z = z;
		this.clickCount = clickCount;
		this.deltaX = deltaX;
		this.deltaY = deltaY;
		this.scroll = true;
	}

	public boolean task(DialogFlag flag) {
		if (canvas.getMozPointer() == 0)
			return true;
		// Scroll events pass z and the deltas. Mouse events pass modifiers and button instead.
		if (scroll)
			NativeMozillaLibrary.swingWindowScrollEvent(widgetPointer, type, x, y, z, clickCount, deltaX, deltaY);
		else
			NativeMozillaLibrary.swingWindowMouseEvent(widgetPointer, type, x, y, modifiers, clickCount, button);
		return false;
	}
}
