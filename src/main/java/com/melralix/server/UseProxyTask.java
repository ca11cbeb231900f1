/*
 * Task that sets the engine's proxy mode. The mode is applied through the library, not through the
 * canvas pointer, but the task is still skipped while that pointer is 0.
 */
package com.melralix.server;

class UseProxyTask extends CanvasTask {
	/* 1 = use the proxy settings, 3 = no proxy */
	int mode;

	public UseProxyTask(MozillaBrowserCanvas canvas, int mode) {
		super(canvas);
		this.mode = mode;
	}

	public boolean task(DialogFlag flag) {
		if (canvas.getMozPointer() == 0)
			return true;
		NativeMozillaLibrary.useProxy(mode);
		return false;
	}
}
