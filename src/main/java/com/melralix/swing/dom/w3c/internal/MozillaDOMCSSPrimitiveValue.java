/*
 * Wraps a native CSS primitive value behind CSSPrimitiveValue, reading and writing it as a
 * counter, float, rectangle, color or string through DOMBridgeLibrary.performDOMOperation. Each
 * call packs an operation number, a fresh ResultHolder, an empty error slot, this object's Pointer
 * and a string into an array, with any arguments from slot 5 on. The failing getters take the
 * value from the return first and only then inspect slot 2, so a value comes back whenever no
 * error is flagged. MozillaDOMNode.skipTypeChecks chooses between checked and direct casts.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.DOMException;
import com.melralix.swing.dom.w3c.css.CSSPrimitiveValue;
import com.melralix.swing.dom.w3c.css.Counter;
import com.melralix.swing.dom.w3c.css.RGBColor;
import com.melralix.swing.dom.w3c.css.Rect;

public class MozillaDOMCSSPrimitiveValue
  extends MozillaDOMCSSValue
  implements CSSPrimitiveValue
{
  public MozillaDOMCSSPrimitiveValue(int peer)
  {
    super(peer);
  }
  
  public Counter getCounterValue()
    throws DOMException
  {
    boolean skipTypeChecks = MozillaDOMNode.skipTypeChecks;
    Object[] arrayOfObject = { new Integer(1073), new ResultHolder(), null, new Integer(this.Pointer), "" };
    Object result = DOMBridgeLibrary.performDOMOperation(arrayOfObject);
    Object value = null;
    // With skipTypeChecks set the result is cast directly, so a wrong type throws
    // ClassCastException; otherwise a non-Counter result, null included, leaves value null.
    if (skipTypeChecks)
    {
      value = (Counter)result;
    }
    else if ((result instanceof Counter))
    {
      value = (Counter)result;
    }
    // the native side stores its error code in slot 2
    Object errorCode = arrayOfObject[2];
    // With checks on, a missing or non-Integer error code counts as success, and the possibly null
    // value is returned.
    if ((!skipTypeChecks) && (errorCode == null)) {
      return (Counter)value;
    }
    int i = (errorCode instanceof Integer) ? 1 : 0;
    if (!skipTypeChecks)
    {
      if (i == 0) {
        return (Counter)value;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    // A flagged code becomes a DOMException carrying the code narrowed to short; otherwise the
    // value fetched before the check is returned.
    if (DOMBridgeLibrary.hasError(i)) {
      throw new DOMException((short)i, xorDecode(""));
    }
    return (Counter)value;
  }
  
  public float getFloatValue(short unitType)
    throws DOMException
  {
    boolean skipTypeChecks = MozillaDOMNode.skipTypeChecks;
    // The requested unit type is boxed into slot 5, and the native result is expected back as a
    // Double.
    Object[] arrayOfObject = { new Integer(1070), new ResultHolder(), null, new Integer(this.Pointer), "", new Integer(unitType) };
    // This 0.0F is what the caller gets when, with checks on, the result is not a Double.
    float f = 0.0F;
    Object result = DOMBridgeLibrary.performDOMOperation(arrayOfObject);
    Object errorCode = result;
    if (!skipTypeChecks)
    {
      if ((result instanceof Double)) {
        // Narrowing to float can lose range as well as precision: a Double of 1e40 would become
        // Float infinity.
        f = ((Double)result).floatValue();
      }
      // The error slot is read only after the value is converted, so a call that flags no error
      // still returns the converted number.
      errorCode = arrayOfObject[2];
      if (errorCode == null) {
        return f;
      }
    }
    int i = (errorCode instanceof Integer) ? 1 : 0;
    if (!skipTypeChecks)
    {
      if (i == 0) {
        return f;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    if (DOMBridgeLibrary.hasError(i)) {
      throw new DOMException((short)i, xorDecode(""));
    }
    return f;
  }
  
  public short getPrimitiveType()
  {
    short s = 0;
    Object result = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1068), new ResultHolder(), null, new Integer(this.Pointer), "" });
    // With checks on, an Integer result is narrowed by shortValue, so 70000 would come back as
    // 4464, and any other result gives 0.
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
  
  public Rect getRectValue()
    throws DOMException
  {
    boolean skipTypeChecks = MozillaDOMNode.skipTypeChecks;
    Object[] arrayOfObject = { new Integer(1074), new ResultHolder(), null, new Integer(this.Pointer), "" };
    Object result = DOMBridgeLibrary.performDOMOperation(arrayOfObject);
    Object value = null;
    // As with the counter getter, a direct cast is used when checks are skipped, and a non-Rect
    // result otherwise leaves value null.
    if (skipTypeChecks)
    {
      value = (Rect)result;
    }
    else if ((result instanceof Rect))
    {
      value = (Rect)result;
    }
    Object errorCode = arrayOfObject[2];
    // With checks on, an absent or non-Integer code means the fetched value, possibly null, is
    // returned unchecked.
    if ((!skipTypeChecks) && (errorCode == null)) {
      return (Rect)value;
    }
    int i = (errorCode instanceof Integer) ? 1 : 0;
    if (!skipTypeChecks)
    {
      if (i == 0) {
        return (Rect)value;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    if (DOMBridgeLibrary.hasError(i)) {
      throw new DOMException((short)i, xorDecode(""));
    }
    return (Rect)value;
  }
  
  public RGBColor getRGBColorValue()
    throws DOMException
  {
    boolean skipTypeChecks = MozillaDOMNode.skipTypeChecks;
    Object[] arrayOfObject = { new Integer(1075), new ResultHolder(), null, new Integer(this.Pointer), "" };
    Object result = DOMBridgeLibrary.performDOMOperation(arrayOfObject);
    Object value = null;
    // A non-RGBColor result leaves value null when checks are on; with them off a mismatched type
    // throws ClassCastException here.
    if (skipTypeChecks)
    {
      value = (RGBColor)result;
    }
    else if ((result instanceof RGBColor))
    {
      value = (RGBColor)result;
    }
    Object errorCode = arrayOfObject[2];
    if ((!skipTypeChecks) && (errorCode == null)) {
      return (RGBColor)value;
    }
    int i = (errorCode instanceof Integer) ? 1 : 0;
    if (!skipTypeChecks)
    {
      if (i == 0) {
        return (RGBColor)value;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    if (DOMBridgeLibrary.hasError(i)) {
      throw new DOMException((short)i, xorDecode(""));
    }
    return (RGBColor)value;
  }
  
  public String getStringValue()
    throws DOMException
  {
    boolean skipTypeChecks = MozillaDOMNode.skipTypeChecks;
    Object[] arrayOfObject = { new Integer(1072), new ResultHolder(), null, new Integer(this.Pointer), "" };
    Object result = DOMBridgeLibrary.performDOMOperation(arrayOfObject);
    Object value = null;
    // The string is taken from the return value before the error slot is examined, so a flagged
    // error discards it by throwing.
    if (skipTypeChecks)
    {
      value = (String)result;
    }
    else if ((result instanceof String))
    {
      value = (String)result;
    }
    Object errorCode = arrayOfObject[2];
    if ((!skipTypeChecks) && (errorCode == null)) {
      return (String)value;
    }
    int i = (errorCode instanceof Integer) ? 1 : 0;
    if (!skipTypeChecks)
    {
      if (i == 0) {
        return (String)value;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    if (DOMBridgeLibrary.hasError(i)) {
      throw new DOMException((short)i, xorDecode(""));
    }
    return (String)value;
  }
  
  public void setFloatValue(short unitType, float floatValue)
    throws DOMException
  {
    boolean skipTypeChecks = MozillaDOMNode.skipTypeChecks;
    // The unit type goes in slot 5 and the float is widened to a Double in slot 6; nothing is
    // returned, so only slot 2 is examined afterwards.
    Object[] arrayOfObject = { new Integer(1069), new ResultHolder(), null, new Integer(this.Pointer), xorDecode(""), new Integer(unitType), new Double(floatValue) };
    DOMBridgeLibrary.performDOMOperation(arrayOfObject);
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
    if (DOMBridgeLibrary.hasError(i)) {
      throw new DOMException((short)i, xorDecode(""));
    }
  }
  
  public void setStringValue(short stringType, String stringValue)
    throws DOMException
  {
    boolean skipTypeChecks = MozillaDOMNode.skipTypeChecks;
    // The string type is boxed into slot 5 and the new text placed in slot 6.
    Object[] arrayOfObject = { new Integer(1071), new ResultHolder(), null, new Integer(this.Pointer), xorDecode(""), new Integer(stringType), stringValue };
    DOMBridgeLibrary.performDOMOperation(arrayOfObject);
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
    // Only codes that hasError accepts throw; any other Integer in slot 2 lets the setter return
    // normally.
    if (DOMBridgeLibrary.hasError(i)) {
      throw new DOMException((short)i, xorDecode(""));
    }
  }
  
  /**
   * Each character is XORed with a value picked by its index modulo 5, so indices 0 and 5 share
   * the first value, 14; the caller's string is not modified.
   */
  private static String xorDecode(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    int i = arrayOfChar.length;
    for (int k = 0; k < i; k++)
    {
      int j = 0;
      switch (k % 5)
      {
      case 0: 
        j = 14;
        break;
      case 1: 
        j = 3;
        break;
      case 2: 
        j = 81;
        break;
      case 3: 
        j = 3;
        break;
      case 4: 
      default: 
        j = 60;
      }
      arrayOfChar[k] ^= j;
    }
    return new String(arrayOfChar);
  }
}
