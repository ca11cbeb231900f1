/*
 * Iterates nodes forward or backward, reports the root, show mask, filter and expansion flag it
 * holds, and can be detached.
 */
package com.melralix.swing.dom.w3c.traversal;

import com.melralix.swing.dom.w3c.DOMException;
import com.melralix.swing.dom.w3c.Node;

public interface NodeIterator {
	public Node getRoot();

	public int getWhatToShow();

	public NodeFilter getFilter();

	public boolean getExpandEntityReferences();

	public Node nextNode() throws DOMException;

	public Node previousNode() throws DOMException;

	public void detach();
}
