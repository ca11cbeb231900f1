/*
 * Reads DocumentType attributes from the native DOM. Each getter sends a five-element array
 * (operation number, fresh ResultHolder, a null slot, this node's Pointer and an empty string) to
 * DOMBridgeLibrary.performDOMOperation. The result is cast when the inherited skipTypeChecks flag
 * is set or when it already has the expected type. These getters never read slot 2, so none of
 * them raises a DOMException.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.DocumentType;
import com.melralix.swing.dom.w3c.NamedNodeMap;

public class MozillaDOMDocumentType extends MozillaDOMNode implements DocumentType {

	MozillaDOMDocumentType(int pointer) {
		super(pointer);
	}

	public NamedNodeMap getEntities() {
		Object[] methodParams =
			{ new Integer(87), new ResultHolder(), null, new Integer(Pointer), ""};

		Object returnV = DOMBridgeLibrary.performDOMOperation(methodParams);
		NamedNodeMap result = null;
		// When skipTypeChecks is clear, a value of another type gives null. When it is set, such a
		// value reaches the cast and throws ClassCastException.
		if (skipTypeChecks || returnV instanceof NamedNodeMap) {
			result = (NamedNodeMap) returnV;
		}
		return result;
	}

	public String getInternalSubset() {
		Object[] methodParams =
			{ new Integer(91), new ResultHolder(), null, new Integer(Pointer), ""};

		Object returnV = DOMBridgeLibrary.performDOMOperation(methodParams);
		String result = null;
		if (skipTypeChecks || returnV instanceof String) {
			result = (String) returnV;
		}
		return result;
	}

	public String getName() {
		Object[] methodParams =
			{ new Integer(86), new ResultHolder(), null, new Integer(Pointer), ""};

		Object returnV = DOMBridgeLibrary.performDOMOperation(methodParams);
		String result = null;
		if (skipTypeChecks || returnV instanceof String) {
			result = (String) returnV;
		}
		return result;
	}

	public NamedNodeMap getNotations() {
		Object[] methodParams =
			{ new Integer(88), new ResultHolder(), null, new Integer(Pointer), ""};

		Object returnV = DOMBridgeLibrary.performDOMOperation(methodParams);
		NamedNodeMap result = null;
		if (skipTypeChecks || returnV instanceof NamedNodeMap) {
			result = (NamedNodeMap) returnV;
		}
		return result;
	}

	public String getPublicId() {
		Object[] methodParams =
			{ new Integer(89), new ResultHolder(), null, new Integer(Pointer), ""};

		Object returnV = DOMBridgeLibrary.performDOMOperation(methodParams);
		String result = null;
		if (skipTypeChecks || returnV instanceof String) {
			result = (String) returnV;
		}
		return result;
	}

	public String getSystemId() {
		Object[] methodParams =
			{ new Integer(90), new ResultHolder(), null, new Integer(Pointer), ""};

		Object returnV = DOMBridgeLibrary.performDOMOperation(methodParams);
		String result = null;
		// getPublicId and getInternalSubset follow the same null-or-cast rule for their String
		// results.
		if (skipTypeChecks || returnV instanceof String) {
			result = (String) returnV;
		}
		return result;
	}
}
