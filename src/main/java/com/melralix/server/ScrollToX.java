/*
 * Task that scrolls the canvas's native browser horizontally to x, skipped with true while the
 * pointer is 0.
 */
package com.melralix.server;

class ScrollToX extends CanvasTask {
	int x;

	public ScrollToX(MozillaBrowserCanvas canvas, int x) {
		super(canvas);
		this.x = x;
	}

	public boolean task(DialogFlag flag) {
		if (canvas.getMozPointer() == 0)
			return true;
		NativeMozillaLibrary.scrollToX(canvas.getMozPointer(), x);
		return false;
	}
}
