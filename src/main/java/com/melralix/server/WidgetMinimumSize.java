package com.melralix.server;

public class WidgetMinimumSize {

	int width;

	int height;

	boolean override;

	public WidgetMinimumSize() {
		width = 0;

		height = 0;
		
		override = true;
	}

	/**
	 * Sets width, height and the override flag at once.
	 */
	public void setMinimumSize(int width, int height, boolean override) {
		this.width = width;
		this.height = height;
		this.override = override;
	}

	/**
	 * @return Returns the height.
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * @param height
	 *            The height to set.
	 */
	public void setHeight(int height) {
		this.height = height;
	}

	public boolean getOverride() {
		return override;
	}

	public void setOverride(boolean ovr) {
		override = ovr;
	}

	/**
	 * @return Returns the width.
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * @param width
	 *            The width to set.
	 */
	public void setWidth(int width) {
		this.width = width;
	}
}
