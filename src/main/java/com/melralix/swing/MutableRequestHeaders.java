package com.melralix.swing;

import java.util.Vector;

/**
 * Holds the request headers of a network request before it is sent,
 * so that a listener can change them.
 */
public class MutableRequestHeaders {

	protected Vector headers = new Vector();

	/**
	 * Adds a header of the request as it stands (not marked as changed).
	 */
	public void addHeader(String name, String value) {
		headers.add(new RequestHeader(name, value));
	}

	/**
	 * Returns the header with this name, or null.
	 */
	public RequestHeader getHeader(String name) {
		for (int i = 0; i < headers.size(); i++) {
			RequestHeader header = (RequestHeader) headers.elementAt(i);
			if (header.getName().equalsIgnoreCase(name))
				return header;
		}
		return null;
	}

	/**
	 * Returns all the headers.
	 */
	public RequestHeader[] getHeaders() {
		RequestHeader[] result = new RequestHeader[headers.size()];
		headers.copyInto(result);
		return result;
	}

	/**
	 * Sets the value of a header, adding the header if the request has none by that name.
	 */
	public void setHeader(String name, String value) {
		RequestHeader header = getHeader(name);
		if (header != null) {
			header.setValue(value);
		} else {
			header = new RequestHeader(name, value);
			header.markChanged();
			headers.add(header);
		}
	}
}
