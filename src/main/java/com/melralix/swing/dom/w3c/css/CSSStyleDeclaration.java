/*
 * A block of declarations that can be edited as a whole through its CSS text or one property at a
 * time, each value with an optional priority string.
 */
package com.melralix.swing.dom.w3c.css;

import com.melralix.swing.dom.w3c.DOMException;

public interface CSSStyleDeclaration {
	public String getCssText();

	public void setCssText(String cssText) throws DOMException;

	public String getPropertyValue(String propertyName);

	public CSSValue getPropertyCSSValue(String propertyName);

	public String removeProperty(String propertyName) throws DOMException;

	public String getPropertyPriority(String propertyName);

	public void setProperty(String propertyName, String value, String priority) throws DOMException;

	public int getLength();

	/**
	 * Returns the property name at an index below getLength, not its value.
	 */
	public String item(int index);

	public CSSRule getParentRule();
}
