/*
 * The rules of a sheet, read by an index below getLength.
 */
package com.melralix.swing.dom.w3c.css;

public interface CSSRuleList {
	public int getLength();

	public CSSRule item(int index);
}
