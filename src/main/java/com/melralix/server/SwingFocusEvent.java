package com.melralix.server;

/**
 * Tells the engine widget that its SwingWindow gained or lost the focus.
 */
public class SwingFocusEvent extends CanvasTask {
	boolean gained;
	int widgetPointer;

	public SwingFocusEvent(MozillaBrowserCanvas canvas, boolean gained, int widgetPointer) {
		super(canvas);
		this.gained = gained;
		this.widgetPointer = widgetPointer;
	}

	public boolean task(DialogFlag flag) {
		if (canvas.getMozPointer() == 0)
			return true;
		NativeMozillaLibrary.swingWindowFocusEvent(widgetPointer, gained);
		return false;
	}
}
