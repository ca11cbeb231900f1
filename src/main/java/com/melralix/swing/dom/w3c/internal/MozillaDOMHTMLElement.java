package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.html2.HTMLElement;

/**
 * An element of an HTML page; the specific HTML element wrappers extend it.
 */
public class MozillaDOMHTMLElement extends MozillaDOMElement implements HTMLElement {

	MozillaDOMHTMLElement(int pointer) {
		super(pointer);
	}
}
