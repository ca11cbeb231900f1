/*
 * Task that stops the current load of the canvas's native browser, unless its pointer is 0.
 */
package com.melralix.server;

class StopLoadTask extends CanvasTask {

	public StopLoadTask(MozillaBrowserCanvas canvas) {
		super(canvas);
	}

	public boolean task(DialogFlag flag) {
		if (canvas.getMozPointer() == 0)
			return true;
		NativeMozillaLibrary.stopLoad(canvas.getMozPointer());
		return false;
	}
}
