/*
 * Gives a ViewCSS view over a native view object. getComputedStyle turns its element into a native
 * pointer and passes it, with the pseudo-element string, to DOMBridgeLibrary.performDOMOperation.
 * It returns the result only if that is already a CSSStyleDeclaration, otherwise null.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.Element;
import com.melralix.swing.dom.w3c.css.CSSStyleDeclaration;
import com.melralix.swing.dom.w3c.css.ViewCSS;

/**
 * Encapsulated Mozilla DOM ViewCSS interface.
 */
public class MozillaDOMViewCSS extends MozillaDOMAbstractView implements ViewCSS {

  MozillaDOMViewCSS(int inPointer) {
    super(inPointer);
  }

  public CSSStyleDeclaration getComputedStyle(Element element, String pseudoElt) {
    Object[] args = new Object[7];
    args[0] = new Integer(1083);

    ResultHolder result = new ResultHolder();
    args[1] = result;
    args[3] = new Integer(Pointer);

    args[4] = unscramble("");
    // Elements that are null or not a MozillaDOMElement are sent as pointer 0; the handle is read
    // through MozillaDOMNode, which MozillaDOMElement extends.
    int elementPointer = 0;
    if(element != null)
    {
      if(element instanceof MozillaDOMElement)
        elementPointer = ((MozillaDOMNode)element).Pointer;
    }
    args[5] = new Integer(elementPointer);
    // pseudoElt is passed unchanged, null included.
    args[6] = pseudoElt;

    Object wrappedResult = DOMBridgeLibrary.performDOMOperation(args);
    CSSStyleDeclaration returnResult = null;
    if (wrappedResult instanceof CSSStyleDeclaration) {
      returnResult = (CSSStyleDeclaration) wrappedResult;
    }
    return returnResult;
  }

  // XORs each character with a repeating five-value key
  private static String unscramble(String s) {
    char ac[] = s.toCharArray();
    int i = ac.length;
    for (int i1 = 0; i1 < i; i1++) {
      int k;
      // The index mod 5 picks the key, so index 5 wraps back to case 0 and key 88.
      switch (i1 % 5) {
        case 0: k = 88; break;
        case 1: k = 2; break;
        case 2: k = 53; break;
        case 3: k = 6; break;
        default: k = 8; break;
      }
      ac[i1] = (char)(ac[i1] ^ k);
    }

    return new String(ac);
  }
}
