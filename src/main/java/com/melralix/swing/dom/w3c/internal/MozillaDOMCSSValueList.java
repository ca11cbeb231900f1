/*
 * Adds indexed access on top of the CSS value wrapper, asking the bridge through the inherited
 * Pointer handle for the entry count and for one entry by index.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.css.CSSValue;
import com.melralix.swing.dom.w3c.css.CSSValueList;

public class MozillaDOMCSSValueList extends MozillaDOMCSSValue implements CSSValueList {

	public MozillaDOMCSSValueList(int iPointer) {
		super(iPointer);
	}

	public int getLength() {
		boolean fNoInline = false;

		Object[] aParams = { new Integer(1079), new ResultHolder(), null,
				new Integer(Pointer), ""

		};

		Object oResult = DOMBridgeLibrary.performDOMOperation(aParams);
		int iReturn = 0;
		if (fNoInline || oResult instanceof Integer) {
			iReturn = ((Integer) oResult).intValue();

		}

		return iReturn;

	}
	public CSSValue item(int index) {
		boolean fNoInline = false;

		Object[] aParams = { new Integer(1080), new ResultHolder(), null,
				new Integer(Pointer), "", new Integer(index)

		};

		Object oResult = DOMBridgeLibrary.performDOMOperation(aParams);
		// Any result that is not a CSSValue gives null, whatever the index; slot 2 is never read
		// here, so no DOMException comes from this method itself.
		if (fNoInline || oResult instanceof CSSValue) {
			return (CSSValue) oResult;
		}
		return null;

	}

}
