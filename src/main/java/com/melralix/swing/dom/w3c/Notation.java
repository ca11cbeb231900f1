/*
 * A notation node exposing its public and system identifiers.
 */
package com.melralix.swing.dom.w3c;

public interface Notation extends Node {
	public String getPublicId();

	public String getSystemId();
}
