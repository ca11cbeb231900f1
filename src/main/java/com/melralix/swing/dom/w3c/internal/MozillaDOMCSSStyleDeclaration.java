package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.DOMException;
import com.melralix.swing.dom.w3c.css.CSS2Properties;
import com.melralix.swing.dom.w3c.css.CSSRule;
import com.melralix.swing.dom.w3c.css.CSSStyleDeclaration;
import com.melralix.swing.dom.w3c.css.CSSValue;

public class MozillaDOMCSSStyleDeclaration extends MozillaDOMWRSupports implements CSSStyleDeclaration, CSS2Properties
{ 
	MozillaDOMCSSStyleDeclaration(int pointer) {
		super( pointer );
	} 
	
	public String getCssText() { 
		int instance = this.Pointer;
		int function = 1030;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	} 

	public int getLength() { 
		int instance = this.Pointer;
		int function = 1037;
		int length = 0;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks) {
			length = (result instanceof Integer) ? 1 : 0;
		} else if (result instanceof Integer) {
			length = (Integer) result;
		}
		return length;
	} 

	public com.melralix.swing.dom.w3c.css.CSSRule getParentRule() { 
		int instance = this.Pointer;
		int function = 1039;
		CSSRule rule = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof CSSRule) {
			rule = (CSSRule) result;
		}
		return rule;
	} 

	public com.melralix.swing.dom.w3c.css.CSSValue getPropertyCSSValue( String propertyName ) { 
		int instance = this.Pointer;
		int function = 1033;
		CSSValue value = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),"",propertyName});
		if (MozillaDOMNode.skipTypeChecks||result instanceof CSSValue) {
			value = (CSSValue) result;
		}
		return value;
	} 

	public String getPropertyPriority( String propertyName ) { 
		int instance = this.Pointer;
		int function = 1035;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),"",propertyName});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	} 

	public String getPropertyValue( String propertyName ) { 
		int instance = this.Pointer;
		int function = 1032;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),"",propertyName});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	} 

	public String item( int index ) { 
		int instance = this.Pointer;
		int function = 1038;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),"",new Integer(index)});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	} 

	public String removeProperty( String propertyName ) throws DOMException {
		int instance = this.Pointer; 
		int function = 1034;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object[] args = new Object[]{new Integer(function),holder,null,new Integer(instance),"",propertyName};
		Object result=DOMBridgeLibrary.performDOMOperation(args);
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		// the bridge reports a fault code in slot 2 of the argument array
		if (MozillaDOMNode.skipTypeChecks||args[2] instanceof Integer) {
			int faultCode = MozillaDOMNode.skipTypeChecks ? ((args[2] instanceof Integer) ? 1 : 0) : (Integer) args[2];
			if (DOMBridgeLibrary.isDOMError(faultCode)) {
				String faultString = "";  
				throw new DOMException((short)faultCode,decodeString(faultString));
			}
		}
		return text;
	} 

	public void setCssText( String cssText ) throws DOMException {
		int instance = this.Pointer; 
		int function = 1031;
		ResultHolder holder = new ResultHolder();
		Object[] args = new Object[]{new Integer(function),holder,null,new Integer(instance),"",cssText};
		DOMBridgeLibrary.performDOMOperation(args);
		// the bridge reports a fault code in slot 2 of the argument array
		if (MozillaDOMNode.skipTypeChecks||args[2] instanceof Integer) {
			int faultCode = MozillaDOMNode.skipTypeChecks ? ((args[2] instanceof Integer) ? 1 : 0) : (Integer) args[2];
			if (DOMBridgeLibrary.isDOMError(faultCode)) {
				String faultString = "";  
				throw new DOMException((short)faultCode,decodeString(faultString));
			}
		}
	} 

	public void setProperty( String propertyName, String value, String priority ) throws DOMException {
		int instance = this.Pointer; 
		int function = 1036;
		ResultHolder holder = new ResultHolder();
		Object[] args = new Object[]{new Integer(function),holder,null,new Integer(instance),decodeString(""),propertyName,value,priority};
		DOMBridgeLibrary.performDOMOperation(args);
		// the bridge reports a fault code in slot 2 of the argument array
		if (MozillaDOMNode.skipTypeChecks||args[2] instanceof Integer) {
			int faultCode = MozillaDOMNode.skipTypeChecks ? ((args[2] instanceof Integer) ? 1 : 0) : (Integer) args[2];
			if (DOMBridgeLibrary.isDOMError(faultCode)) {
				String faultString = "";  
				throw new DOMException((short)faultCode,decodeString(faultString));
			}
		}
	}
	
	public String getAzimuth() {
		int instance = this.Pointer;
		int function = 779;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	public String getBackground() {
		int instance = this.Pointer;
		int function = 781;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	public String getBackgroundAttachment() {
		int instance = this.Pointer;
		int function = 783;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	public String getBackgroundColor() {
		int instance = this.Pointer;
		int function = 785;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	public String getBackgroundImage() {
		int instance = this.Pointer;
		int function = 787;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	public String getBackgroundPosition() {
		int instance = this.Pointer;
		int function = 789;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	public String getBackgroundRepeat() {
		int instance = this.Pointer;
		int function = 791;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	public String getBorder() {
		int instance = this.Pointer;
		int function = 793;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	public String getBorderBottom() {
		int instance = this.Pointer;
		int function = 807;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	public String getBorderBottomColor() {
		int instance = this.Pointer;
		int function = 815;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	public String getBorderBottomStyle() {
		int instance = this.Pointer;
		int function = 823;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	public String getBorderBottomWidth() {
		int instance = this.Pointer;
		int function = 831;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	public String getBorderCollapse() {
		int instance = this.Pointer;
		int function = 795;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	public String getBorderColor() {
		int instance = this.Pointer;
		int function = 797;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	public String getBorderLeft() {
		int instance = this.Pointer;
		int function = 809;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	public String getBorderLeftColor() {
		int instance = this.Pointer;
		int function = 817;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	public String getBorderLeftStyle() {
		int instance = this.Pointer;
		int function = 825;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	public String getBorderLeftWidth() {
		int instance = this.Pointer;
		int function = 833;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	public String getBorderRight() {
		int instance = this.Pointer;
		int function = 805;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	public String getBorderRightColor() {
		int instance = this.Pointer;
		int function = 813;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	public String getBorderRightStyle() {
		int instance = this.Pointer;
		int function = 821;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	public String getBorderRightWidth() {
		int instance = this.Pointer;
		int function = 829;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	public String getBorderSpacing() {
		int instance = this.Pointer;
		int function = 799;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	public String getBorderStyle() {
		int instance = this.Pointer;
		int function = 801;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	public String getBorderTop() {
		int instance = this.Pointer;
		int function = 803;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	public String getBorderTopColor() {
		int instance = this.Pointer;
		int function = 811;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	public String getBorderTopStyle() {
		int instance = this.Pointer;
		int function = 819;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	public String getBorderTopWidth() {
		int instance = this.Pointer;
		int function = 827;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	public String getBorderWidth() {
		int instance = this.Pointer;
		int function = 835;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	public String getBottom() {
		int instance = this.Pointer;
		int function = 837;
		String text = null;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}


}
