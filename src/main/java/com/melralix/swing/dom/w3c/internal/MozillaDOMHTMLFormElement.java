package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.html2.HTMLFormElement;

/**
 * A FORM element (as returned by HTMLTextAreaElement.getForm).
 */
public class MozillaDOMHTMLFormElement extends MozillaDOMHTMLElement implements HTMLFormElement {

	MozillaDOMHTMLFormElement(int pointer) {
		super(pointer);
	}
}
