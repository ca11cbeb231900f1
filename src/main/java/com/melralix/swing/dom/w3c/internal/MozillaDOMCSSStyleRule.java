/*
 * Exposes a native CSS style rule through CSSStyleRule, adding selector and declaration access on
 * top of the generic MozillaDOMCSSRule accessors. The getters make one
 * DOMBridgeLibrary.performDOMOperation call each, with this object's Pointer in slot 3, and return
 * null for a result of the wrong type unless MozillaDOMNode.skipTypeChecks is set. The setter
 * checks the error code the native side leaves in slot 2 and raises a DOMException when
 * DOMBridgeLibrary.hasError flags it.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.DOMException;
import com.melralix.swing.dom.w3c.css.CSSStyleDeclaration;
import com.melralix.swing.dom.w3c.css.CSSStyleRule;

public class MozillaDOMCSSStyleRule
  extends MozillaDOMCSSRule
  implements CSSStyleRule
{
  public MozillaDOMCSSStyleRule(int peer)
  {
    super(peer);
  }
  
  public String getSelectorText()
  {
    // Under type checks, a non-String result, null included, yields null.
    Object result = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1076), new ResultHolder(), null, new Integer(this.Pointer), "" });
    if (MozillaDOMNode.skipTypeChecks) {
      return (String)result;
    }
    if ((result instanceof String)) {
      return (String)result;
    }
    return null;
  }
  
  public CSSStyleDeclaration getStyle()
  {
    // A result that is not a CSSStyleDeclaration gives null when checks are on, and a
    // ClassCastException when they are off.
    Object result = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1078), new ResultHolder(), null, new Integer(this.Pointer), "" });
    if (MozillaDOMNode.skipTypeChecks) {
      return (CSSStyleDeclaration)result;
    }
    if ((result instanceof CSSStyleDeclaration)) {
      return (CSSStyleDeclaration)result;
    }
    return null;
  }
  
  public void setSelectorText(String selectorText)
    throws DOMException
  {
    boolean skipTypeChecks = MozillaDOMNode.skipTypeChecks;
    // The selector text is placed in slot 5, after the shared five-slot header.
    Object[] arrayOfObject = { new Integer(1077), new ResultHolder(), null, new Integer(this.Pointer), "", selectorText };
    DOMBridgeLibrary.performDOMOperation(arrayOfObject);
    // the native side stores its error code in slot 2
    Object localObject = arrayOfObject[2];
    if ((!skipTypeChecks) && (localObject == null)) {
      return;
    }
    int i = (localObject instanceof Integer) ? 1 : 0;
    if (!skipTypeChecks)
    {
      if (i == 0) {
        return;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    // With checks on, only an Integer code reaches this point; the code is narrowed to short for
    // the DOMException.
    if (DOMBridgeLibrary.hasError(i)) {
      throw new DOMException((short)i, xorDecode3(""));
    }
  }
  
  /**
   * Each character is XORed with one of five fixed values chosen by its index modulo 5, so index 6
   * uses the second value, 53.
   */
  private static String xorDecode3(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    int i = arrayOfChar.length;
    for (int k = 0; k < i; k++)
    {
      int j;
      switch (k % 5)
      {
      case 0: 
        j = 114;
        break;
      case 1: 
        j = 53;
        break;
      case 2: 
        j = 2;
        break;
      case 3: 
        j = 115;
        break;
      default: 
        j = 106;
      }
      arrayOfChar[k] ^= j;
    }
    return new String(arrayOfChar);
  }
}
