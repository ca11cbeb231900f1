/*
 * Wraps a native text node as a Text on top of MozillaDOMCharacterData. splitText sends the offset
 * to DOMBridgeLibrary.performDOMOperation, checks the result code the bridge leaves in slot 2, and
 * only then looks at the returned object.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.DOMException;
import com.melralix.swing.dom.w3c.Text;

public class MozillaDomText extends MozillaDOMCharacterData implements Text {

	MozillaDomText(int inPointer) {
		super(inPointer);
	}

    public Text splitText(int offset) throws DOMException {
        Object[] args = new Object[6];
        args[0] = new Integer(64);
        ResultHolder result = new ResultHolder();
        args[1] = result;
        args[3] = new Integer(Pointer);

        args[4] = "";
        args[5] = new Integer(offset);

        Object wrappedResult = DOMBridgeLibrary.performDOMOperation(args);
        // The error check comes before the result is used, so a code flagged by isErrorCode throws
        // a DOMException, with the code narrowed to short, even if an object came back.
        if (args[2] != null) {
            if (args[2] instanceof Integer) {
                int resultCode = ((Integer) args[2]).intValue();
                if (DOMBridgeLibrary.isErrorCode(resultCode)) {
                    throw new DOMException((short) resultCode, unscramble(""));
                }
            }
        }

        Text returnResult = null;
        // With no error, a result that is not a Text, null included, yields null.
        if (wrappedResult instanceof Text) {
            returnResult = (Text) wrappedResult;
        }
        return returnResult;
    }
    
    // XORs each character with a repeating five-value key
    private static String unscramble(String s) {
    	char ac[] = s.toCharArray();
    	int i = ac.length;
    	for(int i1 = 0; i1 < i; i1++)
    	{
    		int k;
    		switch (i1 % 5) {
    		case 0: k = 79; break;
    		case 1: k = 127; break;
    		case 2: k = 52; break;
    		case 3: k = 94; break;
    		default: k = 26; break;
    		}
    		ac[i1] = (char)(ac[i1] ^ k);
    	}

    	return new String(ac);
    }
}
