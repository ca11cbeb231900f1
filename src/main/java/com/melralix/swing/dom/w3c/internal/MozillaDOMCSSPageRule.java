/*
 * Exposes a native CSS page rule through the CSSPageRule interface and inherits the generic rule
 * accessors from MozillaDOMCSSRule. Each method builds an argument array and passes it to
 * DOMBridgeLibrary.performDOMOperation. In that array, slot 0 names the operation, slot 1 holds a
 * fresh ResultHolder, slot 2 starts null, slot 3 carries this object's Pointer and slot 4 a
 * string. The getters use the call's return value, while the setter reads an error code back out
 * of the array. The shared static MozillaDOMNode.skipTypeChecks flag decides whether results are
 * type-checked or cast directly.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.DOMException;
import com.melralix.swing.dom.w3c.css.CSSPageRule;
import com.melralix.swing.dom.w3c.css.CSSStyleDeclaration;

public class MozillaDOMCSSPageRule
  extends MozillaDOMCSSRule
  implements CSSPageRule
{
  public MozillaDOMCSSPageRule(int peer)
  {
    super(peer);
  }
  
  public String getSelectorText()
  {
    // With type checks on, a result that is not a String, null included, gives null rather than a
    // ClassCastException.
    Object result = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1065), new ResultHolder(), null, new Integer(this.Pointer), "" });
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
    Object result = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1067), new ResultHolder(), null, new Integer(this.Pointer), "" });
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
    // The new selector text goes in slot 5, after the fixed five-slot header every call shares.
    Object[] arrayOfObject = { new Integer(1066), new ResultHolder(), null, new Integer(this.Pointer), "", selectorText };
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
    // With checks on, only an Integer in slot 2 reaches this point; the (short) cast keeps the low
    // 16 bits, so a code of 65537 would be reported as 1.
    if (DOMBridgeLibrary.hasError(i)) {
      throw new DOMException((short)i, xorDecode2(""));
    }
  }
  
  /**
   * Each character is XORed with one of five fixed values chosen by its index modulo 5, so index 7
   * uses the third value, 92; toCharArray gives a fresh array, so the argument is left untouched.
   */
  private static String xorDecode2(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    int i = arrayOfChar.length;
    for (int k = 0; k < i; k++)
    {
      int j;
      switch (k % 5)
      {
      case 0: 
        j = 73;
        break;
      case 1: 
        j = 48;
        break;
      case 2: 
        j = 92;
        break;
      case 3: 
        j = 22;
        break;
      default: 
        j = 119;
      }
      arrayOfChar[k] ^= j;
    }
    return new String(arrayOfChar);
  }
}
