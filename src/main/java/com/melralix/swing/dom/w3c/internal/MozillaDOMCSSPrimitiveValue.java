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
    boolean bool = MozillaDOMNode.skipTypeChecks;
    Object[] arrayOfObject = { new Integer(1073), new ResultHolder(), null, new Integer(this.Pointer), "" };
    Object localObject1 = DOMBridgeLibrary.performDOMOperation(arrayOfObject);
    Object localObject2 = null;
    if (bool)
    {
      localObject2 = (Counter)localObject1;
    }
    else if ((localObject1 instanceof Counter))
    {
      localObject2 = (Counter)localObject1;
    }
    // the native side stores its error code in slot 2
    Object errorCode = arrayOfObject[2];
    if ((!bool) && (errorCode == null)) {
      return (Counter)localObject2;
    }
    int i = (errorCode instanceof Integer) ? 1 : 0;
    if (!bool)
    {
      if (i == 0) {
        return (Counter)localObject2;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    if (DOMBridgeLibrary.hasError(i)) {
      throw new DOMException((short)i, xorDecode(""));
    }
    return (Counter)localObject2;
  }
  
  public float getFloatValue(short unitType)
    throws DOMException
  {
    boolean bool = MozillaDOMNode.skipTypeChecks;
    Object[] arrayOfObject = { new Integer(1070), new ResultHolder(), null, new Integer(this.Pointer), "", new Integer(unitType) };
    float f = 0.0F;
    Object localObject1 = DOMBridgeLibrary.performDOMOperation(arrayOfObject);
    Object errorCode = localObject1;
    if (!bool)
    {
      if ((localObject1 instanceof Double)) {
        f = ((Double)localObject1).floatValue();
      }
      errorCode = arrayOfObject[2];
      if (errorCode == null) {
        return f;
      }
    }
    int i = (errorCode instanceof Integer) ? 1 : 0;
    if (!bool)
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
    Object localObject = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1068), new ResultHolder(), null, new Integer(this.Pointer), "" });
    int i = (localObject instanceof Integer) ? 1 : 0;
    if (!MozillaDOMNode.skipTypeChecks)
    {
      if (i != 0) {
        s = ((Integer)localObject).shortValue();
      }
      i = s;
    }
    return (short)i;
  }
  
  public Rect getRectValue()
    throws DOMException
  {
    boolean bool = MozillaDOMNode.skipTypeChecks;
    Object[] arrayOfObject = { new Integer(1074), new ResultHolder(), null, new Integer(this.Pointer), "" };
    Object localObject1 = DOMBridgeLibrary.performDOMOperation(arrayOfObject);
    Object localObject2 = null;
    if (bool)
    {
      localObject2 = (Rect)localObject1;
    }
    else if ((localObject1 instanceof Rect))
    {
      localObject2 = (Rect)localObject1;
    }
    Object errorCode = arrayOfObject[2];
    if ((!bool) && (errorCode == null)) {
      return (Rect)localObject2;
    }
    int i = (errorCode instanceof Integer) ? 1 : 0;
    if (!bool)
    {
      if (i == 0) {
        return (Rect)localObject2;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    if (DOMBridgeLibrary.hasError(i)) {
      throw new DOMException((short)i, xorDecode(""));
    }
    return (Rect)localObject2;
  }
  
  public RGBColor getRGBColorValue()
    throws DOMException
  {
    boolean bool = MozillaDOMNode.skipTypeChecks;
    Object[] arrayOfObject = { new Integer(1075), new ResultHolder(), null, new Integer(this.Pointer), "" };
    Object localObject1 = DOMBridgeLibrary.performDOMOperation(arrayOfObject);
    Object localObject2 = null;
    if (bool)
    {
      localObject2 = (RGBColor)localObject1;
    }
    else if ((localObject1 instanceof RGBColor))
    {
      localObject2 = (RGBColor)localObject1;
    }
    Object errorCode = arrayOfObject[2];
    if ((!bool) && (errorCode == null)) {
      return (RGBColor)localObject2;
    }
    int i = (errorCode instanceof Integer) ? 1 : 0;
    if (!bool)
    {
      if (i == 0) {
        return (RGBColor)localObject2;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    if (DOMBridgeLibrary.hasError(i)) {
      throw new DOMException((short)i, xorDecode(""));
    }
    return (RGBColor)localObject2;
  }
  
  public String getStringValue()
    throws DOMException
  {
    boolean bool = MozillaDOMNode.skipTypeChecks;
    Object[] arrayOfObject = { new Integer(1072), new ResultHolder(), null, new Integer(this.Pointer), "" };
    Object localObject1 = DOMBridgeLibrary.performDOMOperation(arrayOfObject);
    Object localObject2 = null;
    if (bool)
    {
      localObject2 = (String)localObject1;
    }
    else if ((localObject1 instanceof String))
    {
      localObject2 = (String)localObject1;
    }
    Object errorCode = arrayOfObject[2];
    if ((!bool) && (errorCode == null)) {
      return (String)localObject2;
    }
    int i = (errorCode instanceof Integer) ? 1 : 0;
    if (!bool)
    {
      if (i == 0) {
        return (String)localObject2;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    if (DOMBridgeLibrary.hasError(i)) {
      throw new DOMException((short)i, xorDecode(""));
    }
    return (String)localObject2;
  }
  
  public void setFloatValue(short unitType, float floatValue)
    throws DOMException
  {
    boolean bool = MozillaDOMNode.skipTypeChecks;
    Object[] arrayOfObject = { new Integer(1069), new ResultHolder(), null, new Integer(this.Pointer), xorDecode(""), new Integer(unitType), new Double(floatValue) };
    DOMBridgeLibrary.performDOMOperation(arrayOfObject);
    Object localObject = arrayOfObject[2];
    if ((!bool) && (localObject == null)) {
      return;
    }
    int i = (localObject instanceof Integer) ? 1 : 0;
    if (!bool)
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
    boolean bool = MozillaDOMNode.skipTypeChecks;
    Object[] arrayOfObject = { new Integer(1071), new ResultHolder(), null, new Integer(this.Pointer), xorDecode(""), new Integer(stringType), stringValue };
    DOMBridgeLibrary.performDOMOperation(arrayOfObject);
    Object localObject = arrayOfObject[2];
    if ((!bool) && (localObject == null)) {
      return;
    }
    int i = (localObject instanceof Integer) ? 1 : 0;
    if (!bool)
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
