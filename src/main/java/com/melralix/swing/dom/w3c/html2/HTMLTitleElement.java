/*
 * Exposes the text of a title element as a readable and writable string.
 */
package com.melralix.swing.dom.w3c.html2;

public interface HTMLTitleElement extends HTMLElement {
	public String getText();

	public void setText(String text);
}
