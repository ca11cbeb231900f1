/*
 * Base wrapper for native CSS rules that implements CSSRule; MozillaDOMCSSPageRule and
 * MozillaDOMCSSStyleRule extend it with their own operations. Each getter sends one
 * DOMBridgeLibrary request and filters the result by type unless MozillaDOMNode.skipTypeChecks is
 * set. setCssText instead checks the error code that the native side writes into slot 2 and turns
 * a flagged code into a DOMException. Because the constructor is package-private, only this
 * package can wrap a peer directly.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.DOMException;
import com.melralix.swing.dom.w3c.css.CSSRule;
import com.melralix.swing.dom.w3c.css.CSSStyleSheet;

public class MozillaDOMCSSRule
  extends MozillaDOMWRSupports
  implements CSSRule
{
  MozillaDOMCSSRule(int peer)
  {
    super(peer);
  }
  
  public String getCssText()
  {
    // With checks on, a non-String result gives null instead of a ClassCastException.
    Object result = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1024), new ResultHolder(), null, new Integer(this.Pointer), "" });
    if (MozillaDOMNode.skipTypeChecks) {
      return (String)result;
    }
    if ((result instanceof String)) {
      return (String)result;
    }
    return null;
  }
  
  public CSSRule getParentRule()
  {
    // A result that is not a CSSRule, null included, yields null when checks are on.
    Object result = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1027), new ResultHolder(), null, new Integer(this.Pointer), "" });
    if (MozillaDOMNode.skipTypeChecks) {
      return (CSSRule)result;
    }
    if ((result instanceof CSSRule)) {
      return (CSSRule)result;
    }
    return null;
  }
  
  public CSSStyleSheet getParentStyleSheet()
  {
    // Likewise, anything other than a CSSStyleSheet maps to null under type checks.
    Object result = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1026), new ResultHolder(), null, new Integer(this.Pointer), "" });
    if (MozillaDOMNode.skipTypeChecks) {
      return (CSSStyleSheet)result;
    }
    if ((result instanceof CSSStyleSheet)) {
      return (CSSStyleSheet)result;
    }
    return null;
  }
  
  public short getType()
  {
    short s = 0;
    Object result = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1023), new ResultHolder(), null, new Integer(this.Pointer), "" });
    // With checks on, an Integer is narrowed by shortValue, so 70000 would give 4464, and any
    // non-Integer result gives 0.
    int i = (result instanceof Integer) ? 1 : 0;
    if (!MozillaDOMNode.skipTypeChecks)
    {
      if (i != 0) {
        s = ((Integer)result).shortValue();
      }
      i = s;
    }
    return (short)i;
  }
  
  public void setCssText(String cssText)
    throws DOMException
  {
    boolean skipTypeChecks = MozillaDOMNode.skipTypeChecks;
    // The replacement text goes in slot 5; slots 0 to 4 follow the same layout as every other
    // request.
    Object[] arrayOfObject = { new Integer(1025), new ResultHolder(), null, new Integer(this.Pointer), "", cssText };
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
    // hasError decides which codes are failures; the (short) cast keeps only the low 16 bits of
    // the code.
    if (DOMBridgeLibrary.hasError(i)) {
      throw new DOMException((short)i, xorDecode(""));
    }
  }
  
  /**
   * XORs each character with one of five values chosen by index modulo 5, so index 4 uses the last
   * value, 85.
   */
  private static String xorDecode(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    int i = arrayOfChar.length;
    for (int k = 0; k < i; k++)
    {
      int j;
      switch (k % 5)
      {
      case 0: 
        j = 126;
        break;
      case 1: 
        j = 39;
        break;
      case 2: 
        j = 37;
        break;
      case 3: 
        j = 35;
        break;
      default: 
        j = 85;
      }
      arrayOfChar[k] ^= j;
    }
    return new String(arrayOfChar);
  }
}
