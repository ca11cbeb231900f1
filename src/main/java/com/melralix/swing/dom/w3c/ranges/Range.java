/*
 * Declares a range between two boundary points, each a container node plus an int offset, with
 * getters for both ends, the collapsed flag and the common ancestor. Setters move either end to an
 * offset or relative to a node. Further operations collapse the range, select a node or its
 * contents, compare boundaries, delete, extract or clone the contents, insert or surround, clone
 * the range and detach it.
 */
package com.melralix.swing.dom.w3c.ranges;

import com.melralix.swing.dom.w3c.DOMException;
import com.melralix.swing.dom.w3c.DocumentFragment;
import com.melralix.swing.dom.w3c.Node;

public interface Range {
	public Node getStartContainer() throws DOMException;

	public int getStartOffset() throws DOMException;

	public Node getEndContainer() throws DOMException;

	public int getEndOffset() throws DOMException;

	public boolean getCollapsed() throws DOMException;

	public Node getCommonAncestorContainer() throws DOMException;

	public void setStart(Node refNode, int offset) throws RangeException, DOMException;

	public void setEnd(Node refNode, int offset) throws RangeException, DOMException;

	public void setStartBefore(Node refNode) throws RangeException, DOMException;

	public void setStartAfter(Node refNode) throws RangeException, DOMException;

	public void setEndBefore(Node refNode) throws RangeException, DOMException;

	public void setEndAfter(Node refNode) throws RangeException, DOMException;

	public void collapse(boolean toStart) throws DOMException;

	public void selectNode(Node refNode) throws RangeException, DOMException;

	public void selectNodeContents(Node refNode) throws RangeException, DOMException;

	public short compareBoundaryPoints(short how, Range sourceRange) throws DOMException;

	public void deleteContents() throws DOMException;

	public DocumentFragment extractContents() throws DOMException;

	public DocumentFragment cloneContents() throws DOMException;

	public void insertNode(Node newNode) throws DOMException, RangeException;

	public void surroundContents(Node newParent) throws DOMException, RangeException;

	public Range cloneRange() throws DOMException;

	/**
	 * Redeclaring Object.toString with a throws clause compiles only if DOMException is unchecked,
	 * so callers are not forced to catch it.
	 */
	public String toString() throws DOMException;

	public void detach() throws DOMException;
}
