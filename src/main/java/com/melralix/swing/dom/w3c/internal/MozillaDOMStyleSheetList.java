/*
 * Wraps a native stylesheet list as a StyleSheetList: each method fills an argument array with an
 * operation code, a new ResultHolder and this object's Pointer, passes it to
 * DOMBridgeLibrary.performDOMOperation and accepts the returned object only if it has the expected
 * type.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.stylesheets.StyleSheet;
import com.melralix.swing.dom.w3c.stylesheets.StyleSheetList;

public class MozillaDOMStyleSheetList extends MozillaDOMWRSupports implements StyleSheetList {

	MozillaDOMStyleSheetList(int inPointer) {
		super(inPointer);
	}

    public int getLength() {
        Object[] args = new Object[5];
        args[0] = new Integer(760);
        ResultHolder result = new ResultHolder();
        args[1] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";

        Object wrappedResult = DOMBridgeLibrary.performDOMOperation(args);
        int returnResult = 0;
        // A null or non-Integer result gives 0, so callers see an empty list rather than an
        // exception.
        if (wrappedResult instanceof Integer) {
            returnResult = ((Integer) wrappedResult).intValue();
        }
        return returnResult;
    }

    public StyleSheet item(int index) {
        Object[] args = new Object[6]; 
        args[0] = new Integer(761);
        ResultHolder result = new ResultHolder();
        args[1] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";

        // Extra arguments start at slot 5; the index goes to the bridge without any range check on
        // the Java side.
        args[5] = new Integer(index);

        Object wrappedResult = DOMBridgeLibrary.performDOMOperation(args);
        StyleSheet returnResult = null;
        if (wrappedResult instanceof StyleSheet) {
            returnResult = (StyleSheet) wrappedResult;
        }
        return returnResult;
    }

}
