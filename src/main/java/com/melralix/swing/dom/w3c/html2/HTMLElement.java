/*
 * Declares the common HTML element type; it adds nothing to Element.
 */
package com.melralix.swing.dom.w3c.html2;

import com.melralix.swing.dom.w3c.Element;

public interface HTMLElement extends Element {
}
