package com.melralix.server.swing;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * Passes the mouse wheel of a SwingWindow to the engine through SwingWindow.scrollEvent:
 * type is the wheel scroll type (MouseWheelEvent.WHEEL_UNIT_SCROLL / WHEEL_BLOCK_SCROLL),
 * z the wheel rotation, and the scroll distance goes to deltaY, or to deltaX with Shift down.
 */
public class SwingWindowScrollListener implements MouseWheelListener {

	public void mouseWheelMoved(MouseWheelEvent e) {
		SwingWindow window = (SwingWindow) e.getComponent();
		int amount = e.getWheelRotation();
		if (e.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL)
			amount *= e.getScrollAmount();
		int deltaX = e.isShiftDown() ? amount : 0;
		int deltaY = e.isShiftDown() ? 0 : amount;
		window.scrollEvent(e.getScrollType(), e.getX(), e.getY(), e.getWheelRotation(), e.isShiftDown(), e.getClickCount(), deltaX, deltaY);
	}
}
