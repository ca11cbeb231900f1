/*
 * A CSS style sheet whose rule list comes from getCssRules and is changed by index through
 * insertRule and deleteRule.
 */
package com.melralix.swing.dom.w3c.css;

import com.melralix.swing.dom.w3c.DOMException;
import com.melralix.swing.dom.w3c.stylesheets.StyleSheet;

public interface CSSStyleSheet extends StyleSheet {
	public CSSRule getOwnerRule();

	public CSSRuleList getCssRules();

	public int insertRule(String rule, int index) throws DOMException;

	public void deleteRule(int index) throws DOMException;
}
