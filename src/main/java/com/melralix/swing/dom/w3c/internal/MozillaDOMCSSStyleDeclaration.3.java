package com.melralix.swing.dom.w3c.internal;
import com.melralix.swing.dom.w3c.css.CSS2Properties;
import com.melralix.swing.dom.w3c.css.CSSStyleDeclaration;

// Read-only getters for CSS properties, each fetched through the DOM bridge by its operation code.
// The result is returned only when it is a String, unless the shared flag skips that check.
public class MozillaDOMCSSStyleDeclaration extends MozillaDOMWRSupports implements
		CSSStyleDeclaration, CSS2Properties {

	/**
	 * Same pattern as every getter below: one bridge call with this property's operation code,
	 * then the String check. Nothing is cached, so each call goes through the bridge again and
	 * reflects the current native state.
	 */
	public String getOutlineColor() {
		// The slots hold, in order: the operation code, a fresh ResultHolder, null, this node's
		// Pointer boxed as an Integer, and an empty String. The code is the only slot that differs
		// between getters. Codes in this class are odd and run from 929 to 1015, but they are not
		// in declaration order, so a new getter needs its own matching code, not the next free
		// number.
		final Object results = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(929),
				new ResultHolder(), null, new Integer(Pointer), "" });
		// Stays null when the check is on and the bridge returns anything other than a String, so
		// callers must handle null.
		String returnResults = null;
		// The flag is static on MozillaDOMNode and read on every call. Changing it switches the
		// behaviour of every getter in this class at once.
		if (!MozillaDOMNode.skipResultTypeCheck) {
			// Also false for a null result, so null and non-String results both come back as null
			// here.
			if (results instanceof String) {
				returnResults = (String) results;
			}
		} else {
			// With the check skipped, a null result still returns null, but a non-null result that
			// is not a String throws ClassCastException here instead of giving null.
			returnResults = (String) results;
		}
		return returnResults;
	}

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
	 * The shorthand uses 937. The four sides use 939 to 945 in the order top, right, bottom, left,
	 * which differs from the alphabetical order of the methods below.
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
	 * Bottom is 943, the third side after top 939 and right 941.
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
	 * Left is 945, the last of the four sides, directly before getPage's 947.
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
	 * Right is 941, the second side, although this method comes after bottom and left here.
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
	 * Top is 939, the first side, directly after the shorthand's 937. Swapping two side codes
	 * would compile without error and silently return the wrong property.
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
	 * From here to the end, declaration order and code order match again: each getter's code is 2
	 * above the one before it, from 947 up to 1015.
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
	 * getSize returns only the String from the bridge. No width or height is parsed out here.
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
	 * Codes continue past 1000 with the same step of 2, so getTop uses 1001 after
	 * getTextTransform's 999.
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
	 * This is the last code in the class, 1015, which is 2 above getWhiteSpace's 1013.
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

}
