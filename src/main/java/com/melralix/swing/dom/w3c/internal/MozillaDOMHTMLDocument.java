/*
 * Wraps an engine HTML document and adds a body lookup, sent to the bridge as opcode 108 on this
 * document's pointer.
 */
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
		Object wrappedResult = DOMBridgeLibrary.performDOMOperation(108, Pointer);
		// Null when the engine gives no result or a result that is not an HTMLElement.
		if (wrappedResult instanceof HTMLElement)
			return (HTMLElement) wrappedResult;
		return null;
	}
}
