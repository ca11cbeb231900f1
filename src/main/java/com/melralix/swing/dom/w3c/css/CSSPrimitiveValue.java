/*
 * A single CSS value whose short getPrimitiveType code tells which typed accessor applies: a float
 * read or set with a unit code, a string, a counter, a rect or an RGB color. The float accessors
 * take the wanted unit as a separate short argument.
 */
package com.melralix.swing.dom.w3c.css;

import com.melralix.swing.dom.w3c.DOMException;

public interface CSSPrimitiveValue extends CSSValue {
	public short getPrimitiveType();

	public void setFloatValue(short unitType, float floatValue) throws DOMException;

	public float getFloatValue(short unitType) throws DOMException;

	public void setStringValue(short stringType, String stringValue) throws DOMException;

	public String getStringValue() throws DOMException;

	public Counter getCounterValue() throws DOMException;

	public Rect getRectValue() throws DOMException;

	public RGBColor getRGBColorValue() throws DOMException;
}
