/*
 * Wraps a native UI event as a UIEvent on top of MozillaDOMEvent, forwarding each call to
 * DOMBridgeLibrary.performDOMOperation with this event's Pointer. The getters keep the returned
 * object only if it has the expected type, and initUIEvent sends its arguments as integers and
 * strings without reading any result.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.events.UIEvent;
import com.melralix.swing.dom.w3c.views.AbstractView;

public class MozillaDOMUIEvent extends MozillaDOMEvent implements UIEvent {

	MozillaDOMUIEvent(int inPointer) {
		super(inPointer);
	}

    public int getDetail() {
        Object[] args = new Object[5];
        args[0] = new Integer(1100);
        ResultHolder result = new ResultHolder();
        args[1] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";

        Object wrappedResult = DOMBridgeLibrary.performDOMOperation(args);
        int returnResult = 0;
        // A missing or non-Integer result gives a detail of 0.
        if (wrappedResult instanceof Integer) {
            returnResult = ((Integer) wrappedResult).intValue();
        }
        return returnResult;
    }

    public AbstractView getView() {
        Object[] args = new Object[5];
        args[0] = new Integer(1099);
        ResultHolder result = new ResultHolder();
        args[1] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";

        Object wrappedResult = DOMBridgeLibrary.performDOMOperation(args);
        AbstractView returnResult = null;
        if (wrappedResult instanceof AbstractView) {
            returnResult = (AbstractView) wrappedResult;
        }
        return returnResult;
    }

    public void initUIEvent(String typeArg, boolean canBubbleArg, boolean cancelableArg, AbstractView view, int detailArg) {
        Object[] args = new Object[10]; 
        args[0] = new Integer(1101);
        ResultHolder result = new ResultHolder();
        args[1] = result;
        args[3] = new Integer(Pointer);

        args[4] = unscramble("");
        args[5] = typeArg;

        // Booleans cross the bridge as integers: true is sent as 1 and false as 0.
        args[6] = new Integer(canBubbleArg ? 1 : 0);

        args[7] = new Integer(cancelableArg ? 1 : 0);

        // A null view, or one that is not a MozillaDOMAbstractView, goes across as pointer 0.
        int viewPointer = 0;
        if (view != null) {
            if (view instanceof MozillaDOMAbstractView) {
                viewPointer = ((MozillaDOMAbstractView) view).Pointer;
            }
        }
        args[8] = new Integer(viewPointer);

        args[9] = new Integer(detailArg);

        // Neither the return value nor slot 2 is checked, so a failed initialization raises
        // nothing here.
        DOMBridgeLibrary.performDOMOperation(args);
    }


	// XORs each character with a repeating five-value key
	private static String unscramble(String str) {
		char[] ac = str.toCharArray();
		int i = ac.length;
		for(int i1 = 0; i1 < i; i1++)
		{
			int k;
			// The index mod 5 selects the key; for example, index 6 gives case 1 and key 113.
			switch (i1 % 5) {
			case 0: k = 46; break;
			case 1: k = 113; break;
			case 2: k = 72; break;
			case 3: k = 47; break;
			default: k = 75; break;
			}
			ac[i1] = (char)(ac[i1] ^ k);
		}

		return new String(ac);
	}

}
