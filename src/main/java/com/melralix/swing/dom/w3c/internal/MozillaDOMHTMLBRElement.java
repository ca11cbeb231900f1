/*
 * Reads and writes an HTML br element's clear attribute through
 * DOMBridgeLibrary.performDOMOperation, the getter with code 370 and an empty type string, and the
 * setter with 371, "S" and the new value.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.html2.HTMLBRElement;

public class MozillaDOMHTMLBRElement extends MozillaDOMHTMLElement
    implements HTMLBRElement
{

    MozillaDOMHTMLBRElement(int pointer)
    {
        super(pointer);
    }

    public String getClear()
    {
        String result = null;
        Object response = DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(370), new ResultHolder(), null, new Integer(Pointer), ""
        });
        // A non-String response gives null unless MozillaDOMNode.skipTypeCheck is set, which skips the check.
        if(MozillaDOMNode.skipTypeCheck || response instanceof String)
            result = (String)response;
        return result;
    }

    public void setClear(String value)
    {
        // The returned Object is ignored, so the setter reports nothing back.
        DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(371), new ResultHolder(), null, new Integer(Pointer), "S", value
        });
    }

}
