package com.melralix.swing.dom.w3c;

public class DOMException extends RuntimeException {

	public DOMException(short code, String message) {
		super(message);
		this.code = code;
	}

	// An integer indicating the type of error (W3C ExceptionCode).
	public short code;
}
