/*
 * Exposes an HTML area element's attributes by turning each getter and setter into one call to
 * DOMBridgeLibrary.performDOMOperation with an Object array. Every request carries an operation
 * code, a new ResultHolder, a null slot, this node's Pointer value and a type string, and setters
 * add the new value after it. Getters then check the Object response against the expected type and
 * fall back to null, false or 0. Within this class the only shared state read is the inherited
 * Pointer field and the MozillaDOMNode.skipTypeCheck flag.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.html2.HTMLAreaElement;

public class MozillaDOMHTMLAreaElement extends MozillaDOMHTMLElement implements HTMLAreaElement
{

    /**
     * Package-private, so only code in this package creates instances; the pointer goes unchanged
     * to the superclass constructor, and each request below reads the inherited Pointer field.
     */
    MozillaDOMHTMLAreaElement(int pointer)
    {
        super(pointer);
    }

    public String getAccessKey()
    {
        String result = null;
        // Getters send an empty type string and no value. Each setter in this class uses its
        // getter's code plus one, such as 515 and 516 for the access key.
        Object response = DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(515), new ResultHolder(), null, new Integer(Pointer), ""
        });
        // A response that is not a String, null included, leaves the result null. When
        // MozillaDOMNode.skipTypeCheck is set, the cast runs without that check.
        if(MozillaDOMNode.skipTypeCheck || response instanceof String)
            result = (String)response;
        return result;
    }

    public String getAlt()
    {
        String result = null;
        Object response = DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(517), new ResultHolder(), null, new Integer(Pointer), ""
        });
        if(MozillaDOMNode.skipTypeCheck || response instanceof String)
            result = (String)response;
        return result;
    }

    public String getCoords()
    {
        String result = null;
        Object response = DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(519), new ResultHolder(), null, new Integer(Pointer), ""
        });
        if(MozillaDOMNode.skipTypeCheck || response instanceof String)
            result = (String)response;
        return result;
    }

    public String getHref()
    {
        String result = null;
        Object response = DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(521), new ResultHolder(), null, new Integer(Pointer), ""
        });
        if(MozillaDOMNode.skipTypeCheck || response instanceof String)
            result = (String)response;
        return result;
    }

    public boolean getNoHref()
    {
        // The flag is copied before the bridge call, so the branch below uses its value from
        // before the request, while the String getters read it after the call.
        boolean unchecked = MozillaDOMNode.skipTypeCheck;
        boolean result = false;
        Object response = DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(523), new ResultHolder(), null, new Integer(Pointer), ""
        });
        // With the node flag set, only the type of the response is reported
        if(unchecked)
            return response instanceof Integer;
        // Any non-zero Integer counts as true, so 1 or -3 give true and 0 gives false; a null or
        // non-Integer response leaves the result false.
        if(response instanceof Integer)
        {
            int value = ((Integer)response).intValue();
            result = value != 0;
        }
        return result;
    }

    public String getShape()
    {
        String result = null;
        Object response = DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(525), new ResultHolder(), null, new Integer(Pointer), ""
        });
        if(MozillaDOMNode.skipTypeCheck || response instanceof String)
            result = (String)response;
        return result;
    }

    public int getTabIndex()
    {
        int result = 0;
        Object response = DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(527), new ResultHolder(), null, new Integer(Pointer), ""
        });
        // With the node flag set, only the type of the response is reported
        if(MozillaDOMNode.skipTypeCheck)
            return response instanceof Integer ? 1 : 0;
        // Without the flag, an Integer response is returned as is, so 4 gives 4, and any other
        // response, null included, gives 0.
        if(response instanceof Integer)
            result = ((Integer)response).intValue();
        return result;
    }

    public String getTarget()
    {
        String result = null;
        Object response = DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(529), new ResultHolder(), null, new Integer(Pointer), ""
        });
        if(MozillaDOMNode.skipTypeCheck || response instanceof String)
            result = (String)response;
        return result;
    }

    public void setAccessKey(String value)
    {
        // Setters put "S" in the type slot, followed by the String; a null value is passed as
        // given, with no check here.
        DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(516), new ResultHolder(), null, new Integer(Pointer), "S", value
        });
    }

    public void setAlt(String value)
    {
        DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(518), new ResultHolder(), null, new Integer(Pointer), "S", value
        });
    }

    public void setCoords(String value)
    {
        DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(520), new ResultHolder(), null, new Integer(Pointer), "S", value
        });
    }

    public void setHref(String value)
    {
        DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(522), new ResultHolder(), null, new Integer(Pointer), "S", value
        });
    }

    public void setNoHref(boolean value)
    {
        // The boolean travels as an Integer, true as 1 and false as 0, which getNoHref reads back
        // as true for any non-zero value when the flag is off.
        DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(524), new ResultHolder(), null, new Integer(Pointer), "I", new Integer(value ? 1 : 0)
        });
    }

    public void setShape(String value)
    {
        DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(526), new ResultHolder(), null, new Integer(Pointer), "S", value
        });
    }

    public void setTabIndex(int value)
    {
        // "I" marks an Integer argument; the int is boxed without a range check, so negative
        // values reach the bridge unchanged.
        DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(528), new ResultHolder(), null, new Integer(Pointer), "I", new Integer(value)
        });
    }

    public void setTarget(String value)
    {
        DOMBridgeLibrary.performDOMOperation(new Object[] {
            new Integer(530), new ResultHolder(), null, new Integer(Pointer), "S", value
        });
    }

}
