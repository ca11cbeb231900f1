/*
 * Declares a form element type with no members beyond HTMLElement.
 */
package com.melralix.swing.dom.w3c.html2;

public interface HTMLFormElement extends HTMLElement {
}
