/*
 * Control-queue task that has the engine configure its proxy from the given URL once the browser
 * has a native pointer.
 */
package com.melralix.server;

class AutoProxyTask extends CanvasTask {
	String url;

	public AutoProxyTask(MozillaBrowserCanvas canvas, String url) {
		super(canvas);
		this.url = url;
	}

	public boolean task(DialogFlag flag) {
		if (canvas.getMozPointer() == 0)
			return true;
		NativeMozillaLibrary.autoconfigureProxy(url);
		return false;
	}
}
