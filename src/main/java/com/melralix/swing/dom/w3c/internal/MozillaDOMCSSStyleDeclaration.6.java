package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.DOMException;
import com.melralix.swing.dom.w3c.css.CSS2Properties;
import com.melralix.swing.dom.w3c.css.CSSStyleDeclaration;

// Setters for font, height, position, list style, margin and size properties. Each passes the
// value to the native DOM bridge and throws a DOMException when the bridge reports an error.
public class MozillaDOMCSSStyleDeclaration
    extends MozillaDOMWRSupports
    implements CSSStyleDeclaration, CSS2Properties {
  public void setFontSize(final String param) throws DOMException {
    boolean bypassChecks = MozillaDOMNode.bypassChecks;
    Object[] args = new Object[6];
    args[0] = new Integer(876);
    args[1] = new ResultHolder();
    args[2] = null;
    args[3] = new Integer(Pointer);
    args[4] = "";
    args[5] = param;
    DOMBridgeLibrary.performDOMOperation(args);
    Object result = args[2];
    if (!bypassChecks) {
      if (result == null) {
        return;
      }
      result = args[2];
    }
    int code = result instanceof Integer ? 1 : 0;
    if (!bypassChecks) {
      if (code == 0) {
        return;
      }
      code = (Integer) args[2];
    }
    int errorCode = code;
    if (DOMBridgeLibrary.isError(errorCode)) {
      throw new DOMException((short) errorCode, decodeString(""));
    }
  }
  public void setFontSizeAdjust(final String param) throws DOMException {
    boolean bypassChecks = MozillaDOMNode.bypassChecks;
    Object[] args = new Object[6];
    args[0] = new Integer(878);
    args[1] = new ResultHolder();
    args[2] = null;
    args[3] = new Integer(Pointer);
    args[4] = "";
    args[5] = param;
    DOMBridgeLibrary.performDOMOperation(args);
    Object result = args[2];
    if (!bypassChecks) {
      if (result == null) {
        return;
      }
      result = args[2];
    }
    int code = result instanceof Integer ? 1 : 0;
    if (!bypassChecks) {
      if (code == 0) {
        return;
      }
      code = (Integer) args[2];
    }
    int errorCode = code;
    if (DOMBridgeLibrary.isError(errorCode)) {
      throw new DOMException((short) errorCode, decodeString(""));
    }
  }
  public void setFontStretch(final String param) throws DOMException {
    boolean bypassChecks = MozillaDOMNode.bypassChecks;
    Object[] args = new Object[6];
    args[0] = new Integer(880);
    args[1] = new ResultHolder();
    args[2] = null;
    args[3] = new Integer(Pointer);
    args[4] = "";
    args[5] = param;
    DOMBridgeLibrary.performDOMOperation(args);
    Object result = args[2];
    if (!bypassChecks) {
      if (result == null) {
        return;
      }
      result = args[2];
    }
    int code = result instanceof Integer ? 1 : 0;
    if (!bypassChecks) {
      if (code == 0) {
        return;
      }
      code = (Integer) args[2];
    }
    int errorCode = code;
    if (DOMBridgeLibrary.isError(errorCode)) {
      throw new DOMException((short) errorCode, decodeString(""));
    }
  }
  public void setFontStyle(final String param) throws DOMException {
    boolean bypassChecks = MozillaDOMNode.bypassChecks;
    Object[] args = new Object[6];
    args[0] = new Integer(882);
    args[1] = new ResultHolder();
    args[2] = null;
    args[3] = new Integer(Pointer);
    args[4] = "";
    args[5] = param;
    DOMBridgeLibrary.performDOMOperation(args);
    Object result = args[2];
    if (!bypassChecks) {
      if (result == null) {
        return;
      }
      result = args[2];
    }
    int code = result instanceof Integer ? 1 : 0;
    if (!bypassChecks) {
      if (code == 0) {
        return;
      }
      code = (Integer) args[2];
    }
    int errorCode = code;
    if (DOMBridgeLibrary.isError(errorCode)) {
      throw new DOMException((short) errorCode, decodeString(""));
    }
  }
  public void setFontVariant(final String param) throws DOMException {
    boolean bypassChecks = MozillaDOMNode.bypassChecks;
    Object[] args = new Object[6];
    args[0] = new Integer(884);
    args[1] = new ResultHolder();
    args[2] = null;
    args[3] = new Integer(Pointer);
    args[4] = "";
    args[5] = param;
    DOMBridgeLibrary.performDOMOperation(args);
    Object result = args[2];
    if (!bypassChecks) {
      if (result == null) {
        return;
      }
      result = args[2];
    }
    int code = result instanceof Integer ? 1 : 0;
    if (!bypassChecks) {
      if (code == 0) {
        return;
      }
      code = (Integer) args[2];
    }
    int errorCode = code;
    if (DOMBridgeLibrary.isError(errorCode)) {
      throw new DOMException((short) errorCode, decodeString(""));
    }
  }
  public void setFontWeight(final String param) throws DOMException {
    boolean bypassChecks = MozillaDOMNode.bypassChecks;
    Object[] args = new Object[6];
    args[0] = new Integer(886);
    args[1] = new ResultHolder();
    args[2] = null;
    args[3] = new Integer(Pointer);
    args[4] = "";
    args[5] = param;
    DOMBridgeLibrary.performDOMOperation(args);
    Object result = args[2];
    if (!bypassChecks) {
      if (result == null) {
        return;
      }
      result = args[2];
    }
    int code = result instanceof Integer ? 1 : 0;
    if (!bypassChecks) {
      if (code == 0) {
        return;
      }
      code = (Integer) args[2];
    }
    int errorCode = code;
    if (DOMBridgeLibrary.isError(errorCode)) {
      throw new DOMException((short) errorCode, decodeString(""));
    }
  }
  public void setHeight(final String param) throws DOMException {
    boolean bypassChecks = MozillaDOMNode.bypassChecks;
    Object[] args = new Object[6];
    args[0] = new Integer(888);
    args[1] = new ResultHolder();
    args[2] = null;
    args[3] = new Integer(Pointer);
    args[4] = "";
    args[5] = param;
    DOMBridgeLibrary.performDOMOperation(args);
    Object result = args[2];
    if (!bypassChecks) {
      if (result == null) {
        return;
      }
      result = args[2];
    }
    int code = result instanceof Integer ? 1 : 0;
    if (!bypassChecks) {
      if (code == 0) {
        return;
      }
      code = (Integer) args[2];
    }
    int errorCode = code;
    if (DOMBridgeLibrary.isError(errorCode)) {
      throw new DOMException((short) errorCode, decodeString(""));
    }
  }
  public void setLeft(final String param) throws DOMException {
    boolean bypassChecks = MozillaDOMNode.bypassChecks;
    Object[] args = new Object[6];
    args[0] = new Integer(890);
    args[1] = new ResultHolder();
    args[2] = null;
    args[3] = new Integer(Pointer);
    args[4] = "";
    args[5] = param;
    DOMBridgeLibrary.performDOMOperation(args);
    Object result = args[2];
    if (!bypassChecks) {
      if (result == null) {
        return;
      }
      result = args[2];
    }
    int code = result instanceof Integer ? 1 : 0;
    if (!bypassChecks) {
      if (code == 0) {
        return;
      }
      code = (Integer) args[2];
    }
    int errorCode = code;
    if (DOMBridgeLibrary.isError(errorCode)) {
      throw new DOMException((short) errorCode, decodeString(""));
    }
  }
  public void setLetterSpacing(final String param) throws DOMException {
    boolean bypassChecks = MozillaDOMNode.bypassChecks;
    Object[] args = new Object[6];
    args[0] = new Integer(892);
    args[1] = new ResultHolder();
    args[2] = null;
    args[3] = new Integer(Pointer);
    args[4] = "";
    args[5] = param;
    DOMBridgeLibrary.performDOMOperation(args);
    Object result = args[2];
    if (!bypassChecks) {
      if (result == null) {
        return;
      }
      result = args[2];
    }
    int code = result instanceof Integer ? 1 : 0;
    if (!bypassChecks) {
      if (code == 0) {
        return;
      }
      code = (Integer) args[2];
    }
    int errorCode = code;
    if (DOMBridgeLibrary.isError(errorCode)) {
      throw new DOMException((short) errorCode, decodeString(""));
    }
  }
  public void setLineHeight(final String param) throws DOMException {
    boolean bypassChecks = MozillaDOMNode.bypassChecks;
    Object[] args = new Object[6];
    args[0] = new Integer(894);
    args[1] = new ResultHolder();
    args[2] = null;
    args[3] = new Integer(Pointer);
    args[4] = "";
    args[5] = param;
    DOMBridgeLibrary.performDOMOperation(args);
    Object result = args[2];
    if (!bypassChecks) {
      if (result == null) {
        return;
      }
      result = args[2];
    }
    int code = result instanceof Integer ? 1 : 0;
    if (!bypassChecks) {
      if (code == 0) {
        return;
      }
      code = (Integer) args[2];
    }
    int errorCode = code;
    if (DOMBridgeLibrary.isError(errorCode)) {
      throw new DOMException((short) errorCode, decodeString(""));
    }
  }
  public void setListStyle(final String param) throws DOMException {
    boolean bypassChecks = MozillaDOMNode.bypassChecks;
    Object[] args = new Object[6];
    args[0] = new Integer(896);
    args[1] = new ResultHolder();
    args[2] = null;
    args[3] = new Integer(Pointer);
    args[4] = "";
    args[5] = param;
    DOMBridgeLibrary.performDOMOperation(args);
    Object result = args[2];
    if (!bypassChecks) {
      if (result == null) {
        return;
      }
      result = args[2];
    }
    int code = result instanceof Integer ? 1 : 0;
    if (!bypassChecks) {
      if (code == 0) {
        return;
      }
      code = (Integer) args[2];
    }
    int errorCode = code;
    if (DOMBridgeLibrary.isError(errorCode)) {
      throw new DOMException((short) errorCode, decodeString(""));
    }
  }
  public void setListStyleImage(final String param) throws DOMException {
    boolean bypassChecks = MozillaDOMNode.bypassChecks;
    Object[] args = new Object[6];
    args[0] = new Integer(898);
    args[1] = new ResultHolder();
    args[2] = null;
    args[3] = new Integer(Pointer);
    args[4] = "";
    args[5] = param;
    DOMBridgeLibrary.performDOMOperation(args);
    Object result = args[2];
    if (!bypassChecks) {
      if (result == null) {
        return;
      }
      result = args[2];
    }
    int code = result instanceof Integer ? 1 : 0;
    if (!bypassChecks) {
      if (code == 0) {
        return;
      }
      code = (Integer) args[2];
    }
    int errorCode = code;
    if (DOMBridgeLibrary.isError(errorCode)) {
      throw new DOMException((short) errorCode, decodeString(""));
    }
  }
  public void setListStylePosition(final String param) throws DOMException {
    boolean bypassChecks = MozillaDOMNode.bypassChecks;
    Object[] args = new Object[6];
    args[0] = new Integer(900);
    args[1] = new ResultHolder();
    args[2] = null;
    args[3] = new Integer(Pointer);
    args[4] = "";
    args[5] = param;
    DOMBridgeLibrary.performDOMOperation(args);
    Object result = args[2];
    if (!bypassChecks) {
      if (result == null) {
        return;
      }
      result = args[2];
    }
    int code = result instanceof Integer ? 1 : 0;
    if (!bypassChecks) {
      if (code == 0) {
        return;
      }
      code = (Integer) args[2];
    }
    int errorCode = code;
    if (DOMBridgeLibrary.isError(errorCode)) {
      throw new DOMException((short) errorCode, decodeString(""));
    }
  }
  public void setListStyleType(final String param) throws DOMException {
    boolean bypassChecks = MozillaDOMNode.bypassChecks;
    Object[] args = new Object[6];
    args[0] = new Integer(902);
    args[1] = new ResultHolder();
    args[2] = null;
    args[3] = new Integer(Pointer);
    args[4] = "";
    args[5] = param;
    DOMBridgeLibrary.performDOMOperation(args);
    Object result = args[2];
    if (!bypassChecks) {
      if (result == null) {
        return;
      }
      result = args[2];
    }
    int code = result instanceof Integer ? 1 : 0;
    if (!bypassChecks) {
      if (code == 0) {
        return;
      }
      code = (Integer) args[2];
    }
    int errorCode = code;
    if (DOMBridgeLibrary.isError(errorCode)) {
      throw new DOMException((short) errorCode, decodeString(""));
    }
  }
  public void setMargin(final String param) throws DOMException {
    boolean bypassChecks = MozillaDOMNode.bypassChecks;
    Object[] args = new Object[6];
    args[0] = new Integer(904);
    args[1] = new ResultHolder();
    args[2] = null;
    args[3] = new Integer(Pointer);
    args[4] = "";
    args[5] = param;
    DOMBridgeLibrary.performDOMOperation(args);
    Object result = args[2];
    if (!bypassChecks) {
      if (result == null) {
        return;
      }
      result = args[2];
    }
    int code = result instanceof Integer ? 1 : 0;
    if (!bypassChecks) {
      if (code == 0) {
        return;
      }
      code = (Integer) args[2];
    }
    int errorCode = code;
    if (DOMBridgeLibrary.isError(errorCode)) {
      throw new DOMException((short) errorCode, decodeString(""));
    }
  }
  public void setMarginBottom(final String param) throws DOMException {
    boolean bypassChecks = MozillaDOMNode.bypassChecks;
    Object[] args = new Object[6];
    args[0] = new Integer(910);
    args[1] = new ResultHolder();
    args[2] = null;
    args[3] = new Integer(Pointer);
    args[4] = "";
    args[5] = param;
    DOMBridgeLibrary.performDOMOperation(args);
    Object result = args[2];
    if (!bypassChecks) {
      if (result == null) {
        return;
      }
      result = args[2];
    }
    int code = result instanceof Integer ? 1 : 0;
    if (!bypassChecks) {
      if (code == 0) {
        return;
      }
      code = (Integer) args[2];
    }
    int errorCode = code;
    if (DOMBridgeLibrary.isError(errorCode)) {
      throw new DOMException((short) errorCode, decodeString(""));
    }
  }
  public void setMarginLeft(final String param) throws DOMException {
    boolean bypassChecks = MozillaDOMNode.bypassChecks;
    Object[] args = new Object[6];
    args[0] = new Integer(912);
    args[1] = new ResultHolder();
    args[2] = null;
    args[3] = new Integer(Pointer);
    args[4] = "";
    args[5] = param;
    DOMBridgeLibrary.performDOMOperation(args);
    Object result = args[2];
    if (!bypassChecks) {
      if (result == null) {
        return;
      }
      result = args[2];
    }
    int code = result instanceof Integer ? 1 : 0;
    if (!bypassChecks) {
      if (code == 0) {
        return;
      }
      code = (Integer) args[2];
    }
    int errorCode = code;
    if (DOMBridgeLibrary.isError(errorCode)) {
      throw new DOMException((short) errorCode, decodeString(""));
    }
  }
  public void setMarginRight(final String param) throws DOMException {
    boolean bypassChecks = MozillaDOMNode.bypassChecks;
    Object[] args = new Object[6];
    args[0] = new Integer(908);
    args[1] = new ResultHolder();
    args[2] = null;
    args[3] = new Integer(Pointer);
    args[4] = "";
    args[5] = param;
    DOMBridgeLibrary.performDOMOperation(args);
    Object result = args[2];
    if (!bypassChecks) {
      if (result == null) {
        return;
      }
      result = args[2];
    }
    int code = result instanceof Integer ? 1 : 0;
    if (!bypassChecks) {
      if (code == 0) {
        return;
      }
      code = (Integer) args[2];
    }
    int errorCode = code;
    if (DOMBridgeLibrary.isError(errorCode)) {
      throw new DOMException((short) errorCode, decodeString(""));
    }
  }
  public void setMarginTop(final String param) throws DOMException {
    boolean bypassChecks = MozillaDOMNode.bypassChecks;
    Object[] args = new Object[6];
    args[0] = new Integer(906);
    args[1] = new ResultHolder();
    args[2] = null;
    args[3] = new Integer(Pointer);
    args[4] = "";
    args[5] = param;
    DOMBridgeLibrary.performDOMOperation(args);
    Object result = args[2];
    if (!bypassChecks) {
      if (result == null) {
        return;
      }
      result = args[2];
    }
    int code = result instanceof Integer ? 1 : 0;
    if (!bypassChecks) {
      if (code == 0) {
        return;
      }
      code = (Integer) args[2];
    }
    int errorCode = code;
    if (DOMBridgeLibrary.isError(errorCode)) {
      throw new DOMException((short) errorCode, decodeString(""));
    }
  }
  public void setMarkerOffset(final String param) throws DOMException {
    boolean bypassChecks = MozillaDOMNode.bypassChecks;
    Object[] args = new Object[6];
    args[0] = new Integer(914);
    args[1] = new ResultHolder();
    args[2] = null;
    args[3] = new Integer(Pointer);
    args[4] = "";
    args[5] = param;
    DOMBridgeLibrary.performDOMOperation(args);
    Object result = args[2];
    if (!bypassChecks) {
      if (result == null) {
        return;
      }
      result = args[2];
    }
    int code = result instanceof Integer ? 1 : 0;
    if (!bypassChecks) {
      if (code == 0) {
        return;
      }
      code = (Integer) args[2];
    }
    int errorCode = code;
    if (DOMBridgeLibrary.isError(errorCode)) {
      throw new DOMException((short) errorCode, decodeString(""));
    }
  }
  public void setMarks(final String param) throws DOMException {
    boolean bypassChecks = MozillaDOMNode.bypassChecks;
    Object[] args = new Object[6];
    args[0] = new Integer(916);
    args[1] = new ResultHolder();
    args[2] = null;
    args[3] = new Integer(Pointer);
    args[4] = "";
    args[5] = param;
    DOMBridgeLibrary.performDOMOperation(args);
    Object result = args[2];
    if (!bypassChecks) {
      if (result == null) {
        return;
      }
      result = args[2];
    }
    int code = result instanceof Integer ? 1 : 0;
    if (!bypassChecks) {
      if (code == 0) {
        return;
      }
      code = (Integer) args[2];
    }
    int errorCode = code;
    if (DOMBridgeLibrary.isError(errorCode)) {
      throw new DOMException((short) errorCode, decodeString(""));
    }
  }
  public void setMaxHeight(final String param) throws DOMException {
    boolean bypassChecks = MozillaDOMNode.bypassChecks;
    Object[] args = new Object[6];
    args[0] = new Integer(918);
    args[1] = new ResultHolder();
    args[2] = null;
    args[3] = new Integer(Pointer);
    args[4] = "";
    args[5] = param;
    DOMBridgeLibrary.performDOMOperation(args);
    Object result = args[2];
    if (!bypassChecks) {
      if (result == null) {
        return;
      }
      result = args[2];
    }
    int code = result instanceof Integer ? 1 : 0;
    if (!bypassChecks) {
      if (code == 0) {
        return;
      }
      code = (Integer) args[2];
    }
    int errorCode = code;
    if (DOMBridgeLibrary.isError(errorCode)) {
      throw new DOMException((short) errorCode, decodeString(""));
    }
  }
  public void setMaxWidth(final String param) throws DOMException {
    boolean bypassChecks = MozillaDOMNode.bypassChecks;
    Object[] args = new Object[6];
    args[0] = new Integer(920);
    args[1] = new ResultHolder();
    args[2] = null;
    args[3] = new Integer(Pointer);
    args[4] = "";
    args[5] = param;
    DOMBridgeLibrary.performDOMOperation(args);
    Object result = args[2];
    if (!bypassChecks) {
      if (result == null) {
        return;
      }
      result = args[2];
    }
    int code = result instanceof Integer ? 1 : 0;
    if (!bypassChecks) {
      if (code == 0) {
        return;
      }
      code = (Integer) args[2];
    }
    int errorCode = code;
    if (DOMBridgeLibrary.isError(errorCode)) {
      throw new DOMException((short) errorCode, decodeString(""));
    }
  }
  public void setMinHeight(final String param) throws DOMException {
    boolean bypassChecks = MozillaDOMNode.bypassChecks;
    Object[] args = new Object[6];
    args[0] = new Integer(922);
    args[1] = new ResultHolder();
    args[2] = null;
    args[3] = new Integer(Pointer);
    args[4] = "";
    args[5] = param;
    DOMBridgeLibrary.performDOMOperation(args);
    Object result = args[2];
    if (!bypassChecks) {
      if (result == null) {
        return;
      }
      result = args[2];
    }
    int code = result instanceof Integer ? 1 : 0;
    if (!bypassChecks) {
      if (code == 0) {
        return;
      }
      code = (Integer) args[2];
    }
    int errorCode = code;
    if (DOMBridgeLibrary.isError(errorCode)) {
      throw new DOMException((short) errorCode, decodeString(""));
    }
  }
  public void setMinWidth(final String param) throws DOMException {
    boolean bypassChecks = MozillaDOMNode.bypassChecks;
    Object[] args = new Object[6];
    args[0] = new Integer(924);
    args[1] = new ResultHolder();
    args[2] = null;
    args[3] = new Integer(Pointer);
    args[4] = "";
    args[5] = param;
    DOMBridgeLibrary.performDOMOperation(args);
    Object result = args[2];
    if (!bypassChecks) {
      if (result == null) {
        return;
      }
      result = args[2];
    }
    int code = result instanceof Integer ? 1 : 0;
    if (!bypassChecks) {
      if (code == 0) {
        return;
      }
      code = (Integer) args[2];
    }
    int errorCode = code;
    if (DOMBridgeLibrary.isError(errorCode)) {
      throw new DOMException((short) errorCode, decodeString(""));
    }
  }
}
