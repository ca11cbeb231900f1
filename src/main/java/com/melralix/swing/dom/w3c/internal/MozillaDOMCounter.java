/*
 * Reads a CSS counter's identifier, list style and separator, each through one
 * DOMBridgeLibrary.performDOMOperation call with its own operation code and the inherited Pointer
 * handle. All three return null whenever the bridge result is not a String. None of them reads
 * slot 2 for an error code or throws DOMException itself.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.css.Counter;

public class MozillaDOMCounter extends MozillaDOMWRSupports implements Counter {

	MozillaDOMCounter(int iPointer) {
		// Package-private, so only code in this package or a subclass creates counter wrappers.
		super(iPointer);
	}

	public String getIdentifier() {
		boolean fNoInline = false;

		Object[] aParams = { new Integer(776), new ResultHolder(), null,
				new Integer(Pointer), ""

		};

		Object oResult = DOMBridgeLibrary.performDOMOperation(aParams);
		if (fNoInline || oResult instanceof String) {
			return (String) oResult;
		}
		return null;

	}
	public String getListStyle() {
		boolean fNoInline = false;

		Object[] aParams = { new Integer(777), new ResultHolder(), null,
				new Integer(Pointer), ""

		};

		Object oResult = DOMBridgeLibrary.performDOMOperation(aParams);
		if (fNoInline || oResult instanceof String) {
			return (String) oResult;
		}
		return null;

	}
	public String getSeparator() {
		boolean fNoInline = false;

		Object[] aParams = { new Integer(778), new ResultHolder(), null,
				new Integer(Pointer), ""

		};

		Object oResult = DOMBridgeLibrary.performDOMOperation(aParams);
		if (fNoInline || oResult instanceof String) {
			return (String) oResult;
		}
		return null;

	}

}
