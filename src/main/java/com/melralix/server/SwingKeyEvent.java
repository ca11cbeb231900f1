/*
 * Task that copies a key event's code, character and extended modifiers when constructed. It later
 * forwards them with the event type to the engine widget.
 */
package com.melralix.server;

import java.awt.event.KeyEvent;

/**
 * Sends a key event of a SwingWindow (SwingWindow.KEY_*_EVENT) to the engine widget.
 */
public class SwingKeyEvent extends CanvasTask {
	int widgetPointer;
	int type;
	int keyCode;
	int keyChar;
	int modifiers;

	public SwingKeyEvent(MozillaBrowserCanvas canvas, int widgetPointer, int type, KeyEvent e) {
		super(canvas);
		this.widgetPointer = widgetPointer;
		this.type = type;
		this.keyCode = e.getKeyCode();
		// The char is widened to int, so keys without a character pass KeyEvent.CHAR_UNDEFINED's
		// value.
		this.keyChar = e.getKeyChar();
		// Extended modifiers use the *_DOWN_MASK bits, e.g. SHIFT_DOWN_MASK, not the older
		// modifier flags.
		this.modifiers = e.getModifiersEx();
	}

	public boolean task(DialogFlag flag) {
		if (canvas.getMozPointer() == 0)
			return true;
		NativeMozillaLibrary.swingWindowKeyEvent(widgetPointer, type, keyCode, keyChar, modifiers);
		return false;
	}
}
