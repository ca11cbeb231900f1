/*
 * Declares a read-only view of a counter's identifier, list style and separator.
 */
package com.melralix.swing.dom.w3c.css;

public interface Counter {
	public String getIdentifier();

	public String getListStyle();

	public String getSeparator();
}
