package com.melralix.server;

/** Sets the size the native browser widget requests (its minimum size). */
class SetSizeTask extends CanvasTask {
	int width;

	int height;

	public SetSizeTask(MozillaBrowserCanvas canvas, int width, int height) {
		super(canvas);
		this.width = width;
		this.height = height;
	}

	public boolean task(DialogFlag flag) {
		if (canvas.getMozPointer() == 0)
			return true;
		NativeMozillaLibrary.setSize(canvas.getMozPointer(), width, height);
		return false;
	}
}
