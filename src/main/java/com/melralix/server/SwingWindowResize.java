package com.melralix.server;

import java.awt.Rectangle;

/**
 * Tells the engine the new bounds for the child widget of a resized SwingWindow.
 */
public class SwingWindowResize extends CanvasTask {
	int widgetPointer;
	Rectangle bounds;

	public SwingWindowResize(MozillaBrowserCanvas canvas, int widgetPointer, Rectangle bounds) {
		super(canvas);
		this.widgetPointer = widgetPointer;
		this.bounds = bounds;
	}

	public boolean task(DialogFlag flag) {
		if (canvas.getMozPointer() == 0)
			return true;
		NativeMozillaLibrary.swingWindowResize(widgetPointer, bounds.x, bounds.y, bounds.width, bounds.height);
		return false;
	}
}
