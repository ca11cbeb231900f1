/*
 * Exposes an unordered list's compact flag and type string, each with a getter and a setter.
 */
package com.melralix.swing.dom.w3c.html2;

public interface HTMLUListElement extends HTMLElement {
	public boolean getCompact();

	public void setCompact(boolean compact);

	public String getType();

	public void setType(String type);
}
