/*
 * Exposes the top, right, bottom and left edges, each as a CSSPrimitiveValue.
 */
package com.melralix.swing.dom.w3c.css;

public interface Rect {
	public CSSPrimitiveValue getTop();

	public CSSPrimitiveValue getRight();

	public CSSPrimitiveValue getBottom();

	public CSSPrimitiveValue getLeft();
}
