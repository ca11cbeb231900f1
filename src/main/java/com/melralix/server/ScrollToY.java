/*
 * Task that scrolls the canvas's native browser vertically to y, skipped with true while the
 * pointer is 0.
 */
package com.melralix.server;

class ScrollToY extends CanvasTask {
	int y;

	public ScrollToY(MozillaBrowserCanvas canvas, int y) {
		super(canvas);
		this.y = y;
	}

	public boolean task(DialogFlag flag) {
		if (canvas.getMozPointer() == 0)
			return true;
		NativeMozillaLibrary.scrollToY(canvas.getMozPointer(), y);
		return false;
	}
}
