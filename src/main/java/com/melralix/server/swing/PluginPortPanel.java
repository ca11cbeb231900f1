package com.melralix.server.swing;

import java.awt.Panel;

/**
 * Heavyweight port a plug-in or applet of a SwingWindow is shown in; its mouse
 * input goes to the window like the window's own.
 */
public class PluginPortPanel extends Panel {

	public PluginPortPanel(SwingWindow window) {
		super(null);
		addMouseListener(window);
	}
}
