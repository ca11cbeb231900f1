/*
 * Declares a CSSValue that holds an indexed sequence of further CSSValue items.
 */
package com.melralix.swing.dom.w3c.css;

public interface CSSValueList extends CSSValue {
	public int getLength();

	public CSSValue item(int index);
}
