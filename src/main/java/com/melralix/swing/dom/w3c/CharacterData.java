/*
 * A DOM node holding a text string that can be read whole or in part and edited by appending,
 * inserting, deleting or replacing.
 */
package com.melralix.swing.dom.w3c;

public interface CharacterData extends Node {
	public String getData() throws DOMException;

	public void setData(String data) throws DOMException;

	public int getLength();

	public String substringData(int offset, int count) throws DOMException;

	public void appendData(String arg) throws DOMException;

	public void insertData(int offset, String arg) throws DOMException;

	public void deleteData(int offset, int count) throws DOMException;

	/**
	 * Offset and count index the string from getData, and getLength bounds them.
	 */
	public void replaceData(int offset, int count, String arg) throws DOMException;
}
