package com.melralix.server.swing;

/**
 * SwingWindow of an engine scroll-bar widget; a resized window passes its bounds to
 * its first child that is not a scroll bar.
 */
public class SwingScrollBar extends SwingWindow {

	public SwingScrollBar(int pointer) {
		super(pointer);
	}
}
