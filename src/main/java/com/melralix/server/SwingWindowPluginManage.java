package com.melralix.server;

import java.awt.Component;

/**
 * Attaches (detach false) or detaches (detach true) the plug-in of an engine widget
 * to / from the plug-in port of its SwingWindow.
 */
public class SwingWindowPluginManage extends CanvasTask {
	boolean detach;
	int widgetPointer;
	Component pluginPort;

	public SwingWindowPluginManage(MozillaBrowserCanvas canvas, boolean detach, int widgetPointer, Component pluginPort) {
		super(canvas);
		this.detach = detach;
		this.widgetPointer = widgetPointer;
		this.pluginPort = pluginPort;
	}

	public boolean task(DialogFlag flag) {
		if (canvas.getMozPointer() == 0)
			return true;
		NativeMozillaLibrary.swingWindowPluginManage(widgetPointer, detach, pluginPort);
		return false;
	}
}
