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
		Object[] args = new Object[5];
		args[0] = new Integer(1081);
		args[1] = new ResultHolder();
		args[3] = new Integer(Pointer);
		args[4] = "";

		Object wrappedResult = DOMBridgeLibrary.performDOMOperation(args);
		if (wrappedResult instanceof DocumentView)
			return (DocumentView) wrappedResult;
		return null;
	}
}
