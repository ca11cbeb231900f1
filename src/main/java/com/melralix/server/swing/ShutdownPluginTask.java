package com.melralix.server.swing;

import com.melralix.server.ShutdownPlugin;

/**
 * Runs a ShutdownPlugin task on the Swing thread.
 */
final class ShutdownPluginTask implements Runnable {

	final ShutdownPlugin plugin;

	ShutdownPluginTask(ShutdownPlugin plugin) {
		this.plugin = plugin;
	}

	public void run() {
		plugin.task(null);
	}
}
