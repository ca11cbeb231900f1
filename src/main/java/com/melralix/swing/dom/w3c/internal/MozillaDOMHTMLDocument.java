package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.html2.HTMLDocument;
import com.melralix.swing.dom.w3c.html2.HTMLElement;

/**
 * The document of an HTML page.
 */
public class MozillaDOMHTMLDocument extends MozillaDOMDocument implements HTMLDocument {

	MozillaDOMHTMLDocument(int pointer) {
		super(pointer);
	}

	public HTMLElement getBody() {
		Object[] args = new Object[5];
		args[0] = new Integer(108);
		args[1] = new ResultHolder();
		args[3] = new Integer(Pointer);
		args[4] = "";

		Object wrappedResult = DOMBridgeLibrary.performDOMOperation(args);
		if (wrappedResult instanceof HTMLElement)
			return (HTMLElement) wrappedResult;
		return null;
	}
}
