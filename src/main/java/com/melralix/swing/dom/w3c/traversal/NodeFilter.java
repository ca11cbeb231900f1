/*
 * Declares one callback that judges a node and answers with a short code.
 */
package com.melralix.swing.dom.w3c.traversal;

import com.melralix.swing.dom.w3c.Node;

public interface NodeFilter {
	public short acceptNode(Node n);
}
