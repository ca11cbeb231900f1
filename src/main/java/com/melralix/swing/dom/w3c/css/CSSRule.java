/*
 * A style sheet rule with a short type code and CSS text, linked to its sheet and to any enclosing
 * rule.
 */
package com.melralix.swing.dom.w3c.css;

import com.melralix.swing.dom.w3c.DOMException;

public interface CSSRule {
	public short getType();

	public String getCssText();

	public void setCssText(String cssText) throws DOMException;

	public CSSStyleSheet getParentStyleSheet();

	public CSSRule getParentRule();
}
