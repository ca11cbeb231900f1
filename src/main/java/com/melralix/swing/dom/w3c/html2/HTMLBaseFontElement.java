/*
 * Exposes color and face as string properties, and size as an int property, of a base-font
 * element.
 */
package com.melralix.swing.dom.w3c.html2;

public interface HTMLBaseFontElement extends HTMLElement {
	public String getColor();

	public void setColor(String color);

	public String getFace();

	public void setFace(String face);

	public int getSize();

	public void setSize(int size);
}
