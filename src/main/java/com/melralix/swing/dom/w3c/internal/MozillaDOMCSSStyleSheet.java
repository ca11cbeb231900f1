/*
 * Exposes a style sheet's rule operations by packing each call into an Object array for
 * DOMBridgeLibrary.performDOMOperation, keyed by an operation code and the inherited Pointer
 * handle. Getters return the bridge result only when it has the expected type, and null or 0
 * otherwise. The rule mutators also read an error code from slot 2 of the same array and raise
 * DOMException when DOMBridgeLibrary.isErrorCode accepts it.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.DOMException;
import com.melralix.swing.dom.w3c.css.CSSRule;
import com.melralix.swing.dom.w3c.css.CSSRuleList;
import com.melralix.swing.dom.w3c.css.CSSStyleSheet;

public class MozillaDOMCSSStyleSheet extends MozillaDOMStyleSheet implements CSSStyleSheet {

	public MozillaDOMCSSStyleSheet(int iPointer) {
		super(iPointer);
	}
	public void deleteRule(int index) throws DOMException {
		boolean fNoInline = false;

		// Every call here uses the same array layout: operation code, a fresh ResultHolder, an
		// empty slot 2 that the code reads back as the error code, the handle as an Integer, a
		// string, then the method's own arguments.
		Object[] aParams = { new Integer(1054), new ResultHolder(), null, new Integer(
				Pointer), "", new Integer(index)

		};

		DOMBridgeLibrary.performDOMOperation(aParams);
		// The method returns nothing that could carry a failure, so slot 2 is checked after the
		// call; if the slot is null or not an Integer, nothing is thrown.
		if (fNoInline || aParams[2] != null && aParams[2] instanceof Integer) {
			int iError = ((Integer) aParams[2]).intValue();
			// The int code is narrowed to short for the DOMException constructor, so only codes
			// within short range keep their value.
			if (fNoInline || DOMBridgeLibrary.isErrorCode(iError))
				throw new DOMException((short) iError, xorDecodeString(""));
		}
		return;

	}
	public CSSRuleList getCssRules() {
		boolean fNoInline = false;

		Object[] aParams = { new Integer(1052), new ResultHolder(), null, new Integer(
				Pointer), ""

		};

		Object oResult = DOMBridgeLibrary.performDOMOperation(aParams);
		// Any result that is not a CSSRuleList gives null, and this getter never reads slot 2.
		if (fNoInline || oResult instanceof CSSRuleList) {
			return (CSSRuleList) oResult;
		}
		return null;

	}
	public CSSRule getOwnerRule() {
		boolean fNoInline = false;

		Object[] aParams = { new Integer(1051), new ResultHolder(), null, new Integer(
				Pointer), ""

		};

		Object oResult = DOMBridgeLibrary.performDOMOperation(aParams);
		if (fNoInline || oResult instanceof CSSRule) {
			return (CSSRule) oResult;
		}
		return null;

	}
	public int insertRule(String rule, int index) throws DOMException {
		boolean fNoInline = false;

		Object[] aParams = { new Integer(1053), new ResultHolder(), null, new Integer(
				Pointer), xorDecodeString(""), rule, new Integer(index)

		};

		Object oResult = DOMBridgeLibrary.performDOMOperation(aParams);
		int iReturn = 0;
		// A non-Integer result leaves iReturn at 0, and the error check below still runs, so a
		// flagged code throws even after a result was read.
		if (fNoInline || oResult instanceof Integer) {
			iReturn = ((Integer) oResult).intValue();

		}

		if (fNoInline || aParams[2] != null && aParams[2] instanceof Integer) {
			int iError = ((Integer) aParams[2]).intValue();
			if (fNoInline || DOMBridgeLibrary.isErrorCode(iError))
				throw new DOMException((short) iError, xorDecodeString(""));
		}
		return iReturn;

	}

	/** * Used to cloak Strings */
	private static String xorDecodeString(String sString) {
		boolean fNoInline = false;
		char[] acChars = sString.toCharArray();
		int iLength = acChars.length;
		for (int iCounter = 0; fNoInline || iCounter < iLength; iCounter++) {
			int iChar = acChars[iCounter];
			int iKey = 0;
			// Each char is XORed with one of five keys chosen by its position modulo 5, so index 7
			// uses the remainder-2 key; XOR with the same key cycle again gives back the input.
			switch (iCounter % 5) {
			case 0:
				iKey = 0x35;
				break;
			case 1:
				iKey = 0x5e;
				break;
			case 2:
				iKey = 0x30;
				break;
			case 3:
				iKey = 0x65;
				break;
			default:
				iKey = 0x1a;
			}
			acChars[iCounter] = (char) (iChar ^ iKey);
		}

		return new String(acChars);
	}

}
