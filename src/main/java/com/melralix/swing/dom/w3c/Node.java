/*
 * The base node type, giving a node's parent and the Document that owns it.
 */
package com.melralix.swing.dom.w3c;

public interface Node {
	public Node getParentNode();

	public Document getOwnerDocument();
}
