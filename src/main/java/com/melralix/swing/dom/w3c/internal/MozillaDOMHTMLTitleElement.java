package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.html2.HTMLTitleElement;

/**
 * The title element is not considered part of the flow of text. It should be displayed, for example as part of the page
 * frame or window's title.
 */
 
public class MozillaDOMHTMLTitleElement extends MozillaDOMHTMLElement implements HTMLTitleElement {


  MozillaDOMHTMLTitleElement(int p) {
    super(p);
  }

  // access methods.

  public String getText() {
    String s = null;
    boolean skipChecks = MozillaDOMNode.skipChecks;
    Object[] ao = new Object[5];
    ao[0] = new Integer(164);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    Object obj = DOMBridgeLibrary.performDOMOperation(ao);
    if (!skipChecks && !(obj instanceof String)) return null;
    s = (String) obj;
    return s;
  }

  public void setText(String text) {
    Object[] ao = new Object[6];
    ao[0] = new Integer(165);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    ao[5] = text;
    DOMBridgeLibrary.performDOMOperation(ao);
  }

}
