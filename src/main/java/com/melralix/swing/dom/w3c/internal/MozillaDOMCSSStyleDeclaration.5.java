package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.DOMException;
import com.melralix.swing.dom.w3c.css.CSS2Properties;
import com.melralix.swing.dom.w3c.css.CSSStyleDeclaration;

public class MozillaDOMCSSStyleDeclaration extends MozillaDOMWRSupports implements CSSStyleDeclaration, CSS2Properties
{
  public void setBorderStyle(String arg) throws DOMException
  {
    Object[] args = { new Integer(802), new ResultHolder(), null, new Integer(this.Pointer), "", arg };

    DOMBridgeLibrary.performDOMOperation(args);

    // args[2] receives the native result code
    if (args[2] == null)
      return; if (!(args[2] instanceof Integer))
      return; int res = ((Integer)args[2]).intValue();

    if (DOMBridgeLibrary.isError(res))
      throw new DOMException((short)res, decodeString(""));
  }

  public void setBorderTop(String arg)
    throws DOMException
  {
    Object[] args = { new Integer(804), new ResultHolder(), null, new Integer(this.Pointer), "", arg };

    DOMBridgeLibrary.performDOMOperation(args);

    if (args[2] == null)
      return; if (!(args[2] instanceof Integer))
      return; int res = ((Integer)args[2]).intValue();

    if (DOMBridgeLibrary.isError(res))
      throw new DOMException((short)res, decodeString(""));
  }

  public void setBorderTopColor(String arg)
    throws DOMException
  {
    Object[] args = { new Integer(812), new ResultHolder(), null, new Integer(this.Pointer), "", arg };

    DOMBridgeLibrary.performDOMOperation(args);

    if (args[2] == null)
      return; if (!(args[2] instanceof Integer))
      return; int res = ((Integer)args[2]).intValue();

    if (DOMBridgeLibrary.isError(res))
      throw new DOMException((short)res, decodeString(""));
  }

  public void setBorderTopStyle(String arg)
    throws DOMException
  {
    Object[] args = { new Integer(820), new ResultHolder(), null, new Integer(this.Pointer), "", arg };

    DOMBridgeLibrary.performDOMOperation(args);

    if (args[2] == null)
      return; if (!(args[2] instanceof Integer))
      return; int res = ((Integer)args[2]).intValue();

    if (DOMBridgeLibrary.isError(res))
      throw new DOMException((short)res, decodeString(""));
  }

  public void setBorderTopWidth(String arg)
    throws DOMException
  {
    Object[] args = { new Integer(828), new ResultHolder(), null, new Integer(this.Pointer), "", arg };

    DOMBridgeLibrary.performDOMOperation(args);

    if (args[2] == null)
      return; if (!(args[2] instanceof Integer))
      return; int res = ((Integer)args[2]).intValue();

    if (DOMBridgeLibrary.isError(res))
      throw new DOMException((short)res, decodeString(""));
  }

  public void setBorderWidth(String arg)
    throws DOMException
  {
    Object[] args = { new Integer(836), new ResultHolder(), null, new Integer(this.Pointer), "", arg };

    DOMBridgeLibrary.performDOMOperation(args);

    if (args[2] == null)
      return; if (!(args[2] instanceof Integer))
      return; int res = ((Integer)args[2]).intValue();

    if (DOMBridgeLibrary.isError(res))
      throw new DOMException((short)res, decodeString(""));
  }

  public void setBottom(String arg)
    throws DOMException
  {
    Object[] args = { new Integer(838), new ResultHolder(), null, new Integer(this.Pointer), "", arg };

    DOMBridgeLibrary.performDOMOperation(args);

    if (args[2] == null)
      return; if (!(args[2] instanceof Integer))
      return; int res = ((Integer)args[2]).intValue();

    if (DOMBridgeLibrary.isError(res))
      throw new DOMException((short)res, decodeString(""));
  }

  public void setCaptionSide(String arg)
    throws DOMException
  {
    Object[] args = { new Integer(840), new ResultHolder(), null, new Integer(this.Pointer), "", arg };

    DOMBridgeLibrary.performDOMOperation(args);

    if (args[2] == null)
      return; if (!(args[2] instanceof Integer))
      return; int res = ((Integer)args[2]).intValue();

    if (DOMBridgeLibrary.isError(res))
      throw new DOMException((short)res, decodeString(""));
  }

  public void setClear(String arg)
    throws DOMException
  {
    Object[] args = { new Integer(842), new ResultHolder(), null, new Integer(this.Pointer), "", arg };

    DOMBridgeLibrary.performDOMOperation(args);

    if (args[2] == null)
      return; if (!(args[2] instanceof Integer))
      return; int res = ((Integer)args[2]).intValue();

    if (DOMBridgeLibrary.isError(res))
      throw new DOMException((short)res, decodeString(""));
  }

  public void setClip(String arg)
    throws DOMException
  {
    Object[] args = { new Integer(844), new ResultHolder(), null, new Integer(this.Pointer), "", arg };

    DOMBridgeLibrary.performDOMOperation(args);

    if (args[2] == null)
      return; if (!(args[2] instanceof Integer))
      return; int res = ((Integer)args[2]).intValue();

    if (DOMBridgeLibrary.isError(res))
      throw new DOMException((short)res, decodeString(""));
  }

  public void setColor(String arg)
    throws DOMException
  {
    Object[] args = { new Integer(846), new ResultHolder(), null, new Integer(this.Pointer), "", arg };

    DOMBridgeLibrary.performDOMOperation(args);

    if (args[2] == null)
      return; if (!(args[2] instanceof Integer))
      return; int res = ((Integer)args[2]).intValue();

    if (DOMBridgeLibrary.isError(res))
      throw new DOMException((short)res, decodeString(""));
  }

  public void setContent(String arg)
    throws DOMException
  {
    Object[] args = { new Integer(848), new ResultHolder(), null, new Integer(this.Pointer), "", arg };

    DOMBridgeLibrary.performDOMOperation(args);

    if (args[2] == null)
      return; if (!(args[2] instanceof Integer))
      return; int res = ((Integer)args[2]).intValue();

    if (DOMBridgeLibrary.isError(res))
      throw new DOMException((short)res, decodeString(""));
  }

  public void setCounterIncrement(String arg)
    throws DOMException
  {
    Object[] args = { new Integer(850), new ResultHolder(), null, new Integer(this.Pointer), "", arg };

    DOMBridgeLibrary.performDOMOperation(args);

    if (args[2] == null)
      return; if (!(args[2] instanceof Integer))
      return; int res = ((Integer)args[2]).intValue();

    if (DOMBridgeLibrary.isError(res))
      throw new DOMException((short)res, decodeString(""));
  }

  public void setCounterReset(String arg)
    throws DOMException
  {
    Object[] args = { new Integer(852), new ResultHolder(), null, new Integer(this.Pointer), "", arg };

    DOMBridgeLibrary.performDOMOperation(args);

    if (args[2] == null)
      return; if (!(args[2] instanceof Integer))
      return; int res = ((Integer)args[2]).intValue();

    if (DOMBridgeLibrary.isError(res))
      throw new DOMException((short)res, decodeString(""));
  }

  public void setCssFloat(String arg)
    throws DOMException
  {
    Object[] args = { new Integer(870), new ResultHolder(), null, new Integer(this.Pointer), "", arg };

    DOMBridgeLibrary.performDOMOperation(args);

    if (args[2] == null)
      return; if (!(args[2] instanceof Integer))
      return; int res = ((Integer)args[2]).intValue();

    if (DOMBridgeLibrary.isError(res))
      throw new DOMException((short)res, decodeString(""));
  }

  public void setCue(String arg)
    throws DOMException
  {
    Object[] args = { new Integer(854), new ResultHolder(), null, new Integer(this.Pointer), "", arg };

    DOMBridgeLibrary.performDOMOperation(args);

    if (args[2] == null)
      return; if (!(args[2] instanceof Integer))
      return; int res = ((Integer)args[2]).intValue();

    if (DOMBridgeLibrary.isError(res))
      throw new DOMException((short)res, decodeString(""));
  }

  public void setCueAfter(String arg)
    throws DOMException
  {
    Object[] args = { new Integer(856), new ResultHolder(), null, new Integer(this.Pointer), "", arg };

    DOMBridgeLibrary.performDOMOperation(args);

    if (args[2] == null)
      return; if (!(args[2] instanceof Integer))
      return; int res = ((Integer)args[2]).intValue();

    if (DOMBridgeLibrary.isError(res))
      throw new DOMException((short)res, decodeString(""));
  }

  public void setCueBefore(String arg)
    throws DOMException
  {
    Object[] args = { new Integer(858), new ResultHolder(), null, new Integer(this.Pointer), "", arg };

    DOMBridgeLibrary.performDOMOperation(args);

    if (args[2] == null)
      return; if (!(args[2] instanceof Integer))
      return; int res = ((Integer)args[2]).intValue();

    if (DOMBridgeLibrary.isError(res))
      throw new DOMException((short)res, decodeString(""));
  }

  public void setCursor(String arg)
    throws DOMException
  {
    Object[] args = { new Integer(860), new ResultHolder(), null, new Integer(this.Pointer), "", arg };

    DOMBridgeLibrary.performDOMOperation(args);

    if (args[2] == null)
      return; if (!(args[2] instanceof Integer))
      return; int res = ((Integer)args[2]).intValue();

    if (DOMBridgeLibrary.isError(res))
      throw new DOMException((short)res, decodeString(""));
  }

  public void setDirection(String arg)
    throws DOMException
  {
    Object[] args = { new Integer(862), new ResultHolder(), null, new Integer(this.Pointer), "", arg };

    DOMBridgeLibrary.performDOMOperation(args);

    if (args[2] == null)
      return; if (!(args[2] instanceof Integer))
      return; int res = ((Integer)args[2]).intValue();

    if (DOMBridgeLibrary.isError(res))
      throw new DOMException((short)res, decodeString(""));
  }

  public void setDisplay(String arg)
    throws DOMException
  {
    Object[] args = { new Integer(864), new ResultHolder(), null, new Integer(this.Pointer), "", arg };

    DOMBridgeLibrary.performDOMOperation(args);

    if (args[2] == null)
      return; if (!(args[2] instanceof Integer))
      return; int res = ((Integer)args[2]).intValue();

    if (DOMBridgeLibrary.isError(res))
      throw new DOMException((short)res, decodeString(""));
  }

  public void setElevation(String arg)
    throws DOMException
  {
    Object[] args = { new Integer(866), new ResultHolder(), null, new Integer(this.Pointer), "", arg };

    DOMBridgeLibrary.performDOMOperation(args);

    if (args[2] == null)
      return; if (!(args[2] instanceof Integer))
      return; int res = ((Integer)args[2]).intValue();

    if (DOMBridgeLibrary.isError(res))
      throw new DOMException((short)res, decodeString(""));
  }

  public void setEmptyCells(String arg)
    throws DOMException
  {
    Object[] args = { new Integer(868), new ResultHolder(), null, new Integer(this.Pointer), "", arg };

    DOMBridgeLibrary.performDOMOperation(args);

    if (args[2] == null)
      return; if (!(args[2] instanceof Integer))
      return; int res = ((Integer)args[2]).intValue();

    if (DOMBridgeLibrary.isError(res))
      throw new DOMException((short)res, decodeString(""));
  }

  public void setFont(String arg)
    throws DOMException
  {
    Object[] args = { new Integer(872), new ResultHolder(), null, new Integer(this.Pointer), "", arg };

    DOMBridgeLibrary.performDOMOperation(args);

    if (args[2] == null)
      return; if (!(args[2] instanceof Integer))
      return; int res = ((Integer)args[2]).intValue();

    if (DOMBridgeLibrary.isError(res))
      throw new DOMException((short)res, decodeString(""));
  }

  public void setFontFamily(String arg)
    throws DOMException
  {
    Object[] args = { new Integer(874), new ResultHolder(), null, new Integer(this.Pointer), "", arg };

    DOMBridgeLibrary.performDOMOperation(args);

    if (args[2] == null)
      return; if (!(args[2] instanceof Integer))
      return; int res = ((Integer)args[2]).intValue();

    if (DOMBridgeLibrary.isError(res))
      throw new DOMException((short)res, decodeString(""));
  }
}
