package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.Document;
import com.melralix.swing.dom.w3c.Node;

/**
 * Base of all W3C node wrappers: a node of the page, known to the engine by Pointer.
 */
public class MozillaDOMNode extends MozillaDOMWRSupports implements Node {

	// One check flag, always false; the wrappers read it under these names. When true it
	// would turn off the result and status type checks.
	static boolean skipChecks = false;
	static boolean skipTypeChecks = skipChecks, skipTypeCheck = skipChecks, skipResultTypeCheck = skipChecks,
			bypassChecks = skipChecks;

	MozillaDOMNode(int pointer) {
		super(pointer);
	}

	public Node getParentNode() {
		Object wrappedResult = DOMBridgeLibrary.performDOMOperation(5, Pointer);
		if (wrappedResult instanceof Node)
			return (Node) wrappedResult;
		return null;
	}

	public Document getOwnerDocument() {
		Object wrappedResult = DOMBridgeLibrary.performDOMOperation(12, Pointer);
		if (wrappedResult instanceof Document)
			return (Document) wrappedResult;
		return null;
	}
}
