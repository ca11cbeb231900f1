/*
 * Wraps an engine view by the pointer given to its constructor and fetches the view's document
 * through the DOM bridge.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.views.AbstractView;
import com.melralix.swing.dom.w3c.views.DocumentView;

/**
 * A view (window) of a document.
 */
public class MozillaDOMAbstractView extends MozillaDOMWRSupports implements AbstractView {

	MozillaDOMAbstractView(int pointer) {
		super(pointer);
	}

	public DocumentView getDocument() {
		Object wrappedResult = DOMBridgeLibrary.performDOMOperation(1081, Pointer);
		// Any result that is not a DocumentView becomes null here, including null from a holder
		// the engine left empty.
		if (wrappedResult instanceof DocumentView)
			return (DocumentView) wrappedResult;
		return null;
	}
}
