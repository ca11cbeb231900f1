/*
 * Turns a native key event into KeyEvents dispatched through the canvas's key propagators. The
 * static lastKeyCode is shared across all instances. A key-down records its code, so the following
 * key-press, which is built with lastKeyCode instead of its own keyCode, reports that code.
 */
package com.melralix.server;

import com.melralix.swing.event.KeyEvent;

public class KeysEvents extends BrowserEvent2 {
    public static final int DOMKEYPRESS = 7;

    public static final int DOMKEYUP = 8;

    public static final int DOMKEYDOWN = 9;

    protected int eventType;

    protected int modifiers;

    protected int keyCode;

    protected char keyChar;

    static int lastKeyCode = 0;

    public KeysEvents(MozillaBrowserCanvas canvas, int eventType, int modifiers, int keyCode, char keyChar) {
        super(canvas);
        if (!MozillaBrowserCanvas.legacyFlag) {
            // A carriage-return key code is normalized to VK_ENTER. In legacy mode no field is set
            // here, so every field stays at its default.
            if (keyCode == '\r')
                keyCode = KeyEvent.VK_ENTER;
            this.eventType = eventType;
            this.modifiers = modifiers;
            this.keyCode = keyCode;
            this.keyChar = keyChar;
        }
    }

    public void propogate() {
        if (!MozillaBrowserCanvas.legacyFlag) {
            switch (eventType) {
            case DOMKEYPRESS: // 7
                canvas.domKeyPressPropogator(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, modifiers, lastKeyCode, keyChar));
                break;
            case DOMKEYUP: // 8
                canvas.domKeyUpPropogator(new KeyEvent(canvas, KeyEvent.KEY_RELEASED, modifiers, keyCode, keyChar));
                break;
            case DOMKEYDOWN: // 9
                lastKeyCode = keyCode;
                canvas.domKeyDownPropogator(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, modifiers, keyCode, keyChar));
                break;
            default:
            	break;
            }
        } else {
            // in legacy mode press, down and up are all fired in sequence
            canvas.domKeyPressPropogator(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, modifiers, lastKeyCode, keyChar));
            // The press above reads lastKeyCode before this update, so it reports the code left by
            // the prior event.
            lastKeyCode = keyCode;
            canvas.domKeyDownPropogator(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, modifiers, keyCode, keyChar));
            canvas.domKeyUpPropogator(new KeyEvent(canvas, KeyEvent.KEY_RELEASED, modifiers, keyCode, keyChar));
        }
    }
}
