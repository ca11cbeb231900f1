/*
 * Declares a CSS value that is read and written as text and carries a numeric value type.
 */
package com.melralix.swing.dom.w3c.css;

import com.melralix.swing.dom.w3c.DOMException;

public interface CSSValue {
	public String getCssText();

	public void setCssText(String cssText) throws DOMException;

	public short getCssValueType();
}
