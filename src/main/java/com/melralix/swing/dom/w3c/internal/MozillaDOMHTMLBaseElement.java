/*
 * Maps an HTML base element's href and target attributes onto DOMBridgeLibrary.performDOMOperation
 * requests that carry this node's Pointer value. Getters send codes 174 and 176 with an empty type
 * string. Each setter sends its getter's code plus one, with "S" and the value.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.html2.HTMLBaseElement;

public class MozillaDOMHTMLBaseElement extends MozillaDOMHTMLElement
    implements HTMLBaseElement
{

    /**
     * Package-private constructor; the pointer passes unchanged to the superclass.
     */
    MozillaDOMHTMLBaseElement(int pointer)
    {
        super(pointer);
    }

    public String getHref()
    {
        String result = null;
        Object response = DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(174), new ResultHolder(), null, new Integer(Pointer), ""
        });
        // A non-String response, null included, gives null. When MozillaDOMNode.skipTypeCheck is set, the cast
        // is done unchecked.
        if(MozillaDOMNode.skipTypeCheck || response instanceof String)
            result = (String)response;
        return result;
    }

    public String getTarget()
    {
        String result = null;
        Object response = DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(176), new ResultHolder(), null, new Integer(Pointer), ""
        });
        if(MozillaDOMNode.skipTypeCheck || response instanceof String)
            result = (String)response;
        return result;
    }

    public void setHref(String value)
    {
        // The response of a set request is discarded, so nothing here confirms the change.
        DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(175), new ResultHolder(), null, new Integer(Pointer), "S", value
        });
    }

    public void setTarget(String value)
    {
        DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(177), new ResultHolder(), null, new Integer(Pointer), "S", value
        });
    }

}
