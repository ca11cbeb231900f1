package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.DOMException;
import com.melralix.swing.dom.w3c.css.CSS2Properties;
import com.melralix.swing.dom.w3c.css.CSSStyleDeclaration;

/**
 * This is the Mozilla implementation of the CSSStyleDeclaration interface.
 */
public class MozillaDOMCSSStyleDeclaration extends MozillaDOMWRSupports implements CSSStyleDeclaration, CSS2Properties {




    public void setOrphans(String orphans)  throws DOMException{
        boolean skipChecks = MozillaDOMNode.skipChecks;
        Object[] result = new Object[6];
        result[0] = new Integer(926);
        result[1] = new ResultHolder();
        result[2] = null;
        result[3] = new Integer(Pointer);
        result[4] = "";
        result[5] = orphans;
        DOMBridgeLibrary.performDOMOperation(result);
        // result[2] holds the status code returned by the native bridge, if any
        Object status = result[2];
        if (!skipChecks) {
            if (status == null) {
                return;
            }
            status = result[2];
        }
        int errorCode = status instanceof Integer ? 1 : 0;
        if (!skipChecks) {
            if (errorCode == 0) {
                return;
            }
            errorCode = ((Integer)result[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new com.melralix.swing.dom.w3c.DOMException((short)errorCode, decodeString(""));
        }

    }




    public void setOutline(String outline)  throws DOMException{
        boolean skipChecks = MozillaDOMNode.skipChecks;
        Object[] result = new Object[6];
        result[0] = new Integer(928);
        result[1] = new ResultHolder();
        result[2] = null;
        result[3] = new Integer(Pointer);
        result[4] = "";
        result[5] = outline;
        DOMBridgeLibrary.performDOMOperation(result);
        Object status = result[2];
        if (!skipChecks) {
            if (status == null) {
                return;
            }
            status = result[2];
        }
        int errorCode = status instanceof Integer ? 1 : 0;
        if (!skipChecks) {
            if (errorCode == 0) {
                return;
            }
            errorCode = ((Integer)result[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new com.melralix.swing.dom.w3c.DOMException((short)errorCode, decodeString(""));
        }

    }




    public void setOutlineColor(String outlineColor)  throws DOMException{
        boolean skipChecks = MozillaDOMNode.skipChecks;
        Object[] result = new Object[6];
        result[0] = new Integer(930);
        result[1] = new ResultHolder();
        result[2] = null;
        result[3] = new Integer(Pointer);
        result[4] = "";
        result[5] = outlineColor;
        DOMBridgeLibrary.performDOMOperation(result);
        Object status = result[2];
        if (!skipChecks) {
            if (status == null) {
                return;
            }
            status = result[2];
        }
        int errorCode = status instanceof Integer ? 1 : 0;
        if (!skipChecks) {
            if (errorCode == 0) {
                return;
            }
            errorCode = ((Integer)result[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new com.melralix.swing.dom.w3c.DOMException((short)errorCode, decodeString(""));
        }

    }




    public void setOutlineStyle(String outlineStyle)  throws DOMException{
        boolean skipChecks = MozillaDOMNode.skipChecks;
        Object[] result = new Object[6];
        result[0] = new Integer(932);
        result[1] = new ResultHolder();
        result[2] = null;
        result[3] = new Integer(Pointer);
        result[4] = "";
        result[5] = outlineStyle;
        DOMBridgeLibrary.performDOMOperation(result);
        Object status = result[2];
        if (!skipChecks) {
            if (status == null) {
                return;
            }
            status = result[2];
        }
        int errorCode = status instanceof Integer ? 1 : 0;
        if (!skipChecks) {
            if (errorCode == 0) {
                return;
            }
            errorCode = ((Integer)result[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new com.melralix.swing.dom.w3c.DOMException((short)errorCode, decodeString(""));
        }

    }




    public void setOutlineWidth(String outlineWidth)  throws DOMException{
        boolean skipChecks = MozillaDOMNode.skipChecks;
        Object[] result = new Object[6];
        result[0] = new Integer(934);
        result[1] = new ResultHolder();
        result[2] = null;
        result[3] = new Integer(Pointer);
        result[4] = "";
        result[5] = outlineWidth;
        DOMBridgeLibrary.performDOMOperation(result);
        Object status = result[2];
        if (!skipChecks) {
            if (status == null) {
                return;
            }
            status = result[2];
        }
        int errorCode = status instanceof Integer ? 1 : 0;
        if (!skipChecks) {
            if (errorCode == 0) {
                return;
            }
            errorCode = ((Integer)result[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new com.melralix.swing.dom.w3c.DOMException((short)errorCode, decodeString(""));
        }

    }




    public void setOverflow(String overflow)  throws DOMException{
        boolean skipChecks = MozillaDOMNode.skipChecks;
        Object[] result = new Object[6];
        result[0] = new Integer(936);
        result[1] = new ResultHolder();
        result[2] = null;
        result[3] = new Integer(Pointer);
        result[4] = "";
        result[5] = overflow;
        DOMBridgeLibrary.performDOMOperation(result);
        Object status = result[2];
        if (!skipChecks) {
            if (status == null) {
                return;
            }
            status = result[2];
        }
        int errorCode = status instanceof Integer ? 1 : 0;
        if (!skipChecks) {
            if (errorCode == 0) {
                return;
            }
            errorCode = ((Integer)result[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new com.melralix.swing.dom.w3c.DOMException((short)errorCode, decodeString(""));
        }

    }




    public void setPadding(String padding)  throws DOMException{
        boolean skipChecks = MozillaDOMNode.skipChecks;
        Object[] result = new Object[6];
        result[0] = new Integer(938);
        result[1] = new ResultHolder();
        result[2] = null;
        result[3] = new Integer(Pointer);
        result[4] = "";
        result[5] = padding;
        DOMBridgeLibrary.performDOMOperation(result);
        Object status = result[2];
        if (!skipChecks) {
            if (status == null) {
                return;
            }
            status = result[2];
        }
        int errorCode = status instanceof Integer ? 1 : 0;
        if (!skipChecks) {
            if (errorCode == 0) {
                return;
            }
            errorCode = ((Integer)result[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new com.melralix.swing.dom.w3c.DOMException((short)errorCode, decodeString(""));
        }

    }




    public void setPaddingBottom(String paddingBottom)  throws DOMException{
        boolean skipChecks = MozillaDOMNode.skipChecks;
        Object[] result = new Object[6];
        result[0] = new Integer(944);
        result[1] = new ResultHolder();
        result[2] = null;
        result[3] = new Integer(Pointer);
        result[4] = "";
        result[5] = paddingBottom;
        DOMBridgeLibrary.performDOMOperation(result);
        Object status = result[2];
        if (!skipChecks) {
            if (status == null) {
                return;
            }
            status = result[2];
        }
        int errorCode = status instanceof Integer ? 1 : 0;
        if (!skipChecks) {
            if (errorCode == 0) {
                return;
            }
            errorCode = ((Integer)result[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new com.melralix.swing.dom.w3c.DOMException((short)errorCode, decodeString(""));
        }

    }




    public void setPaddingLeft(String paddingLeft)  throws DOMException{
        boolean skipChecks = MozillaDOMNode.skipChecks;
        Object[] result = new Object[6];
        result[0] = new Integer(946);
        result[1] = new ResultHolder();
        result[2] = null;
        result[3] = new Integer(Pointer);
        result[4] = "";
        result[5] = paddingLeft;
        DOMBridgeLibrary.performDOMOperation(result);
        Object status = result[2];
        if (!skipChecks) {
            if (status == null) {
                return;
            }
            status = result[2];
        }
        int errorCode = status instanceof Integer ? 1 : 0;
        if (!skipChecks) {
            if (errorCode == 0) {
                return;
            }
            errorCode = ((Integer)result[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new com.melralix.swing.dom.w3c.DOMException((short)errorCode, decodeString(""));
        }

    }




    public void setPaddingRight(String paddingRight)  throws DOMException{
        boolean skipChecks = MozillaDOMNode.skipChecks;
        Object[] result = new Object[6];
        result[0] = new Integer(942);
        result[1] = new ResultHolder();
        result[2] = null;
        result[3] = new Integer(Pointer);
        result[4] = "";
        result[5] = paddingRight;
        DOMBridgeLibrary.performDOMOperation(result);
        Object status = result[2];
        if (!skipChecks) {
            if (status == null) {
                return;
            }
            status = result[2];
        }
        int errorCode = status instanceof Integer ? 1 : 0;
        if (!skipChecks) {
            if (errorCode == 0) {
                return;
            }
            errorCode = ((Integer)result[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new com.melralix.swing.dom.w3c.DOMException((short)errorCode, decodeString(""));
        }

    }




    public void setPaddingTop(String paddingTop)  throws DOMException{
        boolean skipChecks = MozillaDOMNode.skipChecks;
        Object[] result = new Object[6];
        result[0] = new Integer(940);
        result[1] = new ResultHolder();
        result[2] = null;
        result[3] = new Integer(Pointer);
        result[4] = "";
        result[5] = paddingTop;
        DOMBridgeLibrary.performDOMOperation(result);
        Object status = result[2];
        if (!skipChecks) {
            if (status == null) {
                return;
            }
            status = result[2];
        }
        int errorCode = status instanceof Integer ? 1 : 0;
        if (!skipChecks) {
            if (errorCode == 0) {
                return;
            }
            errorCode = ((Integer)result[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new com.melralix.swing.dom.w3c.DOMException((short)errorCode, decodeString(""));
        }

    }




    public void setPage(String page)  throws DOMException{
        boolean skipChecks = MozillaDOMNode.skipChecks;
        Object[] result = new Object[6];
        result[0] = new Integer(948);
        result[1] = new ResultHolder();
        result[2] = null;
        result[3] = new Integer(Pointer);
        result[4] = "";
        result[5] = page;
        DOMBridgeLibrary.performDOMOperation(result);
        Object status = result[2];
        if (!skipChecks) {
            if (status == null) {
                return;
            }
            status = result[2];
        }
        int errorCode = status instanceof Integer ? 1 : 0;
        if (!skipChecks) {
            if (errorCode == 0) {
                return;
            }
            errorCode = ((Integer)result[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new com.melralix.swing.dom.w3c.DOMException((short)errorCode, decodeString(""));
        }

    }




    public void setPageBreakAfter(String pageBreakAfter)  throws DOMException{
        boolean skipChecks = MozillaDOMNode.skipChecks;
        Object[] result = new Object[6];
        result[0] = new Integer(950);
        result[1] = new ResultHolder();
        result[2] = null;
        result[3] = new Integer(Pointer);
        result[4] = "";
        result[5] = pageBreakAfter;
        DOMBridgeLibrary.performDOMOperation(result);
        Object status = result[2];
        if (!skipChecks) {
            if (status == null) {
                return;
            }
            status = result[2];
        }
        int errorCode = status instanceof Integer ? 1 : 0;
        if (!skipChecks) {
            if (errorCode == 0) {
                return;
            }
            errorCode = ((Integer)result[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new com.melralix.swing.dom.w3c.DOMException((short)errorCode, decodeString(""));
        }

    }




    public void setPageBreakBefore(String pageBreakBefore)  throws DOMException{
        boolean skipChecks = MozillaDOMNode.skipChecks;
        Object[] result = new Object[6];
        result[0] = new Integer(952);
        result[1] = new ResultHolder();
        result[2] = null;
        result[3] = new Integer(Pointer);
        result[4] = "";
        result[5] = pageBreakBefore;
        DOMBridgeLibrary.performDOMOperation(result);
        Object status = result[2];
        if (!skipChecks) {
            if (status == null) {
                return;
            }
            status = result[2];
        }
        int errorCode = status instanceof Integer ? 1 : 0;
        if (!skipChecks) {
            if (errorCode == 0) {
                return;
            }
            errorCode = ((Integer)result[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new com.melralix.swing.dom.w3c.DOMException((short)errorCode, decodeString(""));
        }

    }




    public void setPageBreakInside(String pageBreakInside)  throws DOMException{
        boolean skipChecks = MozillaDOMNode.skipChecks;
        Object[] result = new Object[6];
        result[0] = new Integer(954);
        result[1] = new ResultHolder();
        result[2] = null;
        result[3] = new Integer(Pointer);
        result[4] = "";
        result[5] = pageBreakInside;
        DOMBridgeLibrary.performDOMOperation(result);
        Object status = result[2];
        if (!skipChecks) {
            if (status == null) {
                return;
            }
            status = result[2];
        }
        int errorCode = status instanceof Integer ? 1 : 0;
        if (!skipChecks) {
            if (errorCode == 0) {
                return;
            }
            errorCode = ((Integer)result[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new com.melralix.swing.dom.w3c.DOMException((short)errorCode, decodeString(""));
        }

    }




    public void setPause(String pause)  throws DOMException{
        boolean skipChecks = MozillaDOMNode.skipChecks;
        Object[] result = new Object[6];
        result[0] = new Integer(956);
        result[1] = new ResultHolder();
        result[2] = null;
        result[3] = new Integer(Pointer);
        result[4] = "";
        result[5] = pause;
        DOMBridgeLibrary.performDOMOperation(result);
        Object status = result[2];
        if (!skipChecks) {
            if (status == null) {
                return;
            }
            status = result[2];
        }
        int errorCode = status instanceof Integer ? 1 : 0;
        if (!skipChecks) {
            if (errorCode == 0) {
                return;
            }
            errorCode = ((Integer)result[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new com.melralix.swing.dom.w3c.DOMException((short)errorCode, decodeString(""));
        }

    }




    public void setPauseAfter(String pauseAfter)  throws DOMException{
        boolean skipChecks = MozillaDOMNode.skipChecks;
        Object[] result = new Object[6];
        result[0] = new Integer(958);
        result[1] = new ResultHolder();
        result[2] = null;
        result[3] = new Integer(Pointer);
        result[4] = "";
        result[5] = pauseAfter;
        DOMBridgeLibrary.performDOMOperation(result);
        Object status = result[2];
        if (!skipChecks) {
            if (status == null) {
                return;
            }
            status = result[2];
        }
        int errorCode = status instanceof Integer ? 1 : 0;
        if (!skipChecks) {
            if (errorCode == 0) {
                return;
            }
            errorCode = ((Integer)result[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new com.melralix.swing.dom.w3c.DOMException((short)errorCode, decodeString(""));
        }

    }




    public void setPauseBefore(String pauseBefore)  throws DOMException{
        boolean skipChecks = MozillaDOMNode.skipChecks;
        Object[] result = new Object[6];
        result[0] = new Integer(960);
        result[1] = new ResultHolder();
        result[2] = null;
        result[3] = new Integer(Pointer);
        result[4] = "";
        result[5] = pauseBefore;
        DOMBridgeLibrary.performDOMOperation(result);
        Object status = result[2];
        if (!skipChecks) {
            if (status == null) {
                return;
            }
            status = result[2];
        }
        int errorCode = status instanceof Integer ? 1 : 0;
        if (!skipChecks) {
            if (errorCode == 0) {
                return;
            }
            errorCode = ((Integer)result[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new com.melralix.swing.dom.w3c.DOMException((short)errorCode, decodeString(""));
        }

    }




    public void setPitch(String pitch)  throws DOMException{
        boolean skipChecks = MozillaDOMNode.skipChecks;
        Object[] result = new Object[6];
        result[0] = new Integer(962);
        result[1] = new ResultHolder();
        result[2] = null;
        result[3] = new Integer(Pointer);
        result[4] = "";
        result[5] = pitch;
        DOMBridgeLibrary.performDOMOperation(result);
        Object status = result[2];
        if (!skipChecks) {
            if (status == null) {
                return;
            }
            status = result[2];
        }
        int errorCode = status instanceof Integer ? 1 : 0;
        if (!skipChecks) {
            if (errorCode == 0) {
                return;
            }
            errorCode = ((Integer)result[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new com.melralix.swing.dom.w3c.DOMException((short)errorCode, decodeString(""));
        }

    }




    public void setPitchRange(String pitchRange)  throws DOMException{
        boolean skipChecks = MozillaDOMNode.skipChecks;
        Object[] result = new Object[6];
        result[0] = new Integer(964);
        result[1] = new ResultHolder();
        result[2] = null;
        result[3] = new Integer(Pointer);
        result[4] = "";
        result[5] = pitchRange;
        DOMBridgeLibrary.performDOMOperation(result);
        Object status = result[2];
        if (!skipChecks) {
            if (status == null) {
                return;
            }
            status = result[2];
        }
        int errorCode = status instanceof Integer ? 1 : 0;
        if (!skipChecks) {
            if (errorCode == 0) {
                return;
            }
            errorCode = ((Integer)result[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new com.melralix.swing.dom.w3c.DOMException((short)errorCode, decodeString(""));
        }

    }




    public void setPlayDuring(String playDuring)  throws DOMException{
        boolean skipChecks = MozillaDOMNode.skipChecks;
        Object[] result = new Object[6];
        result[0] = new Integer(966);
        result[1] = new ResultHolder();
        result[2] = null;
        result[3] = new Integer(Pointer);
        result[4] = "";
        result[5] = playDuring;
        DOMBridgeLibrary.performDOMOperation(result);
        Object status = result[2];
        if (!skipChecks) {
            if (status == null) {
                return;
            }
            status = result[2];
        }
        int errorCode = status instanceof Integer ? 1 : 0;
        if (!skipChecks) {
            if (errorCode == 0) {
                return;
            }
            errorCode = ((Integer)result[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new com.melralix.swing.dom.w3c.DOMException((short)errorCode, decodeString(""));
        }

    }




    public void setPosition(String position)  throws DOMException{
        boolean skipChecks = MozillaDOMNode.skipChecks;
        Object[] result = new Object[6];
        result[0] = new Integer(968);
        result[1] = new ResultHolder();
        result[2] = null;
        result[3] = new Integer(Pointer);
        result[4] = "";
        result[5] = position;
        DOMBridgeLibrary.performDOMOperation(result);
        Object status = result[2];
        if (!skipChecks) {
            if (status == null) {
                return;
            }
            status = result[2];
        }
        int errorCode = status instanceof Integer ? 1 : 0;
        if (!skipChecks) {
            if (errorCode == 0) {
                return;
            }
            errorCode = ((Integer)result[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new com.melralix.swing.dom.w3c.DOMException((short)errorCode, decodeString(""));
        }

    }




    public void setQuotes(String quotes)  throws DOMException{
        boolean skipChecks = MozillaDOMNode.skipChecks;
        Object[] result = new Object[6];
        result[0] = new Integer(970);
        result[1] = new ResultHolder();
        result[2] = null;
        result[3] = new Integer(Pointer);
        result[4] = "";
        result[5] = quotes;
        DOMBridgeLibrary.performDOMOperation(result);
        Object status = result[2];
        if (!skipChecks) {
            if (status == null) {
                return;
            }
            status = result[2];
        }
        int errorCode = status instanceof Integer ? 1 : 0;
        if (!skipChecks) {
            if (errorCode == 0) {
                return;
            }
            errorCode = ((Integer)result[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new com.melralix.swing.dom.w3c.DOMException((short)errorCode, decodeString(""));
        }

    }




    public void setRichness(String richness)  throws DOMException{
        boolean skipChecks = MozillaDOMNode.skipChecks;
        Object[] result = new Object[6];
        result[0] = new Integer(972);
        result[1] = new ResultHolder();
        result[2] = null;
        result[3] = new Integer(Pointer);
        result[4] = "";
        result[5] = richness;
        DOMBridgeLibrary.performDOMOperation(result);
        Object status = result[2];
        if (!skipChecks) {
            if (status == null) {
                return;
            }
            status = result[2];
        }
        int errorCode = status instanceof Integer ? 1 : 0;
        if (!skipChecks) {
            if (errorCode == 0) {
                return;
            }
            errorCode = ((Integer)result[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new com.melralix.swing.dom.w3c.DOMException((short)errorCode, decodeString(""));
        }

    }




    public void setRight(String right)  throws DOMException{
        boolean skipChecks = MozillaDOMNode.skipChecks;
        Object[] result = new Object[6];
        result[0] = new Integer(974);
        result[1] = new ResultHolder();
        result[2] = null;
        result[3] = new Integer(Pointer);
        result[4] = "";
        result[5] = right;
        DOMBridgeLibrary.performDOMOperation(result);
        Object status = result[2];
        if (!skipChecks) {
            if (status == null) {
                return;
            }
            status = result[2];
        }
        int errorCode = status instanceof Integer ? 1 : 0;
        if (!skipChecks) {
            if (errorCode == 0) {
                return;
            }
            errorCode = ((Integer)result[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new com.melralix.swing.dom.w3c.DOMException((short)errorCode, decodeString(""));
        }

    }




}
