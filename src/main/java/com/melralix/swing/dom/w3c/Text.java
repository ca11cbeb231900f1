/*
 * A text node that splitText divides at an offset, returning a Text.
 */
package com.melralix.swing.dom.w3c;

public interface Text extends CharacterData {
	public Text splitText(int offset) throws DOMException;
}
