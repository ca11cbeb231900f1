/*
 * Wraps a native style declaration so Java callers can read and write its CSS text and each CSS2
 * property through DOMBridgeLibrary.performDOMOperation. Every method builds an Object array with
 * an integer operation code in slot 0, a fresh ResultHolder in slot 1, null in slot 2, the
 * inherited Pointer handle in slot 3 and a string in slot 4, plus any arguments after that.
 * Getters return the bridge call's return value if it passes a type test, which a static flag on
 * MozillaDOMNode can switch off. Methods that throw DOMException ignore the return value and
 * instead read slot 2 back after the call, throwing when the bridge's error test accepts the code
 * found there. The only shared state is Pointer and those static flags, so no call here depends on
 * an earlier one.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.DOMException;
import com.melralix.swing.dom.w3c.css.CSS2Properties;
import com.melralix.swing.dom.w3c.css.CSSRule;
import com.melralix.swing.dom.w3c.css.CSSStyleDeclaration;
import com.melralix.swing.dom.w3c.css.CSSValue;

/**
 * Implements the general declaration interface and the per-property CSS2Properties interface over
 * one native handle. Each CSS2 property has a getter with an odd operation code and a setter whose
 * code is exactly one higher, such as 779 and 780 for azimuth. The general declaration methods use
 * codes 1030 to 1039. The codes do not follow the method order, so a new accessor must copy its
 * code by property name, not by position.
 */
public class MozillaDOMCSSStyleDeclaration extends MozillaDOMWRSupports implements CSSStyleDeclaration, CSS2Properties
{ 
	/**
	 * Package-private, so only classes in this package can wrap a handle. The int goes unchanged
	 * to the superclass constructor, and every method below reads the inherited Pointer field to
	 * address the native object.
	 */
	MozillaDOMCSSStyleDeclaration(int pointer) {
		super( pointer );
	} 
	
	/**
	 * Reads the whole declaration as text with operation 1030, one below setCssText's 1031. Like
	 * every getter here it never inspects slot 2, so a native failure shows up only in what the
	 * call returns, never as a DOMException.
	 */
	public String getCssText() { 
		int instance = this.Pointer;
		int function = 1030;
		String text = null;
		ResultHolder holder = new ResultHolder();
		// The array is built inline and discarded, which is fine because the text comes back as
		// the return value of performDOMOperation and not through the array.
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		// With skipTypeChecks set the cast is done without a test, and a null result still gives
		// null. With the flag clear, anything other than a String leaves text at null.
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	} 

	/**
	 * Gets the number of properties in the declaration with operation 1037, the code next to
	 * item's 1038. The result is an int, so this is the one getter here whose failure value is 0
	 * rather than null.
	 */
	public int getLength() { 
		int instance = this.Pointer;
		int function = 1037;
		int length = 0;
		ResultHolder holder = new ResultHolder();
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		// Both branches still test for Integer, so the flag changes nothing here. A null or
		// non-Integer result gives 0 either way, and an Integer such as 4 is unboxed to 4.
		if (MozillaDOMNode.skipTypeChecks) {
			length = (result instanceof Integer) ? (Integer) result : 0;
		} else if (result instanceof Integer) {
			length = (Integer) result;
		}
		return length;
	} 

	/**
	 * Fetches the owning rule with operation 1039. When the flag is clear only a CSSRule passes
	 * the test, and any other result gives null.
	 */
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

	/**
	 * Looks up one property as a CSSValue object with operation 1033. The name goes in slot 5
	 * exactly as given, with no Java check for null or empty names, so the bridge handles those
	 * cases.
	 */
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

	/**
	 * Asks for the priority string of the named property with operation 1035. It follows the same
	 * String-or-null rule as the other text getters and never raises DOMException.
	 */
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

	/**
	 * Reads a property's value by name with operation 1032. The name is not normalised here, so
	 * its case and spelling reach the bridge as the caller wrote them.
	 */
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

	/**
	 * Returns the property name at a position with operation 1038. The index is boxed into slot 5
	 * with no Java bounds check, so an out-of-range index gets whatever the bridge returns, which
	 * becomes null if it is not a String and the flag is clear.
	 */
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

	/**
	 * Removes a property with operation 1034 and returns the bridge's return value as a string.
	 * Unlike the getters, it checks slot 2 after the call and can throw.
	 */
	public String removeProperty( String propertyName ) throws DOMException {
		int instance = this.Pointer; 
		int function = 1034;
		String text = null;
		ResultHolder holder = new ResultHolder();
		// The array is kept in a local variable so slot 2 can be read after the bridge has written
		// to it. The inline arrays used by the getters leave no way to see that status.
		Object[] args = new Object[]{new Integer(function),holder,null,new Integer(instance),"",propertyName};
		Object result=DOMBridgeLibrary.performDOMOperation(args);
		// The return value is captured before the fault check, so a thrown DOMException discards
		// text even when the bridge returned one.
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		// the bridge reports a fault code in slot 2 of the argument array
		if (MozillaDOMNode.skipTypeChecks||args[2] instanceof Integer) {
			// With skipTypeChecks set, a non-Integer slot counts as 0. With it clear, the
			// enclosing test has already proved slot 2 is an Integer, so the plain cast cannot
			// fail.
			int faultCode = MozillaDOMNode.skipTypeChecks ? ((args[2] instanceof Integer) ? (Integer) args[2] : 0) : (Integer) args[2];
			// isDOMError decides which codes count as faults. The cast to short keeps only the low
			// 16 bits, so a code of 65537 would surface as 1.
			if (DOMBridgeLibrary.isDOMError(faultCode)) {
				// The exception message is whatever decodeString produces from this local.
				String faultString = "";  
				throw new DOMException((short)faultCode,decodeString(faultString));
			}
		}
		return text;
	} 

	/**
	 * Replaces the whole declaration text with operation 1031, one above getCssText's 1030. The
	 * bridge's return value is ignored, and only the slot-2 code decides whether the call throws.
	 */
	public void setCssText( String cssText ) throws DOMException {
		int instance = this.Pointer; 
		int function = 1031;
		ResultHolder holder = new ResultHolder();
		// cssText goes in slot 5, after the fixed five-slot prefix that every call here shares.
		Object[] args = new Object[]{new Integer(function),holder,null,new Integer(instance),"",cssText};
		DOMBridgeLibrary.performDOMOperation(args);
		// the bridge reports a fault code in slot 2 of the argument array
		if (MozillaDOMNode.skipTypeChecks||args[2] instanceof Integer) {
			// Same decision as in removeProperty. When the flag is clear, a missing or non-Integer
			// code means no fault; when it is set, such a slot counts as 0 and still goes to
			// isDOMError.
			int faultCode = MozillaDOMNode.skipTypeChecks ? ((args[2] instanceof Integer) ? (Integer) args[2] : 0) : (Integer) args[2];
			// Only codes accepted by isDOMError throw. Every other value lets the method return
			// normally.
			if (DOMBridgeLibrary.isDOMError(faultCode)) {
				String faultString = "";  
				throw new DOMException((short)faultCode,decodeString(faultString));
			}
		}
	} 

	/**
	 * Sets a named property with its value and priority using operation 1036. It is the only call
	 * here with three arguments, placed in slots 5, 6 and 7 in that order.
	 */
	public void setProperty( String propertyName, String value, String priority ) throws DOMException {
		int instance = this.Pointer; 
		int function = 1036;
		ResultHolder holder = new ResultHolder();
		// Slot 4 is filled by a decodeString call rather than a literal, so any change to
		// decodeString also changes what the bridge receives for this operation.
		Object[] args = new Object[]{new Integer(function),holder,null,new Integer(instance),decodeString(""),propertyName,value,priority};
		DOMBridgeLibrary.performDOMOperation(args);
		// the bridge reports a fault code in slot 2 of the argument array
		if (MozillaDOMNode.skipTypeChecks||args[2] instanceof Integer) {
			// Fault handling matches setCssText, so a value or priority rejected on the native
			// side is reported only through the slot-2 code.
			int faultCode = MozillaDOMNode.skipTypeChecks ? ((args[2] instanceof Integer) ? (Integer) args[2] : 0) : (Integer) args[2];
			// The DOMException gets the code narrowed to short, matching the short its constructor
			// takes in the calls shown.
			if (DOMBridgeLibrary.isDOMError(faultCode)) {
				String faultString = "";  
				throw new DOMException((short)faultCode,decodeString(faultString));
			}
		}
	}
	
	/**
	 * Reads azimuth with operation 779; setAzimuth uses 780. Like every getter in this run, it
	 * returns null rather than an empty string when the result fails the String test and
	 * skipTypeChecks is clear.
	 */
	public String getAzimuth() {
		int instance = this.Pointer;
		int function = 779;
		String text = null;
		ResultHolder holder = new ResultHolder();
		// The five-slot array carries no argument past slot 4, and nothing in it is read after the
		// call.
		Object result=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(function),holder,null,new Integer(instance),""});
		if (MozillaDOMNode.skipTypeChecks||result instanceof String) {
			text = (String) result;
		}
		return text;
	}

	/**
	 * Reads the background shorthand with operation 781, paired with 782 in setBackground. Nothing
	 * is cached, so every call goes to the bridge again.
	 */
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

	/**
	 * Reads background-attachment with operation 783; its setter uses 784.
	 */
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

	/**
	 * Reads background-color with operation 785; setBackgroundColor sends 786. A null from the
	 * bridge passes through as null in both flag states.
	 */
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

	/**
	 * Reads background-image with operation 787, paired with 788.
	 */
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

	/**
	 * Reads background-position with operation 789; the matching setter uses 790.
	 */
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

	/**
	 * Reads background-repeat with operation 791, the last of the background codes;
	 * setBackgroundRepeat uses 792.
	 */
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

	/**
	 * Reads the border shorthand with operation 793; setBorder uses 794. The individual border
	 * codes follow from 795.
	 */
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

	/**
	 * Reads border-bottom with operation 807. The four side shorthands run top 803, right 805,
	 * bottom 807, left 809, which is not alphabetical order.
	 */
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

	/**
	 * Reads border-bottom-color with operation 815. The side colours run top 811, right 813,
	 * bottom 815, left 817.
	 */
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

	/**
	 * Reads border-bottom-style with operation 823. The side styles run top 819, right 821, bottom
	 * 823, left 825.
	 */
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

	/**
	 * Reads border-bottom-width with operation 831. The side widths run top 827, right 829, bottom
	 * 831, left 833.
	 */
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

	/**
	 * Reads border-collapse with operation 795, the code right after the border shorthand's 793;
	 * its setter uses 796.
	 */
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

	/**
	 * Reads border-color with operation 797, paired with 798 in setBorderColor.
	 */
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

	/**
	 * Reads border-left with operation 809, the last of the side shorthands; setBorderLeft uses
	 * 810.
	 */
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

	/**
	 * Reads border-left-color with operation 817; the matching setter sends 818.
	 */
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

	/**
	 * Reads border-left-style with operation 825, paired with 826.
	 */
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

	/**
	 * Reads border-left-width with operation 833; setBorderLeftWidth uses 834.
	 */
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

	/**
	 * Reads border-right with operation 805, which comes between top's 803 and bottom's 807.
	 */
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

	/**
	 * Reads border-right-color with operation 813; its setter uses 814.
	 */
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

	/**
	 * Reads border-right-style with operation 821, paired with 822.
	 */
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

	/**
	 * Reads border-right-width with operation 829; setBorderRightWidth sends 830.
	 */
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

	/**
	 * Reads border-spacing with operation 799, paired with 800.
	 */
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

	/**
	 * Reads border-style with operation 801; setBorderStyle uses 802.
	 */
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

	/**
	 * Reads border-top with operation 803, the first side shorthand; its setter uses 804.
	 */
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

	/**
	 * Reads border-top-color with operation 811, the first of the side colours.
	 */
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

	/**
	 * Reads border-top-style with operation 819, the first of the side styles; the setter uses
	 * 820.
	 */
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

	/**
	 * Reads border-top-width with operation 827, the first of the side widths; setBorderTopWidth
	 * sends 828.
	 */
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

	/**
	 * Reads border-width with operation 835. That code comes after all the per-side widths, not
	 * next to border-style's 801.
	 */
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

	/**
	 * Reads bottom with operation 837; setBottom uses 838. This is the last getter that reads
	 * MozillaDOMNode.skipTypeChecks.
	 */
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

	/**
	 * This class implements both CSSStyleDeclaration and CSS2Properties. Every getter here follows the
	 * same pattern, so any change to the argument layout or to the return check has to be repeated in
	 * each one.
	 */
	// Each getter asks the native DOM bridge for one CSS property, selected by
	// its operation code, on the style declaration at Pointer.

	public String getCaptionSide()
	{
		// Builds the same five-slot array as the getters above, with operation 839 for
		// caption-side. Pointer is boxed straight from the field instead of through a local.
		Object[] args = {
				new Integer(839),
				new ResultHolder(), null, new Integer(Pointer), ""};

		// Only the return value is used. The array, including slot 2, is not read after the call.
		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		// This group of getters tests MozillaDOMNode.skipTypeCheck. When it is true, any result,
		// including null, is cast and returned; otherwise only a String gets through.
		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads clear with operation 841; setClear sends 842.
	 */
	public String getClear()
	{
		// As in every getter, slot 2 starts as null, and slot 4 is a literal rather than a
		// decodeString call as in setProperty.
		Object[] args = { new Integer(841),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		// If the flag is clear and the bridge returns, for example, an Integer, this method gives
		// null instead of throwing.
		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads clip with operation 843, paired with 844 in setClip.
	 */
	public String getClip()
	{
		Object[] args = { new Integer(843),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads color with operation 845; its setter uses 846.
	 */
	public String getColor()
	{
		Object[] args = { new Integer(845),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads content with operation 847, paired with 848.
	 */
	public String getContent()
	{
		Object[] args = { new Integer(847),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads counter-increment with operation 849; setCounterIncrement uses 850.
	 */
	public String getCounterIncrement()
	{
		Object[] args = {
				new Integer(849),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads counter-reset with operation 851, paired with 852.
	 */
	public String getCounterReset()
	{
		Object[] args = {
				new Integer(851),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads float through getCssFloat with operation 869. That code sits between empty-cells' 867
	 * and font's 871, not near counter-reset.
	 */
	public String getCssFloat()
	{
		Object[] args = { new Integer(869),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads cue with operation 853, the code after counter-reset's 851; setCue uses 854.
	 */
	public String getCue()
	{
		Object[] args = { new Integer(853),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads cue-after with operation 855, paired with 856.
	 */
	public String getCueAfter()
	{
		Object[] args = { new Integer(855),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads cue-before with operation 857; its setter sends 858.
	 */
	public String getCueBefore()
	{
		Object[] args = {
				new Integer(857),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads cursor with operation 859, paired with 860.
	 */
	public String getCursor()
	{
		Object[] args = { new Integer(859),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads direction with operation 861; setDirection uses 862.
	 */
	public String getDirection()
	{
		Object[] args = { new Integer(861),
				new ResultHolder(), null, new Integer(Pointer),""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads display with operation 863, paired with 864.
	 */
	public String getDisplay()
	{
		Object[] args = { new Integer(863),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads elevation with operation 865; its setter sends 866.
	 */
	public String getElevation()
	{
		Object[] args = { new Integer(865),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads empty-cells with operation 867, the code just before cssFloat's 869.
	 */
	public String getEmptyCells()
	{
		Object[] args = {
				new Integer(867),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads the font shorthand with operation 871; setFont uses 872. The font longhands follow
	 * from 873 to 885.
	 */
	public String getFont()
	{
		Object[] args = { new Integer(871),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads font-family with operation 873, paired with 874.
	 */
	public String getFontFamily()
	{
		Object[] args = {
				new Integer(873),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads font-size with operation 875; setFontSize sends 876.
	 */
	public String getFontSize()
	{
		Object[] args = {
				new Integer(875),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads font-size-adjust with operation 877, paired with 878.
	 */
	public String getFontSizeAdjust()
	{
		Object[] args = {
				new Integer(877),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads font-stretch with operation 879; its setter uses 880.
	 */
	public String getFontStretch()
	{
		Object[] args = {
				new Integer(879),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads font-style with operation 881, paired with 882.
	 */
	public String getFontStyle()
	{
		Object[] args = {
				new Integer(881),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads font-variant with operation 883; setFontVariant sends 884.
	 */
	public String getFontVariant()
	{
		Object[] args = {
				new Integer(883),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads font-weight with operation 885, the last font code; its setter uses 886.
	 */
	public String getFontWeight()
	{
		Object[] args = {
				new Integer(885),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads height with operation 887, paired with 888.
	 */
	public String getHeight()
	{
		Object[] args = { new Integer(887),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads left with operation 889; setLeft sends 890.
	 */
	public String getLeft()
	{
		Object[] args = { new Integer(889),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads letter-spacing with operation 891, paired with 892.
	 */
	public String getLetterSpacing()
	{
		Object[] args = {
				new Integer(891),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads line-height with operation 893; its setter uses 894.
	 */
	public String getLineHeight()
	{
		Object[] args = {
				new Integer(893),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads the list-style shorthand with operation 895; the longhands take 897, 899 and 901.
	 */
	public String getListStyle()
	{
		Object[] args = {
				new Integer(895),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads list-style-image with operation 897, paired with 898.
	 */
	public String getListStyleImage()
	{
		Object[] args = {
				new Integer(897),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads list-style-position with operation 899; setListStylePosition sends 900.
	 */
	public String getListStylePosition()
	{
		Object[] args = {
				new Integer(899),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads list-style-type with operation 901, paired with 902.
	 */
	public String getListStyleType()
	{
		Object[] args = {
				new Integer(901),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads the margin shorthand with operation 903. The sides follow as top 905, right 907,
	 * bottom 909, left 911.
	 */
	public String getMargin()
	{
		Object[] args = { new Integer(903),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads margin-bottom with operation 909, which is higher than margin-right's 907 even though
	 * this method comes first.
	 */
	public String getMarginBottom()
	{
		Object[] args = {
				new Integer(909),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads margin-left with operation 911, the last margin side; setMarginLeft uses 912.
	 */
	public String getMarginLeft()
	{
		Object[] args = {
				new Integer(911),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads margin-right with operation 907, paired with 908.
	 */
	public String getMarginRight()
	{
		Object[] args = {
				new Integer(907),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads margin-top with operation 905, the first margin side; its setter sends 906.
	 */
	public String getMarginTop()
	{
		Object[] args = {
				new Integer(905),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads marker-offset with operation 913, paired with 914.
	 */
	public String getMarkerOffset()
	{
		Object[] args = {
				new Integer(913),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads marks with operation 915; setMarks uses 916.
	 */
	public String getMarks()
	{
		Object[] args = { new Integer(915),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads max-height with operation 917, paired with 918.
	 */
	public String getMaxHeight()
	{
		Object[] args = {
				new Integer(917),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads max-width with operation 919; its setter sends 920.
	 */
	public String getMaxWidth()
	{
		Object[] args = {
				new Integer(919),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads min-height with operation 921, paired with 922.
	 */
	public String getMinHeight()
	{
		Object[] args = {
				new Integer(921),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads min-width with operation 923; setMinWidth uses 924.
	 */
	public String getMinWidth()
	{
		Object[] args = {
				new Integer(923),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads orphans with operation 925. The value comes back as a String like every other property
	 * here, not as a number.
	 */
	public String getOrphans()
	{
		Object[] args = { new Integer(925),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	/**
	 * Reads the outline shorthand with operation 927. It is the last getter that reads
	 * MozillaDOMNode.skipTypeCheck.
	 */
	public String getOutline()
	{
		Object[] args = { new Integer(927),
				new ResultHolder(), null, new Integer(Pointer), ""};

		Object ret = DOMBridgeLibrary.performDOMOperation(args);

		if (MozillaDOMNode.skipTypeCheck == true || ret instanceof String)
			return (String) ret;
		else
			return null;
	}

	// Read-only getters for CSS properties, each fetched through the DOM bridge by its operation code.
	// The result is returned only when it is a String, unless the shared flag skips that check.
	public String getOutlineColor() {
		// Reads outline-color with operation 929, paired with 930. The array is passed inline, so
		// nothing written into it can be read afterwards.
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(929),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		// This group tests MozillaDOMNode.skipResultTypeCheck. If it is false, only a String is
		// kept and anything else leaves null; if it is true, the result is cast without a test.
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads outline-style with operation 931; setOutlineStyle uses 932.
	 */
	public String getOutlineStyle() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(931),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads outline-width with operation 933, paired with 934.
	 */
	public String getOutlineWidth() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(933),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads overflow with operation 935; its setter sends 936.
	 */
	public String getOverflow() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(935),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads the padding shorthand with operation 937. The sides follow as top 939, right 941,
	 * bottom 943, left 945.
	 */
	public String getPadding() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(937),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads padding-bottom with operation 943, paired with 944.
	 */
	public String getPaddingBottom() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(943),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads padding-left with operation 945, the last padding side; setPaddingLeft uses 946.
	 */
	public String getPaddingLeft() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(945),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads padding-right with operation 941, which is lower than padding-bottom's 943 although it
	 * comes later in the file.
	 */
	public String getPaddingRight() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(941),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads padding-top with operation 939, the first padding side; its setter sends 940.
	 */
	public String getPaddingTop() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(939),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads page with operation 947, paired with 948.
	 */
	public String getPage() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(947),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads page-break-after with operation 949; setPageBreakAfter uses 950.
	 */
	public String getPageBreakAfter() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(949),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads page-break-before with operation 951, paired with 952.
	 */
	public String getPageBreakBefore() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(951),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads page-break-inside with operation 953; its setter sends 954.
	 */
	public String getPageBreakInside() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(953),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads the pause shorthand with operation 955; pause-after and pause-before take 957 and 959.
	 */
	public String getPause() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(955),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads pause-after with operation 957, paired with 958.
	 */
	public String getPauseAfter() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(957),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads pause-before with operation 959; setPauseBefore uses 960.
	 */
	public String getPauseBefore() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(959),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads pitch with operation 961, paired with 962.
	 */
	public String getPitch() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(961),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads pitch-range with operation 963; its setter sends 964.
	 */
	public String getPitchRange() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(963),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads play-during with operation 965, paired with 966.
	 */
	public String getPlayDuring() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(965),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads position with operation 967; setPosition uses 968.
	 */
	public String getPosition() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(967),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads quotes with operation 969, paired with 970.
	 */
	public String getQuotes() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(969),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads richness with operation 971; its setter sends 972.
	 */
	public String getRichness() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(971),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads right with operation 973, paired with 974.
	 */
	public String getRight() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(973),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads size with operation 975; setSize uses 976.
	 */
	public String getSize() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(975),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads speak with operation 977, paired with 978.
	 */
	public String getSpeak() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(977),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads speak-header with operation 979; its setter sends 980.
	 */
	public String getSpeakHeader() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(979),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads speak-numeral with operation 981, paired with 982.
	 */
	public String getSpeakNumeral() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(981),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads speak-punctuation with operation 983; setSpeakPunctuation uses 984.
	 */
	public String getSpeakPunctuation() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(983),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads speech-rate with operation 985, paired with 986.
	 */
	public String getSpeechRate() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(985),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads stress with operation 987; its setter sends 988.
	 */
	public String getStress() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(987),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads table-layout with operation 989, paired with 990.
	 */
	public String getTableLayout() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(989),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads text-align with operation 991; setTextAlign uses 992.
	 */
	public String getTextAlign() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(991),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads text-decoration with operation 993, paired with 994.
	 */
	public String getTextDecoration() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(993),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads text-indent with operation 995; its setter sends 996.
	 */
	public String getTextIndent() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(995),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads text-shadow with operation 997, paired with 998.
	 */
	public String getTextShadow() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(997),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads text-transform with operation 999; setTextTransform uses 1000.
	 */
	public String getTextTransform() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(999),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads top with operation 1001, paired with 1002.
	 */
	public String getTop() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1001),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads unicode-bidi with operation 1003; its setter sends 1004.
	 */
	public String getUnicodeBidi() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1003),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads vertical-align with operation 1005, paired with 1006.
	 */
	public String getVerticalAlign() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1005),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads visibility with operation 1007; setVisibility uses 1008.
	 */
	public String getVisibility() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1007),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads voice-family with operation 1009, paired with 1010.
	 */
	public String getVoiceFamily() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1009),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads volume with operation 1011; its setter sends 1012.
	 */
	public String getVolume() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1011),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads white-space with operation 1013, paired with 1014.
	 */
	public String getWhiteSpace() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1013),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads widows with operation 1015. It is the last getter that reads
	 * MozillaDOMNode.skipResultTypeCheck.
	 */
	public String getWidows() {
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1015),
				new ResultHolder(), null, new Integer(Pointer), "" });
		String returnResults = null;
		if (!MozillaDOMNode.skipResultTypeCheck) {
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			returnResults = (String) results;
		}
		return returnResults;
	}

	/**
	 * Reads width with operation 1017, paired with 1018 in setWidth. This getter and the two after
	 * it read no MozillaDOMNode flag.
	 */
	public String getWidth() {
		Object retVal = DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(
				1017), new ResultHolder(),
				null, new Integer(Pointer), ""});
		// The instanceof test also covers null, so a null or non-String result always gives null
		// and the cast can never fail.
		return retVal instanceof String ? (String) retVal : null;
	}

	/**
	 * Reads word-spacing with operation 1019; setWordSpacing uses 1020. It uses the same
	 * unconditional String test as getWidth.
	 */
	public String getWordSpacing() {
		Object retVal = DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(
				1019), new ResultHolder(),
				null, new Integer(Pointer), ""});
		return retVal instanceof String ? (String) retVal : null;
	}

	/**
	 * Reads z-index with operation 1021, the highest property getter code; setZIndex uses 1022.
	 * Like other getters here, it returns the value as a String, not a number.
	 */
	public String getZIndex() {
		Object retVal = DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(
				1021), new ResultHolder(),
				null, new Integer(Pointer), ""});
		return retVal instanceof String ? (String) retVal : null;
	}

	/**
	 * Sets azimuth with operation 780, one above getAzimuth's 779. The new value goes in slot 5.
	 * This group of setters reads no MozillaDOMNode flag.
	 */
	public void setAzimuth(String __value) throws DOMException {
		// Despite its name, this array holds the arguments. It has to stay in a local because slot
		// 2 is read after the call.
		Object results[] = {new Integer(
				780), new ResultHolder(), null, new Integer(Pointer), "", __value};
		// The bridge's return value is discarded; only what the bridge left in slot 2 decides
		// success or failure.
		DOMBridgeLibrary.performDOMOperation(results);

		// the native side leaves an error code in slot 2
		if (results[2] != null && results[2] instanceof Integer) {
			// This runs only after the guard has proved slot 2 is a non-null Integer, so intValue
			// cannot throw here.
			final int errorCode = ((Integer) results[2]).intValue();
			// This group uses DOMBridgeLibrary.isErrorCode. A null or non-Integer slot never
			// reaches it, so the method returns quietly in those cases.
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	/**
	 * Sets background with operation 782, one above the getter's 781. Any value, including null,
	 * goes to the bridge unchecked.
	 */
	public void setBackground(String __value) throws DOMException {
		Object results[] = {new Integer(
				782), new ResultHolder(), null, new Integer(Pointer), "", __value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	/**
	 * Sets background-attachment with operation 784. It throws only if slot 2 holds an Integer
	 * that isErrorCode accepts.
	 */
	public void setBackgroundAttachment(String __value) throws DOMException {
		Object results[] = {new Integer(
				784), new ResultHolder(), null, new Integer(Pointer),
				"", __value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	/**
	 * Sets background-color with operation 786. The colour string is passed through unchanged, and
	 * parsing is left to the bridge.
	 */
	public void setBackgroundColor(String __value) throws DOMException {
		Object results[] = {new Integer(
				786), new ResultHolder(), null, new Integer(Pointer),
				"", __value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	/**
	 * Sets background-image with operation 788, one above getBackgroundImage's 787.
	 */
	public void setBackgroundImage(String __value) throws DOMException {
		Object results[] = {new Integer(
				788), new ResultHolder(), null, new Integer(Pointer), "",
				__value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	/**
	 * Sets background-position with operation 790. When the code is narrowed to short for the
	 * exception, only its low 16 bits are kept.
	 */
	public void setBackgroundPosition(String __value) throws DOMException {
		Object results[] = {new Integer(
				790), new ResultHolder(), null, new Integer(Pointer),
				"", __value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	/**
	 * Sets background-repeat with operation 792, the last of the background setter codes.
	 */
	public void setBackgroundRepeat(String __value) throws DOMException {
		Object results[] = {new Integer(
				792), new ResultHolder(), null, new Integer(Pointer),
				"", __value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	/**
	 * Sets the border shorthand with operation 794. The code is built the same way as in every
	 * setter here: the getter's code plus one.
	 */
	public void setBorder(String __value) throws DOMException {
		Object results[] = {new Integer(
				794), new ResultHolder(), null, new Integer(Pointer), "", __value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	/**
	 * Sets border-bottom with operation 808. In these codes bottom comes after top and right, not
	 * in method order.
	 */
	public void setBorderBottom(String __value) throws DOMException {
		Object results[] = {new Integer(
				808), new ResultHolder(), null, new Integer(Pointer), "",
				__value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	/**
	 * Sets border-bottom-color with operation 816, one above the getter's 815.
	 */
	public void setBorderBottomColor(String __value) throws DOMException {
		Object results[] = {new Integer(
				816), new ResultHolder(), null, new Integer(Pointer),
				"", __value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	/**
	 * Sets border-bottom-style with operation 824. A rejected value surfaces only as a
	 * DOMException built from slot 2.
	 */
	public void setBorderBottomStyle(String __value) throws DOMException {
		Object results[] = {new Integer(
				824), new ResultHolder(), null, new Integer(Pointer),
				"", __value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	/**
	 * Sets border-bottom-width with operation 832, one above getBorderBottomWidth's 831.
	 */
	public void setBorderBottomWidth(String __value) throws DOMException {
		Object results[] = {new Integer(
				832), new ResultHolder(), null, new Integer(Pointer),
				"", __value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	/**
	 * Sets border-collapse with operation 796. It follows the same five-slot prefix plus one
	 * argument as every single-value setter.
	 */
	public void setBorderCollapse(String __value) throws DOMException {
		Object results[] = {new Integer(
				796), new ResultHolder(), null, new Integer(Pointer), "",
				__value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	/**
	 * Sets border-color with operation 798, one above the getter's 797.
	 */
	public void setBorderColor(String __value) throws DOMException {
		Object results[] = {new Integer(
				798), new ResultHolder(), null, new Integer(Pointer), "",
				__value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	/**
	 * Sets border-left with operation 810, the highest of the side-shorthand setter codes.
	 */
	public void setBorderLeft(String __value) throws DOMException {
		Object results[] = {new Integer(
				810), new ResultHolder(), null, new Integer(Pointer), "",
				__value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	/**
	 * Sets border-left-color with operation 818. A null slot 2 is treated as success in this
	 * group.
	 */
	public void setBorderLeftColor(String __value) throws DOMException {
		Object results[] = {new Integer(
				818), new ResultHolder(), null, new Integer(Pointer), "",
				__value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	/**
	 * Sets border-left-style with operation 826, one above the getter's 825.
	 */
	public void setBorderLeftStyle(String __value) throws DOMException {
		Object results[] = {new Integer(
				826), new ResultHolder(), null, new Integer(Pointer), "",
				__value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	/**
	 * Sets border-left-width with operation 834, the highest of the per-side width setter codes.
	 */
	public void setBorderLeftWidth(String __value) throws DOMException {
		Object results[] = {new Integer(
				834), new ResultHolder(), null, new Integer(Pointer), "",
				__value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	/**
	 * Sets border-right with operation 806, one above getBorderRight's 805.
	 */
	public void setBorderRight(String __value) throws DOMException {
		Object results[] = {new Integer(
				806), new ResultHolder(), null, new Integer(Pointer), "",
				__value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	/**
	 * Sets border-right-color with operation 814. Only an Integer in slot 2 can cause a throw.
	 */
	public void setBorderRightColor(String __value) throws DOMException {
		Object results[] = {new Integer(
				814), new ResultHolder(), null, new Integer(Pointer), "",
				__value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	/**
	 * Sets border-right-style with operation 822, one above the getter's 821.
	 */
	public void setBorderRightStyle(String __value) throws DOMException {
		Object results[] = {new Integer(
				822), new ResultHolder(), null, new Integer(Pointer), "",
				__value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	/**
	 * Sets border-right-width with operation 830. The exception message comes from decodeString,
	 * like every fault message here.
	 */
	public void setBorderRightWidth(String __value) throws DOMException {
		Object results[] = {new Integer(
				830), new ResultHolder(), null, new Integer(Pointer), "",
				__value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

	/**
	 * Sets border-spacing with operation 800. It is the last setter that calls isErrorCode after a
	 * combined null and Integer test.
	 */
	public void setBorderSpacing(String __value) throws DOMException {
		Object results[] = {new Integer(
				800), new ResultHolder(), null, new Integer(Pointer), "",
				__value};
		DOMBridgeLibrary.performDOMOperation(results);

		if (results[2] != null && results[2] instanceof Integer) {
			final int errorCode = ((Integer) results[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(errorCode)) {
				throw new DOMException((short) errorCode, decodeString(""));
			}
		}
	}

  /**
   * Sets border-style with operation 802. This group uses DOMBridgeLibrary.isError and, like the
   * group before, reads no MozillaDOMNode flag.
   */
  public void setBorderStyle(String arg) throws DOMException
  {
    // The array layout matches every other setter: code, holder, empty status slot, handle,
    // string, then the value.
    Object[] args = { new Integer(802), new ResultHolder(), null, new Integer(this.Pointer), "", arg };

    // The call's return value is dropped. Whether the method throws depends only on what the
    // bridge wrote into args[2].
    DOMBridgeLibrary.performDOMOperation(args);

    // args[2] receives the native result code
    if (args[2] == null)
      return; if (!(args[2] instanceof Integer))
      return; int res = ((Integer)args[2]).intValue();

    // The two early returns above mean only an Integer reaches this test. For example, args[2]
    // holding a String makes the method return without calling isError.
    if (DOMBridgeLibrary.isError(res))
      throw new DOMException((short)res, decodeString(""));
  }

  /**
   * Sets border-top with operation 804, one above getBorderTop's 803.
   */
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

  /**
   * Sets border-top-color with operation 812. A null status slot counts as success in this group.
   */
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

  /**
   * Sets border-top-style with operation 820, one above the getter's 819.
   */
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

  /**
   * Sets border-top-width with operation 828. It uses the same isError test as its neighbours.
   */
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

  /**
   * Sets border-width with operation 836. That code sits after all the per-side width codes.
   */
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

  /**
   * Sets bottom with operation 838, one above getBottom's 837.
   */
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

  /**
   * Sets caption-side with operation 840. When the code is narrowed to short for the exception,
   * only its low 16 bits are kept.
   */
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

  /**
   * Sets clear with operation 842, one above the getter's 841.
   */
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

  /**
   * Sets clip with operation 844. The clip string is passed through without any Java validation.
   */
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

  /**
   * Sets color with operation 846, one above getColor's 845.
   */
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

  /**
   * Sets content with operation 848. Only an Integer status can cause a throw here.
   */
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

  /**
   * Sets counter-increment with operation 850, one above the getter's 849.
   */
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

  /**
   * Sets counter-reset with operation 852. It uses the same isError path as the other setters in
   * this group.
   */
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

  /**
   * Sets float with operation 870. That code is well away from the counter and cue codes.
   */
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

  /**
   * Sets cue with operation 854, one above getCue's 853.
   */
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

  /**
   * Sets cue-after with operation 856. A non-Integer status makes the method return quietly.
   */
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

  /**
   * Sets cue-before with operation 858, one above the getter's 857.
   */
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

  /**
   * Sets cursor with operation 860. The value reaches the bridge exactly as given.
   */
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

  /**
   * Sets direction with operation 862, one above getDirection's 861.
   */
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

  /**
   * Sets display with operation 864. The exception code is the slot-2 value narrowed to short.
   */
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

  /**
   * Sets elevation with operation 866, one above the getter's 865.
   */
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

  /**
   * Sets empty-cells with operation 868, the code just below setCssFloat's 870.
   */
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

  /**
   * Sets the font shorthand with operation 872, one above getFont's 871.
   */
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

  /**
   * Sets font-family with operation 874. It is the last setter in the isError group that has no
   * flag.
   */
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

	// Setters for font, height, position, list style, margin and size properties. Each passes the
	// value to the native DOM bridge and throws a DOMException when the bridge reports an error.
  public void setFontSize(final String param) throws DOMException {
    // The flag is copied once at entry, so a change to MozillaDOMNode.bypassChecks during the
    // native call does not affect this method's checks.
    boolean bypassChecks = MozillaDOMNode.bypassChecks;
    // The array is filled slot by slot, with the same layout as the literal arrays above:
    // operation 876, holder, status, handle, string, value.
    Object[] args = new Object[6];
    args[0] = new Integer(876);
    args[1] = new ResultHolder();
    // Slot 2 starts as null so the check after the call can tell whether the bridge wrote a
    // status.
    args[2] = null;
    args[3] = new Integer(Pointer);
    args[4] = "";
    args[5] = param;
    // Only slot 2 is read after the call; the return value is ignored.
    DOMBridgeLibrary.performDOMOperation(args);
    Object result = args[2];
    // If the flag is clear, a null status means success and the method returns before any
    // conversion.
    if (!bypassChecks) {
      if (result == null) {
        return;
      }
      result = args[2];
    }
    // Any non-Integer status becomes 0. For example, a String left in slot 2 gives code 0.
    int code = result instanceof Integer ? (Integer) result : 0;
    // If the flag is clear, a zero code returns early. The cast below then runs only when code
    // came from an Integer, so it cannot fail. If the flag is set, even 0 goes on to isError.
    if (!bypassChecks) {
      if (code == 0) {
        return;
      }
      // This re-reads the same Integer, so code keeps the value it already had.
      code = (Integer) args[2];
    }
    int errorCode = code;
    // Trace: flag clear and slot 2 holding Integer 7 gives code 7 and reaches isError(7). Flag set
    // and slot 2 null gives code 0, and isError(0) decides.
    if (DOMBridgeLibrary.isError(errorCode)) {
      throw new DOMException((short) errorCode, decodeString(""));
    }
  }
  /**
   * Sets font-size-adjust with operation 878. Like setFontSize, it returns early on a null or zero
   * status unless bypassChecks is set.
   */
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
    int code = result instanceof Integer ? (Integer) result : 0;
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
  /**
   * Sets font-stretch with operation 880, one above getFontStretch's 879. When bypassChecks is
   * set, a missing status is treated as code 0 and still tested.
   */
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
    int code = result instanceof Integer ? (Integer) result : 0;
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
  /**
   * Sets font-style with operation 882. The flag is read into a local before the array is built.
   */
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
    int code = result instanceof Integer ? (Integer) result : 0;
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
  /**
   * Sets font-variant with operation 884. A non-Integer status becomes 0, which returns early when
   * the flag is clear.
   */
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
    int code = result instanceof Integer ? (Integer) result : 0;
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
  /**
   * Sets font-weight with operation 886, the last font setter code. It uses the isError test
   * shared with setFontSize.
   */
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
    int code = result instanceof Integer ? (Integer) result : 0;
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
  /**
   * Sets height with operation 888. With bypassChecks clear, a status of Integer 0 returns without
   * consulting isError.
   */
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
    int code = result instanceof Integer ? (Integer) result : 0;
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
  /**
   * Sets left with operation 890, one above getLeft's 889.
   */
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
    int code = result instanceof Integer ? (Integer) result : 0;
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
  /**
   * Sets letter-spacing with operation 892. A nonzero Integer status goes to isError and may
   * throw.
   */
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
    int code = result instanceof Integer ? (Integer) result : 0;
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
  /**
   * Sets line-height with operation 894. The array is filled slot by slot, like the other setters
   * in this group.
   */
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
    int code = result instanceof Integer ? (Integer) result : 0;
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
  /**
   * Sets the list-style shorthand with operation 896; the longhand setters use 898, 900 and 902.
   */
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
    int code = result instanceof Integer ? (Integer) result : 0;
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
  /**
   * Sets list-style-image with operation 898. With bypassChecks set, a null status reaches isError
   * as 0.
   */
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
    int code = result instanceof Integer ? (Integer) result : 0;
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
  /**
   * Sets list-style-position with operation 900, one above the getter's 899.
   */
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
    int code = result instanceof Integer ? (Integer) result : 0;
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
  /**
   * Sets list-style-type with operation 902. The exception code is the status narrowed to short.
   */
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
    int code = result instanceof Integer ? (Integer) result : 0;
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
  /**
   * Sets the margin shorthand with operation 904. The side setters use 906, 908, 910 and 912 for
   * top, right, bottom and left.
   */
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
    int code = result instanceof Integer ? (Integer) result : 0;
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
  /**
   * Sets margin-bottom with operation 910, one above getMarginBottom's 909.
   */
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
    int code = result instanceof Integer ? (Integer) result : 0;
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
  /**
   * Sets margin-left with operation 912, the highest margin setter code.
   */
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
    int code = result instanceof Integer ? (Integer) result : 0;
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
  /**
   * Sets margin-right with operation 908, which is lower than margin-bottom's 910.
   */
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
    int code = result instanceof Integer ? (Integer) result : 0;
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
  /**
   * Sets margin-top with operation 906, the lowest margin side setter code.
   */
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
    int code = result instanceof Integer ? (Integer) result : 0;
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
  /**
   * Sets marker-offset with operation 914. A zero or missing status counts as success unless
   * bypassChecks is set.
   */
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
    int code = result instanceof Integer ? (Integer) result : 0;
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
  /**
   * Sets marks with operation 916, one above getMarks' 915.
   */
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
    int code = result instanceof Integer ? (Integer) result : 0;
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
  /**
   * Sets max-height with operation 918. Status handling is the same as in setFontSize.
   */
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
    int code = result instanceof Integer ? (Integer) result : 0;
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
  /**
   * Sets max-width with operation 920, one above the getter's 919.
   */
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
    int code = result instanceof Integer ? (Integer) result : 0;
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
  /**
   * Sets min-height with operation 922. A nonzero Integer status is checked with isError.
   */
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
    int code = result instanceof Integer ? (Integer) result : 0;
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
  /**
   * Sets min-width with operation 924. It is the last setter that reads
   * MozillaDOMNode.bypassChecks together with isError.
   */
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
    int code = result instanceof Integer ? (Integer) result : 0;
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

	/**
	 * This is the Mozilla implementation of the CSSStyleDeclaration interface.
	 */
    public void setOrphans(String orphans)  throws DOMException{
        // This group reads MozillaDOMNode.skipChecks, copied once at entry. Its control flow is
        // otherwise the same as setFontSize's, but the last test is isErrorCode.
        boolean skipChecks = MozillaDOMNode.skipChecks;
        // Six slots: operation 926 for orphans, holder, status, handle, string, and the new value.
        Object[] result = new Object[6];
        result[0] = new Integer(926);
        result[1] = new ResultHolder();
        result[2] = null;
        result[3] = new Integer(Pointer);
        result[4] = "";
        result[5] = orphans;
        // The return value is dropped; the outcome depends on slot 2 alone.
        DOMBridgeLibrary.performDOMOperation(result);
        // result[2] holds the status code returned by the native bridge, if any
        Object status = result[2];
        // If skipChecks is clear, a null status ends the method quietly.
        if (!skipChecks) {
            if (status == null) {
                return;
            }
            status = result[2];
        }
        // Any non-Integer status is read as 0. For example, Integer 12 gives 12, and a Boolean
        // gives 0.
        int errorCode = status instanceof Integer ? (Integer) status : 0;
        // If skipChecks is clear, 0 means nothing to report, and the unboxing below runs only for
        // a real nonzero Integer.
        if (!skipChecks) {
            if (errorCode == 0) {
                return;
            }
            // This reads the same Integer again, so errorCode does not change.
            errorCode = ((Integer)result[2]).intValue();
        }
        // If skipChecks is set, every outcome reaches this test, including a null status read as
        // 0.
        if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new com.melralix.swing.dom.w3c.DOMException((short)errorCode, decodeString(""));
        }

    }




    /**
     * Sets the outline shorthand with operation 928, one above getOutline's 927.
     */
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
        int errorCode = status instanceof Integer ? (Integer) status : 0;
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




    /**
     * Sets outline-color with operation 930. With skipChecks clear, a zero status returns early.
     */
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
        int errorCode = status instanceof Integer ? (Integer) status : 0;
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




    /**
     * Sets outline-style with operation 932, one above the getter's 931.
     */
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
        int errorCode = status instanceof Integer ? (Integer) status : 0;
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




    /**
     * Sets outline-width with operation 934. A nonzero Integer status is passed to isErrorCode.
     */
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
        int errorCode = status instanceof Integer ? (Integer) status : 0;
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




    /**
     * Sets overflow with operation 936. The value string goes through unchanged.
     */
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
        int errorCode = status instanceof Integer ? (Integer) status : 0;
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




    /**
     * Sets the padding shorthand with operation 938. The side setters use 940, 942, 944 and 946
     * for top, right, bottom and left.
     */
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
        int errorCode = status instanceof Integer ? (Integer) status : 0;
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




    /**
     * Sets padding-bottom with operation 944, one above the getter's 943.
     */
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
        int errorCode = status instanceof Integer ? (Integer) status : 0;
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




    /**
     * Sets padding-left with operation 946, the highest padding setter code.
     */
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
        int errorCode = status instanceof Integer ? (Integer) status : 0;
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




    /**
     * Sets padding-right with operation 942, which is lower than padding-bottom's 944.
     */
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
        int errorCode = status instanceof Integer ? (Integer) status : 0;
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




    /**
     * Sets padding-top with operation 940, the lowest padding side setter code.
     */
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
        int errorCode = status instanceof Integer ? (Integer) status : 0;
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




    /**
     * Sets page with operation 948. With skipChecks set, a missing status is tested as 0.
     */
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
        int errorCode = status instanceof Integer ? (Integer) status : 0;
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




    /**
     * Sets page-break-after with operation 950, one above the getter's 949.
     */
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
        int errorCode = status instanceof Integer ? (Integer) status : 0;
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




    /**
     * Sets page-break-before with operation 952. Status handling is the same as in setOrphans.
     */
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
        int errorCode = status instanceof Integer ? (Integer) status : 0;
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




    /**
     * Sets page-break-inside with operation 954, the last page-break setter code.
     */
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
        int errorCode = status instanceof Integer ? (Integer) status : 0;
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




    /**
     * Sets the pause shorthand with operation 956; pause-after and pause-before use 958 and 960.
     */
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
        int errorCode = status instanceof Integer ? (Integer) status : 0;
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




    /**
     * Sets pause-after with operation 958, one above getPauseAfter's 957.
     */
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
        int errorCode = status instanceof Integer ? (Integer) status : 0;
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




    /**
     * Sets pause-before with operation 960. A rejected value surfaces only through the slot-2
     * code.
     */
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
        int errorCode = status instanceof Integer ? (Integer) status : 0;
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




    /**
     * Sets pitch with operation 962, one above the getter's 961.
     */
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
        int errorCode = status instanceof Integer ? (Integer) status : 0;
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




    /**
     * Sets pitch-range with operation 964. The exception code is narrowed to short, keeping only
     * its low 16 bits.
     */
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
        int errorCode = status instanceof Integer ? (Integer) status : 0;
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




    /**
     * Sets play-during with operation 966, one above getPlayDuring's 965.
     */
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
        int errorCode = status instanceof Integer ? (Integer) status : 0;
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




    /**
     * Sets position with operation 968. A non-Integer status counts as 0 and returns early when
     * skipChecks is clear.
     */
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
        int errorCode = status instanceof Integer ? (Integer) status : 0;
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




    /**
     * Sets quotes with operation 970, one above the getter's 969.
     */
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
        int errorCode = status instanceof Integer ? (Integer) status : 0;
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




    /**
     * Sets richness with operation 972. It uses isErrorCode like the rest of this group.
     */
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
        int errorCode = status instanceof Integer ? (Integer) status : 0;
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




    /**
     * Sets right with operation 974. It is the last setter that reads MozillaDOMNode.skipChecks.
     */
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
        int errorCode = status instanceof Integer ? (Integer) status : 0;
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

	/**
	 * Sets size with operation 976. This group reads MozillaDOMNode.bypassChecks but has no early
	 * return for a zero status.
	 */
	public void setSize(String s) throws DOMException
	{
		// The flag is copied once so both branches below see the same value.
		boolean bypass = MozillaDOMNode.bypassChecks;
		Object result = null; 
		// The code is held in a short; every code in this group, up to 1022, fits without change.
		short operationCode = 976;
		Object args[] = new Object[6];
        args[0] = new Integer(operationCode);
        ResultHolder resultHolder = new ResultHolder();
        args[1] = resultHolder;
        // result is always null here, so slot 2 starts empty, as in every other call.
        args[2] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = s;
        // As with every setter, the return value is ignored and slot 2 carries the outcome.
        DOMBridgeLibrary.performDOMOperation(args);
        int i;
        // With bypassChecks set, a missing or non-Integer status becomes 0 and still goes to
        // isErrorCode.
        if (bypass)
            i = args[2] instanceof Integer ? (Integer) args[2] : 0;
        else
        {
            // With bypassChecks clear, only an Integer continues. Unlike setFontSize, an Integer 0
            // here still reaches isErrorCode.
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        // Trace: flag clear and Integer 3 in slot 2 gives i = 3 and tests isErrorCode(3). Flag
        // clear and slot 2 null returns without a test.
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	/**
	 * Sets speak with operation 978. Status handling is the same as in setSize.
	 */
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
            i = args[2] instanceof Integer ? (Integer) args[2] : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	/**
	 * Sets speak-header with operation 980, one above the getter's 979.
	 */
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
            i = args[2] instanceof Integer ? (Integer) args[2] : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	/**
	 * Sets speak-numeral with operation 982. With bypassChecks set, a null status is tested as 0.
	 */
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
            i = args[2] instanceof Integer ? (Integer) args[2] : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	/**
	 * Sets speak-punctuation with operation 984, one above the getter's 983.
	 */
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
            i = args[2] instanceof Integer ? (Integer) args[2] : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	/**
	 * Sets speech-rate with operation 986. Any Integer status, including 0, is passed to
	 * isErrorCode.
	 */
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
            i = args[2] instanceof Integer ? (Integer) args[2] : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	/**
	 * Sets stress with operation 988, one above getStress' 987.
	 */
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
            i = args[2] instanceof Integer ? (Integer) args[2] : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	/**
	 * Sets table-layout with operation 990. The code is held in a short before it is boxed into
	 * slot 0.
	 */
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
            i = args[2] instanceof Integer ? (Integer) args[2] : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	/**
	 * Sets text-align with operation 992, one above the getter's 991.
	 */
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
            i = args[2] instanceof Integer ? (Integer) args[2] : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	/**
	 * Sets text-decoration with operation 994. The value string reaches the bridge unchanged.
	 */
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
            i = args[2] instanceof Integer ? (Integer) args[2] : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	/**
	 * Sets text-indent with operation 996, one above the getter's 995.
	 */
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
            i = args[2] instanceof Integer ? (Integer) args[2] : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	/**
	 * Sets text-shadow with operation 998. A non-Integer status returns quietly when bypassChecks
	 * is clear.
	 */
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
            i = args[2] instanceof Integer ? (Integer) args[2] : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	/**
	 * Sets text-transform with operation 1000, the first setter code above 999. It still fits
	 * easily in the short local.
	 */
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
            i = args[2] instanceof Integer ? (Integer) args[2] : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	/**
	 * Sets top with operation 1002, one above getTop's 1001.
	 */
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
            i = args[2] instanceof Integer ? (Integer) args[2] : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	/**
	 * Sets unicode-bidi with operation 1004. Status handling is the same as in setSize.
	 */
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
            i = args[2] instanceof Integer ? (Integer) args[2] : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	/**
	 * Sets vertical-align with operation 1006, one above the getter's 1005.
	 */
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
            i = args[2] instanceof Integer ? (Integer) args[2] : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	/**
	 * Sets visibility with operation 1008. The exception code keeps only the low 16 bits of the
	 * status.
	 */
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
            i = args[2] instanceof Integer ? (Integer) args[2] : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	/**
	 * Sets voice-family with operation 1010, one above getVoiceFamily's 1009.
	 */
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
            i = args[2] instanceof Integer ? (Integer) args[2] : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	/**
	 * Sets volume with operation 1012. With bypassChecks set, every outcome reaches isErrorCode.
	 */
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
            i = args[2] instanceof Integer ? (Integer) args[2] : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	/**
	 * Sets white-space with operation 1014, one above the getter's 1013.
	 */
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
            i = args[2] instanceof Integer ? (Integer) args[2] : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	/**
	 * Sets widows with operation 1016. The value is passed as a String even though it is usually a
	 * count.
	 */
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
            i = args[2] instanceof Integer ? (Integer) args[2] : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	/**
	 * Sets width with operation 1018, one above getWidth's 1017.
	 */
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
            i = args[2] instanceof Integer ? (Integer) args[2] : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	/**
	 * Sets word-spacing with operation 1020. Status handling is the same as in setSize.
	 */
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
            i = args[2] instanceof Integer ? (Integer) args[2] : 0;
        else
        {
            if (args[2] == null || !(args[2] instanceof Integer))
                return;
            i = ((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isErrorCode(i))
            throw new DOMException((short)i, decodeString(""));
	}
	
	
	/**
	 * Sets z-index with operation 1022, the highest property setter code in the class.
	 */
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
            i = args[2] instanceof Integer ? (Integer) args[2] : 0;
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

		
		// Works on a copy of the characters, so the argument string itself is not changed. A null
		// argument would throw NullPointerException here.
		char chars[] = s.toCharArray();
		// The output has exactly as many characters as the input, because each character is
		// replaced where it stands.
		int length = chars.length;
		// The XOR value depends only on the position modulo 5. Position 0 uses 91, 1 uses 58, 2
		// uses 120, and 3 and 4 both use 85; for example, index 7 gives 7 % 5 = 2, which selects
		// 120. XOR is its own inverse, so running the method twice returns the original text.
		for(int i = 0; i < length; i++)
			chars[i] = (char)(chars[i] ^ (
			int)(i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 85 : 85 : 120 : 58 : 91));

		// A new String is built from the changed array, so the argument and the result are
		// separate objects.
		return new String(chars);
	}
	

}
