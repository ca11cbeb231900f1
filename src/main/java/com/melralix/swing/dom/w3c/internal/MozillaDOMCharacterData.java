/*
 * Wraps a node's character data so that reads, the length, substrings and in-place edits each go
 * through DOMBridgeLibrary.performDOMOperation. Each call carries its own operation code, the
 * inherited Pointer handle, and its arguments placed after slot 4. Every method except getLength
 * reads slot 2 after the call and throws DOMException when DOMBridgeLibrary.isErrorCode accepts
 * the code there. Getters that also return data run this error check before the type check.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.CharacterData;
import com.melralix.swing.dom.w3c.DOMException;

public class MozillaDOMCharacterData extends MozillaDOMNode implements CharacterData {
	/**
	 * Package-private; subclasses such as the comment wrapper reach it through super.
	 */
	MozillaDOMCharacterData(int iPointer) {
		super(iPointer);
	}

	public String getData() throws DOMException {
		boolean fNoInline = false;

		Object[] aParams = { new Integer(56), new ResultHolder(), null,
				new Integer(Pointer), ""

		};

		Object oResult = DOMBridgeLibrary.performDOMOperation(aParams);
		// The error check comes before the type check, so a flagged code throws even if a String
		// was also returned.
		if (fNoInline || aParams[2] != null && aParams[2] instanceof Integer) {
			int iError = ((Integer) aParams[2]).intValue();
			if (fNoInline || DOMBridgeLibrary.isErrorCode(iError))
				throw new DOMException((short) iError, xorDecodeString(""));
		}
		if (fNoInline || oResult instanceof String) {
			return (String) oResult;
		}
		return null;

	}
	public void setData(String data) throws DOMException {
		boolean fNoInline = false;

		Object[] aParams = { new Integer(57), new ResultHolder(), null,
				new Integer(Pointer), "", data

		};

		DOMBridgeLibrary.performDOMOperation(aParams);
		if (fNoInline || aParams[2] != null && aParams[2] instanceof Integer) {
			int iError = ((Integer) aParams[2]).intValue();
			if (fNoInline || DOMBridgeLibrary.isErrorCode(iError))
				throw new DOMException((short) iError, xorDecodeString(""));
		}
		return;

	}
	public int getLength() {
		boolean fNoInline = false;

		Object[] aParams = { new Integer(58), new ResultHolder(), null,
				new Integer(Pointer), ""

		};

		Object oResult = DOMBridgeLibrary.performDOMOperation(aParams);
		int iReturn = 0;
		// Unlike the other members, getLength reads no error slot, so a failed length query shows
		// up only as 0.
		if (fNoInline || oResult instanceof Integer) {
			iReturn = ((Integer) oResult).intValue();

		}

		return iReturn;

	}
	public String substringData(int offset, int count) throws DOMException {
		boolean fNoInline = false;

		// offset and count are boxed as they are; there is no range check on the Java side, so
		// negative or oversized values reach the bridge unchanged.
		Object[] aParams = { new Integer(59), new ResultHolder(), null,
				new Integer(Pointer), xorDecodeString(""), new Integer(offset), new Integer(count)

		};

		Object oResult = DOMBridgeLibrary.performDOMOperation(aParams);
		if (fNoInline || aParams[2] != null && aParams[2] instanceof Integer) {
			int iError = ((Integer) aParams[2]).intValue();
			if (fNoInline || DOMBridgeLibrary.isErrorCode(iError))
				throw new DOMException((short) iError, xorDecodeString(""));
		}
		if (fNoInline || oResult instanceof String) {
			return (String) oResult;
		}
		return null;

	}
	public void appendData(String arg) throws DOMException {
		boolean fNoInline = false;

		Object[] aParams = { new Integer(60), new ResultHolder(), null,
				new Integer(Pointer), "", arg

		};

		DOMBridgeLibrary.performDOMOperation(aParams);
		if (fNoInline || aParams[2] != null && aParams[2] instanceof Integer) {
			int iError = ((Integer) aParams[2]).intValue();
			if (fNoInline || DOMBridgeLibrary.isErrorCode(iError))
				throw new DOMException((short) iError, xorDecodeString(""));
		}
		return;

	}
	public void insertData(int offset, String arg) throws DOMException {
		boolean fNoInline = false;

		// Offset comes before the text in the array, following the parameter order.
		Object[] aParams = { new Integer(61), new ResultHolder(), null,
				new Integer(Pointer), xorDecodeString(""), new Integer(offset), arg

		};

		DOMBridgeLibrary.performDOMOperation(aParams);
		if (fNoInline || aParams[2] != null && aParams[2] instanceof Integer) {
			int iError = ((Integer) aParams[2]).intValue();
			if (fNoInline || DOMBridgeLibrary.isErrorCode(iError))
				throw new DOMException((short) iError, xorDecodeString(""));
		}
		return;

	}
	public void deleteData(int offset, int count) throws DOMException {
		boolean fNoInline = false;

		// Same offset and count layout as substringData; only the operation code differs, and
		// nothing is returned.
		Object[] aParams = { new Integer(62), new ResultHolder(), null,
				new Integer(Pointer), xorDecodeString(""), new Integer(offset), new Integer(count)

		};

		DOMBridgeLibrary.performDOMOperation(aParams);
		if (fNoInline || aParams[2] != null && aParams[2] instanceof Integer) {
			int iError = ((Integer) aParams[2]).intValue();
			if (fNoInline || DOMBridgeLibrary.isErrorCode(iError))
				throw new DOMException((short) iError, xorDecodeString(""));
		}
		return;

	}
	public void replaceData(int offset, int count, String arg) throws DOMException {
		boolean fNoInline = false;

		// Arguments go in as offset, count and then the replacement text, so replacing 2 chars at
		// offset 3 sends 3, 2 and the string after the handle and string slots.
		Object[] aParams = { new Integer(63), new ResultHolder(), null,
				new Integer(Pointer), xorDecodeString(""), new Integer(offset), new Integer(count), arg

		};

		DOMBridgeLibrary.performDOMOperation(aParams);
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
			// Same five-position key cycle with its own key values; index 5 wraps back to the
			// remainder-0 key.
			switch (iCounter % 5) {
			case 0:
				iKey = 0x37;
				break;
			case 1:
				iKey = 0x54;
				break;
			case 2:
				iKey = 0x20;
				break;
			case 3:
				iKey = 0x2a;
				break;
			default:
				iKey = 0x41;
			}
			acChars[iCounter] = (char) (iChar ^ iKey);
		}

		return new String(acChars);
	}

}
