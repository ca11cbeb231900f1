package com.melralix.server;

/**
 * Makes the engine widget receive a click at a point (widget coordinates).
 */
public class SwingWindowClick extends CanvasTask {
	int widgetPointer;
	int x, y;

	public SwingWindowClick(MozillaBrowserCanvas canvas, int widgetPointer, int x, int y) {
		super(canvas);
		this.widgetPointer = widgetPointer;
		this.x = x;
		this.y = y;
	}

	public boolean task(DialogFlag flag) {
		if (canvas.getMozPointer() == 0)
			return true;
		NativeMozillaLibrary.swingWindowClick(widgetPointer, x, y);
		return false;
	}
}
