package com.melralix.server;

/**
 * Shuts down the plug-ins of the given native plug-in ports; the result is the
 * number of plug-ins the engine shut down.
 */
public class ShutdownPlugin extends ResultTask {
	int[] ports;

	public ShutdownPlugin(MozillaBrowserCanvas canvas, int[] ports) {
		super(canvas);
		this.ports = ports;
	}

	public boolean task(DialogFlag flag) {
		int count = 0;
		try {
			count = NativeMozillaLibrary.shutdownPlugins(ports);
		}
		finally {
			setResult(Integer.valueOf(count));
		}
		return false;
	}
}
