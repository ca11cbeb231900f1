/*
 * A processing instruction node with a fixed target and data that can be replaced.
 */
package com.melralix.swing.dom.w3c;

public interface ProcessingInstruction extends Node {
	public String getTarget();

	public String getData();

	public void setData(String data) throws DOMException;
}
