package com.melralix.server;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.AWTEventListener;
import java.awt.event.FocusEvent;

import javax.swing.SwingUtilities;

/**
 * Watches the focus events of the whole application: activates Mozilla when the
 * canvas (or a window inside it) gets the focus, deactivates it when the focus
 * goes elsewhere.
 */
class MozillaAWTEventListener implements AWTEventListener {
	final MozillaBrowserCanvas canvas;

	boolean active = false;

	/* set while a popup of the canvas opens: its focus change does not deactivate */
	boolean popupPending = false;

	MozillaAWTEventListener(MozillaBrowserCanvas canvas, ControlQueue controls) {
		this.canvas = canvas;
	}

	/** Called before the canvas shows a popup (context menu). */
	void prepareForPopup() {
		popupPending = true;
	}

	boolean isInCanvas(Component component) {
		return component != null && (component == canvas || SwingUtilities.isDescendingFrom(component, canvas));
	}

	public void eventDispatched(AWTEvent event) {
		if (!(event instanceof FocusEvent))
			return;
		FocusEvent focusEvent = (FocusEvent) event;
		if (focusEvent.getID() == FocusEvent.FOCUS_GAINED) {
			if (isInCanvas(focusEvent.getComponent())) {
				popupPending = false;
				if (!active) {
					active = true;
					canvas.mozillaShouldActivate();
				}
			}
		} else if (focusEvent.getID() == FocusEvent.FOCUS_LOST) {
			if (isInCanvas(focusEvent.getComponent()) && !isInCanvas(focusEvent.getOppositeComponent())) {
				if (popupPending) {
					popupPending = false;
					return;
				}
				if (active) {
					active = false;
					canvas.mozillaShouldDeactivate();
				}
			}
		}
	}
}
