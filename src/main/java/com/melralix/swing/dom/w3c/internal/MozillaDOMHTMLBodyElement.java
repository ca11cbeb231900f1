/*
 * Gives get and set access to an HTML body element's six String attributes through
 * DOMBridgeLibrary.performDOMOperation. Each getter sends an odd code from 187 to 197 with an
 * empty type string. It keeps the response only as a String, or casts it unchecked when
 * MozillaDOMNode.skipTypeCheck is set. Each setter sends the following even code, "S" and the
 * value. This class holds no state beyond the inherited Pointer, which every request carries to
 * name this node.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.html2.HTMLBodyElement;

public class MozillaDOMHTMLBodyElement extends MozillaDOMHTMLElement
    implements HTMLBodyElement
{

    /**
     * Package-private, so only code in this package constructs it; the pointer goes to the
     * superclass unchanged.
     */
    MozillaDOMHTMLBodyElement(int pointer)
    {
        super(pointer);
    }

    public String getALink()
    {
        String result = null;
        Object response = DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(187), new ResultHolder(), null, new Integer(Pointer), ""
        });
        // A response that is not a String, including null, leaves the result null. When
        // MozillaDOMNode.skipTypeCheck is set, the cast runs without that type check.
        if(MozillaDOMNode.skipTypeCheck || response instanceof String)
            result = (String)response;
        return result;
    }

    public String getBackground()
    {
        String result = null;
        Object response = DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(189), new ResultHolder(), null, new Integer(Pointer), ""
        });
        if(MozillaDOMNode.skipTypeCheck || response instanceof String)
            result = (String)response;
        return result;
    }

    public String getBgColor()
    {
        String result = null;
        Object response = DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(191), new ResultHolder(), null, new Integer(Pointer), ""
        });
        if(MozillaDOMNode.skipTypeCheck || response instanceof String)
            result = (String)response;
        return result;
    }

    public String getLink()
    {
        String result = null;
        Object response = DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(193), new ResultHolder(), null, new Integer(Pointer), ""
        });
        if(MozillaDOMNode.skipTypeCheck || response instanceof String)
            result = (String)response;
        return result;
    }

    public String getText()
    {
        String result = null;
        // With the flag off, a response of any other type, such as an Integer, is dropped and null
        // is returned, so callers see the same null as for a null response.
        Object response = DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(195), new ResultHolder(), null, new Integer(Pointer), ""
        });
        // When the flag is set and the response is null, the cast still yields null, so the result
        // is null on both branches.
        if(MozillaDOMNode.skipTypeCheck || response instanceof String)
            result = (String)response;
        return result;
    }

    public String getVLink()
    {
        String result = null;
        Object response = DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(197), new ResultHolder(), null, new Integer(Pointer), ""
        });
        if(MozillaDOMNode.skipTypeCheck || response instanceof String)
            result = (String)response;
        return result;
    }

    public void setALink(String value)
    {
        // The new value follows "S" as the last array element, and the bridge's return value is
        // not kept, so the setter reports nothing.
        DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(188), new ResultHolder(), null, new Integer(Pointer), "S", value
        });
    }

    public void setBackground(String value)
    {
        DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(190), new ResultHolder(), null, new Integer(Pointer), "S", value
        });
    }

    public void setBgColor(String value)
    {
        DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(192), new ResultHolder(), null, new Integer(Pointer), "S", value
        });
    }

    public void setLink(String value)
    {
        DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(194), new ResultHolder(), null, new Integer(Pointer), "S", value
        });
    }

    public void setText(String value)
    {
        DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(196), new ResultHolder(), null, new Integer(Pointer), "S", value
        });
    }

    public void setVLink(String value)
    {
        // As with the other setters, a null value goes to the bridge without any check.
        DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(198), new ResultHolder(), null, new Integer(Pointer), "S", value
        });
    }

}
