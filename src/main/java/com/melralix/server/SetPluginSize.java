/*
 * Task that carries one plug-in widget's clip rectangle and full bounds to the native library in a
 * single call. The values are passed unchanged, as given to the constructor.
 */
package com.melralix.server;

/**
 * Tells the engine the visible (clipped) rectangle and the full bounds of a plug-in window.
 */
public class SetPluginSize extends CanvasTask {
	int widgetPointer;
	int clipX, clipY, clipWidth, clipHeight;
	int x, y, width, height;

	public SetPluginSize(MozillaBrowserCanvas canvas, int widgetPointer, int clipX, int clipY, int clipWidth, int clipHeight, int x, int y, int width, int height) {
		super(canvas);
		this.widgetPointer = widgetPointer;
		this.clipX = clipX;
		this.clipY = clipY;
		this.clipWidth = clipWidth;
		this.clipHeight = clipHeight;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public boolean task(DialogFlag flag) {
		// Only the canvas's pointer is tested for 0, but the engine call uses widgetPointer, so
		// the two pointers are independent inputs.
		if (canvas.getMozPointer() == 0)
			return true;
		NativeMozillaLibrary.setPluginSize(widgetPointer, clipX, clipY, clipWidth, clipHeight, x, y, width, height);
		return false;
	}
}
