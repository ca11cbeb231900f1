/*
 * Exposes the red, green and blue components, each as a CSSPrimitiveValue.
 */
package com.melralix.swing.dom.w3c.css;

public interface RGBColor {
	public CSSPrimitiveValue getRed();

	public CSSPrimitiveValue getGreen();

	public CSSPrimitiveValue getBlue();
}
