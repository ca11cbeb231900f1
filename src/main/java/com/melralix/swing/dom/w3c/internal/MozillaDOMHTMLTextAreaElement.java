package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.html2.HTMLFormElement;
import com.melralix.swing.dom.w3c.html2.HTMLTextAreaElement;

/**
 * The "control" variety of the TEXTAREA element. It looks like a text area but is really a GUI control and can be
 * navigated and accessed like other controls.
 */

public class MozillaDOMHTMLTextAreaElement extends MozillaDOMHTMLElement implements HTMLTextAreaElement {

  MozillaDOMHTMLTextAreaElement(int pointer) {
    super(pointer);
  }

  // interface: HTMLTextAreaElement

  /**
   * Removes input focus from this element.
   */
  public void blur() {
    Object[] ao = new Object[5];
    ao[0] = new Integer(314);
    ao[1] = null;
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    DOMBridgeLibrary.performDOMOperation(ao);
  }

  /**
   * Gives input focus to this element.
   */
  public void focus() {
    Object[] ao = new Object[5];
    ao[0] = new Integer(315);
    ao[1] = null;
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    DOMBridgeLibrary.performDOMOperation(ao);
  }

  /**
   * A single character access key to give access to the form control. See accesskey attribute definition.
   */
  public String getAccessKey() {
    String s = null;
    boolean skipChecks = MozillaDOMNode.skipChecks;
    Object[] ao = new Object[5];
    ao[0] = new Integer(297);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    Object obj = DOMBridgeLibrary.performDOMOperation(ao);
    if (!skipChecks && !(obj instanceof String))
      return null;
    s = (String) obj;
    return s;
  }

  /**
   * Width of control (in characters). See cols attribute definition.
   */
  public int getCols() {
    int i = 0;
    boolean skipChecks = MozillaDOMNode.skipChecks;
    Object[] ao = new Object[5];
    ao[0] = new Integer(299);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    Object obj = DOMBridgeLibrary.performDOMOperation(ao);
    boolean isInteger = obj instanceof Integer;
    if (skipChecks)
      return isInteger ? 1 : 0;
    if (isInteger)
      i = ((Integer) obj).intValue();
    return i;
  }

  /**
   * The control's default value. This attribute specifies the initial contents of the control, when the control is
   * created. If a TEXTAREA element's content is not empty, the value of defaultValue should be the same as the content
   * of the element. defaultValue is used when resetting forms.
   */
  public String getDefaultValue() {
    String s = null;
    boolean skipChecks = MozillaDOMNode.skipChecks;
    Object[] ao = new Object[5];
    ao[0] = new Integer(294);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    Object obj = DOMBridgeLibrary.performDOMOperation(ao);
    if (!skipChecks && !(obj instanceof String))
      return null;
    s = (String) obj;
    return s;
  }

  /**
   * The control is unavailable in this context. See disabled attribute definition.
   */
  public boolean getDisabled() {
    boolean result = false;
    boolean skipChecks = MozillaDOMNode.skipChecks;
    Object[] ao = new Object[5];
    ao[0] = new Integer(301);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    Object obj = DOMBridgeLibrary.performDOMOperation(ao);
    boolean isInteger = obj instanceof Integer;
    if (skipChecks)
      return isInteger;
    if (!isInteger)
      return result;
    int i = ((Integer) obj).intValue();
    result = i != 0;
    return result;
  }

  /**
   * Returns the FORM element containing this control. Returns NULL if this control is not within the context of a form.
   */
  public HTMLFormElement getForm() {
    HTMLFormElement htmlformelement = null;
    boolean skipChecks = MozillaDOMNode.skipChecks;
    Object[] ao = new Object[5];
    ao[0] = new Integer(296);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    Object obj = DOMBridgeLibrary.performDOMOperation(ao);
    if (!skipChecks && !(obj instanceof HTMLFormElement))
      return null;
    htmlformelement = (HTMLFormElement) obj;
    return htmlformelement;
  }

  /**
   * Names the control. See name attribute definition.
   */
  public String getName() {
    String s = null;
    boolean skipChecks = MozillaDOMNode.skipChecks;
    Object[] ao = new Object[5];
    ao[0] = new Integer(303);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    Object obj = DOMBridgeLibrary.performDOMOperation(ao);
    if (!skipChecks && !(obj instanceof String))
      return null;
    s = (String) obj;
    return s;
  }

  /**
   * This control is read-only. Read-only elements are not editable by users, but may receive focus and (their default
   * values) will be submitted with a form.
   */
  public boolean getReadOnly() {
    boolean result = false;
    boolean skipChecks = MozillaDOMNode.skipChecks;
    Object[] ao = new Object[5];
    ao[0] = new Integer(305);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    Object obj = DOMBridgeLibrary.performDOMOperation(ao);
    boolean isInteger = obj instanceof Integer;
    if (skipChecks)
      return isInteger;
    if (!isInteger)
      return result;
    int i = ((Integer) obj).intValue();
    result = i != 0;
    return result;
  }

  /**
   * Number of text rows. See rows attribute definition.
   */
  public int getRows() {
    int i = 0;
    boolean skipChecks = MozillaDOMNode.skipChecks;
    Object[] ao = new Object[5];
    ao[0] = new Integer(307);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    Object obj = DOMBridgeLibrary.performDOMOperation(ao);
    boolean isInteger = obj instanceof Integer;
    if (skipChecks)
      return isInteger ? 1 : 0;
    if (isInteger)
      i = ((Integer) obj).intValue();
    return i;
  }

  /**
   * Index that represents the element's position in the tabbing order.
   */
  public int getTabIndex() {
    int i = 0;
    boolean skipChecks = MozillaDOMNode.skipChecks;
    Object[] ao = new Object[5];
    ao[0] = new Integer(309);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    Object obj = DOMBridgeLibrary.performDOMOperation(ao);
    boolean isInteger = obj instanceof Integer;
    if (skipChecks)
      return isInteger ? 1 : 0;
    if (isInteger)
      i = ((Integer) obj).intValue();
    return i;
  }

  /**
   * The type of this form control.
   */
  public String getType() {
    String s = null;
    boolean skipChecks = MozillaDOMNode.skipChecks;
    Object[] ao = new Object[5];
    ao[0] = new Integer(311);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    Object obj = DOMBridgeLibrary.performDOMOperation(ao);
    if (!skipChecks && !(obj instanceof String))
      return null;
    s = (String) obj;
    return s;
  }

  /**
   * The current content of the control.
   */
  public String getValue() {
    String s = null;
    boolean skipChecks = MozillaDOMNode.skipChecks;
    Object[] ao = new Object[5];
    ao[0] = new Integer(312);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    Object obj = DOMBridgeLibrary.performDOMOperation(ao);
    if (!skipChecks && !(obj instanceof String))
      return null;
    s = (String) obj;
    return s;
  }

  /**
   * Select the contents of the TEXTAREA.
   */
  public void select() {
    Object[] ao = new Object[5];
    ao[0] = new Integer(316);
    ao[1] = null;
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    DOMBridgeLibrary.performDOMOperation(ao);
  }

  /**
   * A single character access key to give access to the form control. See accesskey attribute definition.
   */
  public void setAccessKey(String accessKey) {
    Object[] ao = new Object[6];
    ao[0] = new Integer(298);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    ao[5] = accessKey;
    DOMBridgeLibrary.performDOMOperation(ao);
  }

  /**
   * Width of control (in characters). See cols attribute definition.
   */
  public void setCols(int cols) {
    Object[] ao = new Object[6];
    ao[0] = new Integer(300);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    ao[5] = new Integer(cols);
    DOMBridgeLibrary.performDOMOperation(ao);
  }

  /**
   * The control's default value. This attribute specifies the initial contents of the control, when the control is
   * created. If a TEXTAREA element's content is not empty, the value of defaultValue should be the same as the content
   * of the element. defaultValue is used when resetting forms.
   */
  public void setDefaultValue(String defaultValue) {
    Object[] ao = new Object[6];
    ao[0] = new Integer(295);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    ao[5] = defaultValue;
    DOMBridgeLibrary.performDOMOperation(ao);
  }

  /**
   * The control is unavailable in this context. See disabled attribute definition.
   */
  public void setDisabled(boolean disabled) {
    Object[] ao = new Object[6];
    ao[0] = new Integer(302);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    ao[5] = new Integer(!disabled ? 0 : 1);
    DOMBridgeLibrary.performDOMOperation(ao);
  }

  /**
   * Names the control. See name attribute definition.
   */
  public void setName(String name) {
    Object[] ao = new Object[6];
    ao[0] = new Integer(304);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    ao[5] = name;
    DOMBridgeLibrary.performDOMOperation(ao);
  }

  /**
   * This control is read-only. Read-only elements are not editable by users, but may receive focus and (their default
   * values) will be submitted with a form.
   */
  public void setReadOnly(boolean readOnly) {
    Object[] ao = new Object[6];
    ao[0] = new Integer(306);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    ao[5] = new Integer(!readOnly ? 0 : 1);
    DOMBridgeLibrary.performDOMOperation(ao);
  }

  /**
   * Number of text rows. See rows attribute definition.
   */
  public void setRows(int rows) {
    Object[] ao = new Object[6];
    ao[0] = new Integer(308);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    ao[5] = new Integer(rows);
    DOMBridgeLibrary.performDOMOperation(ao);
  }

  /**
   * Index that represents the element's position in the tabbing order.
   */
  public void setTabIndex(int tabIndex) {
    Object[] ao = new Object[6];
    ao[0] = new Integer(310);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    ao[5] = new Integer(tabIndex);
    DOMBridgeLibrary.performDOMOperation(ao);
  }

  /**
   * The current content of the control.
   */
  public void setValue(String value) {
    Object[] ao = new Object[6];
    ao[0] = new Integer(313);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    ao[5] = value;
    DOMBridgeLibrary.performDOMOperation(ao);
  }
}
