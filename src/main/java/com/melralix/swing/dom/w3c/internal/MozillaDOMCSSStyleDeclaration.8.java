package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.DOMException;
import com.melralix.swing.dom.w3c.css.CSS2Properties;
import com.melralix.swing.dom.w3c.css.CSSStyleDeclaration;

public class MozillaDOMCSSStyleDeclaration extends MozillaDOMWRSupports
	implements CSSStyleDeclaration, CSS2Properties 

{

	public void setSize(String s) throws DOMException
	{
		boolean bypass = MozillaDOMNode.bypassChecks;
		Object result = null; 
		short operationCode = 976;
		Object args[] = new Object[6];
        args[0] = new Integer(operationCode);
        ResultHolder resultHolder = new ResultHolder();
        args[1] = resultHolder;
        args[2] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = s;
        DOMBridgeLibrary.performDOMOperation(args);
        int i;
        if (bypass)
            i = args[2] instanceof Integer ? 1 : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	public void setSpeak(String s) throws DOMException
	{
		boolean bypass = MozillaDOMNode.bypassChecks;
		Object result = null; 
		short operationCode = 978;
		Object args[] = new Object[6];
        args[0] = new Integer(operationCode);
        ResultHolder resultHolder = new ResultHolder();
        args[1] = resultHolder;
        args[2] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = s;
        DOMBridgeLibrary.performDOMOperation(args);
        int i;
        if (bypass)
            i = args[2] instanceof Integer ? 1 : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	public void setSpeakHeader(String s) throws DOMException
	{
		boolean bypass = MozillaDOMNode.bypassChecks;
		Object result = null; 
		short operationCode = 980;
		Object args[] = new Object[6];
        args[0] = new Integer(operationCode);
        ResultHolder resultHolder = new ResultHolder();
        args[1] = resultHolder;
        args[2] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = s;
        DOMBridgeLibrary.performDOMOperation(args);
        int i;
        if (bypass)
            i = args[2] instanceof Integer ? 1 : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	public void setSpeakNumeral(String s) throws DOMException
	{
		boolean bypass = MozillaDOMNode.bypassChecks;
		Object result = null; 
		short operationCode = 982;
		Object args[] = new Object[6];
        args[0] = new Integer(operationCode);
        ResultHolder resultHolder = new ResultHolder();
        args[1] = resultHolder;
        args[2] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = s;
        DOMBridgeLibrary.performDOMOperation(args);
        int i;
        if (bypass)
            i = args[2] instanceof Integer ? 1 : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	public void setSpeakPunctuation(String s) throws DOMException
	{
		boolean bypass = MozillaDOMNode.bypassChecks;
		Object result = null; 
		short operationCode = 984;
		Object args[] = new Object[6];
        args[0] = new Integer(operationCode);
        ResultHolder resultHolder = new ResultHolder();
        args[1] = resultHolder;
        args[2] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = s;
        DOMBridgeLibrary.performDOMOperation(args);
        int i;
        if (bypass)
            i = args[2] instanceof Integer ? 1 : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	public void setSpeechRate(String s) throws DOMException
	{
		boolean bypass = MozillaDOMNode.bypassChecks;
		Object result = null; 
		short operationCode = 986;
		Object args[] = new Object[6];
        args[0] = new Integer(operationCode);
        ResultHolder resultHolder = new ResultHolder();
        args[1] = resultHolder;
        args[2] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = s;
        DOMBridgeLibrary.performDOMOperation(args);
        int i;
        if (bypass)
            i = args[2] instanceof Integer ? 1 : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	public void setStress(String s) throws DOMException
	{
		boolean bypass = MozillaDOMNode.bypassChecks;
		Object result = null; 
		short operationCode = 988;
		Object args[] = new Object[6];
        args[0] = new Integer(operationCode);
        ResultHolder resultHolder = new ResultHolder();
        args[1] = resultHolder;
        args[2] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = s;
        DOMBridgeLibrary.performDOMOperation(args);
        int i;
        if (bypass)
            i = args[2] instanceof Integer ? 1 : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	public void setTableLayout(String s) throws DOMException
	{
		boolean bypass = MozillaDOMNode.bypassChecks;
		Object result = null; 
		short operationCode = 990;
		Object args[] = new Object[6];
        args[0] = new Integer(operationCode);
        ResultHolder resultHolder = new ResultHolder();
        args[1] = resultHolder;
        args[2] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = s;
        DOMBridgeLibrary.performDOMOperation(args);
        int i;
        if (bypass)
            i = args[2] instanceof Integer ? 1 : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	public void setTextAlign(String s) throws DOMException
	{
		boolean bypass = MozillaDOMNode.bypassChecks;
		Object result = null; 
		short operationCode = 992;
		Object args[] = new Object[6];
        args[0] = new Integer(operationCode);
        ResultHolder resultHolder = new ResultHolder();
        args[1] = resultHolder;
        args[2] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = s;
        DOMBridgeLibrary.performDOMOperation(args);
        int i;
        if (bypass)
            i = args[2] instanceof Integer ? 1 : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	public void setTextDecoration(String s) throws DOMException
	{
		boolean bypass = MozillaDOMNode.bypassChecks;
		Object result = null; 
		short operationCode = 994;
		Object args[] = new Object[6];
        args[0] = new Integer(operationCode);
        ResultHolder resultHolder = new ResultHolder();
        args[1] = resultHolder;
        args[2] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = s;
        DOMBridgeLibrary.performDOMOperation(args);
        int i;
        if (bypass)
            i = args[2] instanceof Integer ? 1 : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	public void setTextIndent(String s) throws DOMException
	{
		boolean bypass = MozillaDOMNode.bypassChecks;
		Object result = null; 
		short operationCode = 996;
		Object args[] = new Object[6];
        args[0] = new Integer(operationCode);
        ResultHolder resultHolder = new ResultHolder();
        args[1] = resultHolder;
        args[2] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = s;
        DOMBridgeLibrary.performDOMOperation(args);
        int i;
        if (bypass)
            i = args[2] instanceof Integer ? 1 : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	public void setTextShadow(String s) throws DOMException
	{
		boolean bypass = MozillaDOMNode.bypassChecks;
		Object result = null; 
		short operationCode = 998;
		Object args[] = new Object[6];
        args[0] = new Integer(operationCode);
        ResultHolder resultHolder = new ResultHolder();
        args[1] = resultHolder;
        args[2] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = s;
        DOMBridgeLibrary.performDOMOperation(args);
        int i;
        if (bypass)
            i = args[2] instanceof Integer ? 1 : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	public void setTextTransform(String s) throws DOMException
	{
		boolean bypass = MozillaDOMNode.bypassChecks;
		Object result = null; 
		short operationCode = 1000;
		Object args[] = new Object[6];
        args[0] = new Integer(operationCode);
        ResultHolder resultHolder = new ResultHolder();
        args[1] = resultHolder;
        args[2] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = s;
        DOMBridgeLibrary.performDOMOperation(args);
        int i;
        if (bypass)
            i = args[2] instanceof Integer ? 1 : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	public void setTop(String s) throws DOMException
	{
		boolean bypass = MozillaDOMNode.bypassChecks;
		Object result = null; 
		short operationCode = 1002;
		Object args[] = new Object[6];
        args[0] = new Integer(operationCode);
        ResultHolder resultHolder = new ResultHolder();
        args[1] = resultHolder;
        args[2] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = s;
        DOMBridgeLibrary.performDOMOperation(args);
        int i;
        if (bypass)
            i = args[2] instanceof Integer ? 1 : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	public void setUnicodeBidi(String s) throws DOMException
	{
		boolean bypass = MozillaDOMNode.bypassChecks;
		Object result = null; 
		short operationCode = 1004;
		Object args[] = new Object[6];
        args[0] = new Integer(operationCode);
        ResultHolder resultHolder = new ResultHolder();
        args[1] = resultHolder;
        args[2] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = s;
        DOMBridgeLibrary.performDOMOperation(args);
        int i;
        if (bypass)
            i = args[2] instanceof Integer ? 1 : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	public void setVerticalAlign(String s) throws DOMException
	{
		boolean bypass = MozillaDOMNode.bypassChecks;
		Object result = null; 
		short operationCode = 1006;
		Object args[] = new Object[6];
        args[0] = new Integer(operationCode);
        ResultHolder resultHolder = new ResultHolder();
        args[1] = resultHolder;
        args[2] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = s;
        DOMBridgeLibrary.performDOMOperation(args);
        int i;
        if (bypass)
            i = args[2] instanceof Integer ? 1 : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	public void setVisibility(String s) throws DOMException
	{
		boolean bypass = MozillaDOMNode.bypassChecks;
		Object result = null; 
		short operationCode = 1008;
		Object args[] = new Object[6];
        args[0] = new Integer(operationCode);
        ResultHolder resultHolder = new ResultHolder();
        args[1] = resultHolder;
        args[2] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = s;
        DOMBridgeLibrary.performDOMOperation(args);
        int i;
        if (bypass)
            i = args[2] instanceof Integer ? 1 : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	public void setVoiceFamily(String s) throws DOMException
	{
		boolean bypass = MozillaDOMNode.bypassChecks;
		Object result = null; 
		short operationCode = 1010;
		Object args[] = new Object[6];
        args[0] = new Integer(operationCode);
        ResultHolder resultHolder = new ResultHolder();
        args[1] = resultHolder;
        args[2] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = s;
        DOMBridgeLibrary.performDOMOperation(args);
        int i;
        if (bypass)
            i = args[2] instanceof Integer ? 1 : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	public void setVolume(String s) throws DOMException
	{
		boolean bypass = MozillaDOMNode.bypassChecks;
		Object result = null; 
		short operationCode = 1012;
		Object args[] = new Object[6];
        args[0] = new Integer(operationCode);
        ResultHolder resultHolder = new ResultHolder();
        args[1] = resultHolder;
        args[2] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = s;
        DOMBridgeLibrary.performDOMOperation(args);
        int i;
        if (bypass)
            i = args[2] instanceof Integer ? 1 : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	public void setWhiteSpace(String s) throws DOMException
	{
		boolean bypass = MozillaDOMNode.bypassChecks;
		Object result = null; 
		short operationCode = 1014;
		Object args[] = new Object[6];
        args[0] = new Integer(operationCode);
        ResultHolder resultHolder = new ResultHolder();
        args[1] = resultHolder;
        args[2] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = s;
        DOMBridgeLibrary.performDOMOperation(args);
        int i;
        if (bypass)
            i = args[2] instanceof Integer ? 1 : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	public void setWidows(String s) throws DOMException
	{
		boolean bypass = MozillaDOMNode.bypassChecks;
		Object result = null; 
		short operationCode = 1016;
		Object args[] = new Object[6];
        args[0] = new Integer(operationCode);
        ResultHolder resultHolder = new ResultHolder();
        args[1] = resultHolder;
        args[2] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = s;
        DOMBridgeLibrary.performDOMOperation(args);
        int i;
        if (bypass)
            i = args[2] instanceof Integer ? 1 : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	public void setWidth(String s) throws DOMException
	{
		boolean bypass = MozillaDOMNode.bypassChecks;
		Object result = null; 
		short operationCode = 1018;
		Object args[] = new Object[6];
        args[0] = new Integer(operationCode);
        ResultHolder resultHolder = new ResultHolder();
        args[1] = resultHolder;
        args[2] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = s;
        DOMBridgeLibrary.performDOMOperation(args);
        int i;
        if (bypass)
            i = args[2] instanceof Integer ? 1 : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	public void setWordSpacing(String s) throws DOMException
	{
		boolean bypass = MozillaDOMNode.bypassChecks;
		Object result = null; 
		short operationCode = 1020;
		Object args[] = new Object[6];
        args[0] = new Integer(operationCode);
        ResultHolder resultHolder = new ResultHolder();
        args[1] = resultHolder;
        args[2] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = s;
        DOMBridgeLibrary.performDOMOperation(args);
        int i;
        if (bypass)
            i = args[2] instanceof Integer ? 1 : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	public void setZIndex(String s) throws DOMException
	{	
		boolean bypass = MozillaDOMNode.bypassChecks;
		Object result = null; 
		short operationCode = 1022;
		Object args[] = new Object[6];
        args[0] = new Integer(operationCode);
        ResultHolder resultHolder = new ResultHolder();
        args[1] = resultHolder;
        args[2] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = s;
        DOMBridgeLibrary.performDOMOperation(args);
        int i;
        if (bypass)
            i = args[2] instanceof Integer ? 1 : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	// XORs each character with a repeating five-value key.
	private static String decodeString(String s) {

		
		char chars[] = s.toCharArray();
		int length = chars.length;
		for(int i = 0; i < length; i++)
			chars[i] = (char)(chars[i] ^ (
			int)(i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 85 : 85 : 120 : 58 : 91));

		return new String(chars);
	}
	
}
