/*
 * A selector paired with the declaration block that getStyle returns.
 */
package com.melralix.swing.dom.w3c.css;

import com.melralix.swing.dom.w3c.DOMException;

public interface CSSStyleRule extends CSSRule {
	public String getSelectorText();

	public void setSelectorText(String selectorText) throws DOMException;

	public CSSStyleDeclaration getStyle();
}
