/*
 * Task that turns the native browser's scroll bars on or off. It returns true without a native
 * call when the pointer is 0.
 */
package com.melralix.server;

class SetShowScrollBars extends CanvasTask {
	boolean show;

	public SetShowScrollBars(MozillaBrowserCanvas canvas, boolean show) {
		super(canvas);
		this.show = show;
	}

	public boolean task(DialogFlag flag) {
		if (canvas.getMozPointer() == 0)
			return true;
		NativeMozillaLibrary.showScrollBars(canvas.getMozPointer(), show);
		return false;
	}
}
