/*
 * A list of nodes read by an index below getLength.
 */
package com.melralix.swing.dom.w3c;

public interface NodeList {
	public Node item(int index);

	public int getLength();
}
