/*
 * Wraps an HTML basefont element's color, face and size attributes as calls to
 * DOMBridgeLibrary.performDOMOperation, each keyed by an operation code and this node's Pointer
 * value. The two String getters keep a String response, while getSize expects an Integer. Each
 * setter uses the code one above its getter and marks its value type as "S" or "I".
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.html2.HTMLBaseFontElement;

public class MozillaDOMHTMLBaseFontElement extends MozillaDOMHTMLElement
    implements HTMLBaseFontElement
{

    MozillaDOMHTMLBaseFontElement(int pointer)
    {
        super(pointer);
    }

    public String getColor()
    {
        String result = null;
        Object response = DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(372), new ResultHolder(), null, new Integer(Pointer), ""
        });
        // A non-String response gives null unless MozillaDOMNode.skipTypeCheck is set, in which case the cast
        // is done unchecked.
        if(MozillaDOMNode.skipTypeCheck || response instanceof String)
            result = (String)response;
        return result;
    }

    public String getFace()
    {
        String result = null;
        Object response = DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(374), new ResultHolder(), null, new Integer(Pointer), ""
        });
        if(MozillaDOMNode.skipTypeCheck || response instanceof String)
            result = (String)response;
        return result;
    }

    public int getSize()
    {
        int result = 0;
        Object response = DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(376), new ResultHolder(), null, new Integer(Pointer), ""
        });
        // With the node flag set, only the type of the response is reported
        if(MozillaDOMNode.skipTypeCheck)
            return response instanceof Integer ? 1 : 0;
        // Without the flag, an Integer response such as 3 is returned as 3, and null or any other
        // type gives 0, so a 0 result can mean a size of 0 or no usable response.
        if(response instanceof Integer)
            result = ((Integer)response).intValue();
        return result;
    }

    public void setColor(String value)
    {
        DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(373), new ResultHolder(), null, new Integer(Pointer), "S", value
        });
    }

    public void setFace(String value)
    {
        DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(375), new ResultHolder(), null, new Integer(Pointer), "S", value
        });
    }

    public void setSize(int value)
    {
        // The size is boxed as an Integer after "I", with no bounds check, so zero or negative
        // numbers are sent as given.
        DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(377), new ResultHolder(), null, new Integer(Pointer), "I", new Integer(value)
        });
    }

}
