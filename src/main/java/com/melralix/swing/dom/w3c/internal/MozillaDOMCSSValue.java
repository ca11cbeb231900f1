/*
 * Reads and writes a CSS value's text and reads its value type through
 * DOMBridgeLibrary.performDOMOperation, with each call naming an operation code and the inherited
 * Pointer handle. The reads give null or 0 when the bridge hands back an unexpected type. Only the
 * text setter checks slot 2 for an error code and raises DOMException.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.DOMException;
import com.melralix.swing.dom.w3c.css.CSSValue;

public class MozillaDOMCSSValue extends MozillaDOMWRSupports implements CSSValue {

	/**
	 * Package-private, so only code in this package or a subclass can create instances.
	 */
	MozillaDOMCSSValue(int iPointer) {
		super(iPointer);
	}

	public String getCssText() {
		boolean fNoInline = false;

		Object[] aParams = { new Integer(1040), new ResultHolder(), null,
				new Integer(Pointer), ""

		};

		Object oResult = DOMBridgeLibrary.performDOMOperation(aParams);
		if (fNoInline || oResult instanceof String) {
			return (String) oResult;
		}
		return null;

	}
	public short getCssValueType() {
		boolean fNoInline = false;

		Object[] aParams = { new Integer(1042), new ResultHolder(), null,
				new Integer(Pointer), ""

		};

		Object oResult = DOMBridgeLibrary.performDOMOperation(aParams);
		int iReturn = 0;
		if (fNoInline || oResult instanceof Integer) {
			iReturn = ((Integer) oResult).intValue();

		}

		// Narrowing to short keeps only the low 16 bits, so a bridge value of 65537 would come
		// back as 1; a result that is not an Integer also comes back as 0.
		return (short) iReturn;

	}
	public void setCssText(String cssText) throws DOMException {
		boolean fNoInline = false;

		Object[] aParams = { new Integer(1041), new ResultHolder(), null,
				new Integer(Pointer), "", cssText

		};

		DOMBridgeLibrary.performDOMOperation(aParams);
		// Slot 2 is the only failure signal for the setter; a null slot or one that is not an
		// Integer lets the call return normally.
		if (fNoInline || aParams[2] != null && aParams[2] instanceof Integer) {
			int iError = ((Integer) aParams[2]).intValue();
			if (fNoInline || DOMBridgeLibrary.isErrorCode(iError))
				throw new DOMException((short) iError, xorDecodeString(""));
		}
		return;

	}

	/** * Used to cloak Strings */
	private static String xorDecodeString(String sString) {
		boolean fNoInline = false;
		char[] acChars = sString.toCharArray();
		int iLength = acChars.length;
		for (int iCounter = 0; fNoInline || iCounter < iLength; iCounter++) {
			int iChar = acChars[iCounter];
			int iKey = 0;
			// These five keys differ from the sibling classes' tables, so this helper reverses
			// only strings XORed with this same key cycle.
			switch (iCounter % 5) {
			case 0:
				iKey = 0x25;
				break;
			case 1:
				iKey = 0x6b;
				break;
			case 2:
				iKey = 0x77;
				break;
			case 3:
				iKey = 0x13;
				break;
			default:
				iKey = 0x4c;
			}
			acChars[iCounter] = (char) (iChar ^ iKey);
		}

		return new String(acChars);
	}

}
