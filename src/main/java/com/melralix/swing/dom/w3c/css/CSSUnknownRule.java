/*
 * Declares a CSSRule subtype that adds no members of its own.
 */
package com.melralix.swing.dom.w3c.css;

public interface CSSUnknownRule extends CSSRule {
}
