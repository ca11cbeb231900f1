package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.Element;

/**
 * An element node of the page.
 */
public class MozillaDOMElement extends MozillaDOMNode implements Element {

	MozillaDOMElement(int pointer) {
		super(pointer);
	}
}
