/*
 * Presents a native CSS rule list as a CSSRuleList, fetching the length and single rules with one
 * DOMBridgeLibrary call each and this object's Pointer in slot 3. There are no fields, so every
 * call queries the native list afresh.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.css.CSSRule;
import com.melralix.swing.dom.w3c.css.CSSRuleList;

public class MozillaDOMCSSRuleList
  extends MozillaDOMWRSupports
  implements CSSRuleList
{
  MozillaDOMCSSRuleList(int peer)
  {
    super(peer);
  }
  
  public int getLength()
  {
    int length = 0;
    Object result = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1028), new ResultHolder(), null, new Integer(this.Pointer), "" });
    // With checks on, a non-Integer result gives a length of 0.
    int i = (result instanceof Integer) ? 1 : 0;
    if (!MozillaDOMNode.skipTypeChecks)
    {
      if (i != 0) {
        length = ((Integer)result).intValue();
      }
      i = length;
    }
    return i;
  }
  
  public CSSRule item(int index)
  {
    // The index is boxed into slot 5 without a range check; with checks on, a non-CSSRule result
    // gives null.
    Object result = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1029), new ResultHolder(), null, new Integer(this.Pointer), "", new Integer(index) });
    if (MozillaDOMNode.skipTypeChecks) {
      return (CSSRule)result;
    }
    if ((result instanceof CSSRule)) {
      return (CSSRule)result;
    }
    return null;
  }
}
