package com.melralix.swing;

/**
 * Entry point: creates browser components.
 */
public class BrowserFactory {

	/**
	 * Creates a new Mozilla browser. The result is a Swing component
	 * (see IBrowserCanvas.getComponent()).
	 */
	public static IBrowserCanvas spawnMozilla() {
		return com.melralix.server.BrowserFactory.createBrowser();
	}
}
