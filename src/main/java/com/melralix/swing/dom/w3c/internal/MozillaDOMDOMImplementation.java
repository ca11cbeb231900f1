/*
 * Carries out the DOM implementation calls by packing each request into an Object array and
 * passing it to DOMBridgeLibrary.performDOMOperation. Each array holds, in order, an operation
 * number, a fresh ResultHolder, a slot left null, this object's Pointer and a decoded string,
 * followed by the method's own arguments. The static flag MozillaDOMNode.skipTypeChecks is read
 * once per call and decides whether returned values are checked with instanceof before being cast.
 * After the call, the two create methods read slot 2 as an error code and can raise it as a
 * DOMException.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.DOMException;
import com.melralix.swing.dom.w3c.DOMImplementation;
import com.melralix.swing.dom.w3c.Document;
import com.melralix.swing.dom.w3c.DocumentType;

/**
 * DOMImplementation that forwards its calls to the native DOM through
 * DOMBridgeLibrary, using the wrapped pointer.
 */
public class MozillaDOMDOMImplementation extends MozillaDOMWRSupports implements DOMImplementation {

	/**
	 * The constructor is package-private, so wrappers are built only inside this package, and the
	 * pointer becomes the fourth array element of every call below.
	 */
	MozillaDOMDOMImplementation(int pointer) {
		super(pointer);
	}

	public Document createDocument(String namespaceURI, String qualifiedName, DocumentType doctype)
		throws DOMException {
		boolean skipTypeChecks = MozillaDOMNode.skipTypeChecks;
		// Slot 7 starts as null and is replaced with the doctype's native pointer only when type
		// checks are on.
		Object[] methodParams = { new Integer(102), new ResultHolder(), null, new Integer(Pointer), decodeString(""), namespaceURI, qualifiedName, null};
		if (!skipTypeChecks) {
			int pointer = 0;
			// A null doctype, or one that is not a MozillaDOMDocumentType, leaves pointer at 0, so
			// both are sent the same way.
			if (doctype != null) {
				boolean isMozillaDocType = doctype instanceof MozillaDOMDocumentType;
				if (!skipTypeChecks) {
					if (isMozillaDocType) {
						pointer = ((MozillaDOMNode) doctype).Pointer;
					}
				}
			}
			methodParams[7] = new Integer(pointer);
		}
		Object returnV = DOMBridgeLibrary.performDOMOperation(methodParams);
		Document result = null;
		if (!skipTypeChecks) {
			// A returned value of any other type leaves result null instead of failing the cast.
			if (returnV instanceof Document) {
				result = (Document) returnV;
			}
		}
		else {
			result = (Document)returnV;
		}
		if (skipTypeChecks || methodParams[2] != null) {
			boolean isInteger = methodParams[2] instanceof Integer;
			if (!skipTypeChecks) {
				if (isInteger) {
					// The error code is narrowed to short for DOMException, and it is thrown only
					// when isErrorCode accepts it.
					int errorCode = ((Integer) methodParams[2]).intValue();
					if (DOMBridgeLibrary.isErrorCode(errorCode)) {
						throw new DOMException((short) errorCode, decodeString(""));
					}
				}
			}
			else {
				int errorCode = isInteger ? 1 : 0;
				if (DOMBridgeLibrary.isErrorCode(errorCode)) {
					throw new DOMException((short) errorCode, decodeString(""));
				}					
			}
		}
		return result;
	}

	public DocumentType createDocumentType(String qualifiedName, String publicId, String systemId)
		throws DOMException {
		boolean skipTypeChecks = MozillaDOMNode.skipTypeChecks;

		// Unlike createDocument, this call takes no node argument, so the three strings are
		// appended as they are.
		Object[] methodParams = {
			new Integer(101),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			decodeString(""),
			qualifiedName,
			publicId,
			systemId };

		Object returnV = DOMBridgeLibrary.performDOMOperation(methodParams);
		DocumentType result = null;
		if (!skipTypeChecks) {
			if (returnV instanceof DocumentType) {
				result = (DocumentType)returnV;
			}
		}
		else {
			result = (DocumentType) returnV;
		}
		
		if (skipTypeChecks || methodParams[2] != null) {
			boolean isInteger = methodParams[2] instanceof Integer;
			if (!skipTypeChecks) {
				if (isInteger) {
					int errorCode = ((Integer) methodParams[2]).intValue();
					if (DOMBridgeLibrary.isErrorCode(errorCode)) {
						throw new DOMException((short) errorCode, decodeString(""));
					}
				}
			}
			else {
				int errorCode = isInteger ? 1 : 0;
				if (DOMBridgeLibrary.isErrorCode(errorCode)) {
					throw new DOMException((short) errorCode, decodeString(""));
				}					
			}
		}
		return result;
	}

	public boolean hasFeature(String feature, String version) {
		boolean skipTypeChecks = MozillaDOMNode.skipTypeChecks;
		Object[] methodParams =
			{ new Integer(100), new ResultHolder(), null, new Integer(Pointer), decodeString(""), feature, version };

		Object returnV = DOMBridgeLibrary.performDOMOperation(methodParams);
		boolean val = false;
		// With checks on, a nonzero Integer means true and a zero or non-Integer result means
		// false.
		boolean isInteger = returnV instanceof Integer;
		if (skipTypeChecks) {
			val = isInteger;
		}
		else if (isInteger) {
			val = ((Integer) returnV).intValue() != 0;
		}
		return val;
	}

	/**
	 * Decodes an obfuscated string literal by XOR-ing each character with a
	 * repeating five-value key.
	 */
	private static String decodeString(String s) {
		char[] chars = s.toCharArray();
		int length = chars.length;
		for (int i = 0; i < length; i++) {
			int index = i;
			char c = chars[index];
			int key;
			// The key repeats every five characters; for example, index 7 gives 7 % 5 = 2 and so
			// key 48. Because XOR is its own inverse, applying the same keys again restores the
			// input.
			switch (i % 5) {
				case 0:
					key = 62;
					break;
				case 1:
					key = 86;
					break;
				case 2:
					key = 48;
					break;
				case 3:
					key = 47;
					break;
				default:
					key = 116;
					break;
			}
			chars[index] = (char) (c ^ key);
		}
		return new String(chars);
	}
}
