/*
 * Wraps a native UL element handle so its compact flag and list type can be read and written
 * through DOMBridgeLibrary. Each accessor builds an operation array holding an opcode, a result
 * holder, an empty slot, the inherited Pointer and an empty string, plus the new value for
 * setters. Getters check the returned object's type unless MozillaDOMNode.skipChecks is set.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.html2.HTMLUListElement;

/**
 * The UL element designates a list of unordered list items. Similar to bullet list in word processing.
 */
 
public class MozillaDOMHTMLUListElement extends MozillaDOMHTMLElement implements HTMLUListElement {


  MozillaDOMHTMLUListElement(int pointer) {
    super(pointer);
  }

  // interface HTMLUListElement

  public boolean getCompact() {
    boolean result = false;
    boolean skipChecks = MozillaDOMNode.skipChecks;
    Object[] ao = new Object[5];
    ao[0] = new Integer(340);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    Object obj = DOMBridgeLibrary.performDOMOperation(ao);
    boolean isInteger = obj instanceof Integer;
    // With skipChecks set, this returns whether the bridge gave back an Integer at all, not the
    // flag itself.
    if (skipChecks) return isInteger;
    if (!isInteger) return result;
    int i = ((Integer) obj).intValue();
    // Any nonzero integer counts as true, so 2 reads as compact.
    result = i != 0;
    return result;
  }
  public String getType() {
    String s = null;
    boolean skipChecks = MozillaDOMNode.skipChecks;
    Object[] ao = new Object[5];
    ao[0] = new Integer(342);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    Object obj = DOMBridgeLibrary.performDOMOperation(ao);
    // A non-String result yields null; with skipChecks the cast is applied directly.
    if (!skipChecks && !(obj instanceof String)) return null;
    s = (String) obj;
    return s;
  }
  public void setCompact(boolean compact) {
    Object[] ao = new Object[6];
    ao[0] = new Integer(341);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    // Booleans cross the bridge as Integer 1 or 0, matching how getCompact decodes them.
    ao[5] = new Integer(!compact ? 0 : 1);
    DOMBridgeLibrary.performDOMOperation(ao);
  }
  public void setType(String type) {
    Object[] ao = new Object[6];
    ao[0] = new Integer(343);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    ao[5] = type;
    DOMBridgeLibrary.performDOMOperation(ao);
  }

}
