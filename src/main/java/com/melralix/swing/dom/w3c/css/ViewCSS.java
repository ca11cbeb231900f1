/*
 * Extends a view with a lookup that returns the computed style declaration for an element and a
 * pseudo-element string.
 */
package com.melralix.swing.dom.w3c.css;

import com.melralix.swing.dom.w3c.Element;
import com.melralix.swing.dom.w3c.views.AbstractView;

public interface ViewCSS extends AbstractView {
	public CSSStyleDeclaration getComputedStyle(Element elt, String pseudoElt);
}
