/*
 * Walks from a settable current node to the parent, the first or last child, the siblings, or the
 * previous and next node, and reports the root, show mask, filter and expansion flag. Of all these
 * members, only setCurrentNode declares a DOMException.
 */
package com.melralix.swing.dom.w3c.traversal;

import com.melralix.swing.dom.w3c.DOMException;
import com.melralix.swing.dom.w3c.Node;

public interface TreeWalker {
	public Node getRoot();

	public int getWhatToShow();

	public NodeFilter getFilter();

	public boolean getExpandEntityReferences();

	public Node getCurrentNode();

	public void setCurrentNode(Node currentNode) throws DOMException;

	public Node parentNode();

	public Node firstChild();

	public Node lastChild();

	public Node previousSibling();

	public Node nextSibling();

	public Node previousNode();

	public Node nextNode();
}
