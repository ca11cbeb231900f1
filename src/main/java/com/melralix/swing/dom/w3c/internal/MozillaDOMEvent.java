package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.events.Event;

/**
 * A DOM event, known to the engine by Pointer.
 */
public class MozillaDOMEvent extends MozillaDOMWRSupports implements Event {

	MozillaDOMEvent(int pointer) {
		super(pointer);
	}
}
