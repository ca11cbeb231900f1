/*
 * Wraps a handle as a CSSUnknownRule, adding nothing to what MozillaDOMCSSRule supplies.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.css.CSSUnknownRule;

public class MozillaDOMCSSUnknownRule extends MozillaDOMCSSRule implements CSSUnknownRule {

	public MozillaDOMCSSUnknownRule(int iPointer) {
		super(iPointer);
	}

}
