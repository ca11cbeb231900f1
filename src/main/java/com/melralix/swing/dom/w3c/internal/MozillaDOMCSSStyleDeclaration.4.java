package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.DOMException;
import com.melralix.swing.dom.w3c.css.CSS2Properties;
import com.melralix.swing.dom.w3c.css.CSSStyleDeclaration;

public class MozillaDOMCSSStyleDeclaration extends MozillaDOMWRSupports implements CSSStyleDeclaration, CSS2Properties {

	public String getWidth() {
		Object retVal = DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(
				1017), new ResultHolder(),
				null, new Integer(Pointer), ""});
		return retVal instanceof String ? (String) retVal : null;
	}

	public String getWordSpacing() {
		Object retVal = DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(
				1019), new ResultHolder(),
				null, new Integer(Pointer), ""});
		return retVal instanceof String ? (String) retVal : null;
	}

	public String getZIndex() {
		Object retVal = DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(
				1021), new ResultHolder(),
				null, new Integer(Pointer), ""});
		return retVal instanceof String ? (String) retVal : null;
	}

	public void setAzimuth(String __value) throws DOMException {
		Object results[] = {new Integer(
				780), new ResultHolder(), null, new Integer(Pointer), "", __value};
		DOMBridgeLibrary.performDOMOperation(results);

		// the native side leaves an error code in slot 2
		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	public void setBackground(String __value) throws DOMException {
		Object results[] = {new Integer(
				782), new ResultHolder(), null, new Integer(Pointer), "", __value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	public void setBackgroundAttachment(String __value) throws DOMException {
		Object results[] = {new Integer(
				784), new ResultHolder(), null, new Integer(Pointer),
				"", __value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	public void setBackgroundColor(String __value) throws DOMException {
		Object results[] = {new Integer(
				786), new ResultHolder(), null, new Integer(Pointer),
				"", __value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	public void setBackgroundImage(String __value) throws DOMException {
		Object results[] = {new Integer(
				788), new ResultHolder(), null, new Integer(Pointer), "",
				__value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	public void setBackgroundPosition(String __value) throws DOMException {
		Object results[] = {new Integer(
				790), new ResultHolder(), null, new Integer(Pointer),
				"", __value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	public void setBackgroundRepeat(String __value) throws DOMException {
		Object results[] = {new Integer(
				792), new ResultHolder(), null, new Integer(Pointer),
				"", __value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	public void setBorder(String __value) throws DOMException {
		Object results[] = {new Integer(
				794), new ResultHolder(), null, new Integer(Pointer), "", __value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	public void setBorderBottom(String __value) throws DOMException {
		Object results[] = {new Integer(
				808), new ResultHolder(), null, new Integer(Pointer), "",
				__value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	public void setBorderBottomColor(String __value) throws DOMException {
		Object results[] = {new Integer(
				816), new ResultHolder(), null, new Integer(Pointer),
				"", __value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	public void setBorderBottomStyle(String __value) throws DOMException {
		Object results[] = {new Integer(
				824), new ResultHolder(), null, new Integer(Pointer),
				"", __value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	public void setBorderBottomWidth(String __value) throws DOMException {
		Object results[] = {new Integer(
				832), new ResultHolder(), null, new Integer(Pointer),
				"", __value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	public void setBorderCollapse(String __value) throws DOMException {
		Object results[] = {new Integer(
				796), new ResultHolder(), null, new Integer(Pointer), "",
				__value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	public void setBorderColor(String __value) throws DOMException {
		Object results[] = {new Integer(
				798), new ResultHolder(), null, new Integer(Pointer), "",
				__value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	public void setBorderLeft(String __value) throws DOMException {
		Object results[] = {new Integer(
				810), new ResultHolder(), null, new Integer(Pointer), "",
				__value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	public void setBorderLeftColor(String __value) throws DOMException {
		Object results[] = {new Integer(
				818), new ResultHolder(), null, new Integer(Pointer), "",
				__value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	public void setBorderLeftStyle(String __value) throws DOMException {
		Object results[] = {new Integer(
				826), new ResultHolder(), null, new Integer(Pointer), "",
				__value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	public void setBorderLeftWidth(String __value) throws DOMException {
		Object results[] = {new Integer(
				834), new ResultHolder(), null, new Integer(Pointer), "",
				__value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	public void setBorderRight(String __value) throws DOMException {
		Object results[] = {new Integer(
				806), new ResultHolder(), null, new Integer(Pointer), "",
				__value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	public void setBorderRightColor(String __value) throws DOMException {
		Object results[] = {new Integer(
				814), new ResultHolder(), null, new Integer(Pointer), "",
				__value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	public void setBorderRightStyle(String __value) throws DOMException {
		Object results[] = {new Integer(
				822), new ResultHolder(), null, new Integer(Pointer), "",
				__value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	public void setBorderRightWidth(String __value) throws DOMException {
		Object results[] = {new Integer(
				830), new ResultHolder(), null, new Integer(Pointer), "",
				__value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	public void setBorderSpacing(String __value) throws DOMException {
		Object results[] = {new Integer(
				800), new ResultHolder(), null, new Integer(Pointer), "",
				__value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

}
