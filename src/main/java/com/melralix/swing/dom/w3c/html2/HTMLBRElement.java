/*
 * Exposes the clear attribute of a line-break element as a string property.
 */
package com.melralix.swing.dom.w3c.html2;

public interface HTMLBRElement extends HTMLElement {
	public String getClear();

	public void setClear(String clear);
}
