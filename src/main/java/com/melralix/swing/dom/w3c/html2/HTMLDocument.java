/*
 * Extends Document with access to the body element, returned as an HTMLElement.
 */
package com.melralix.swing.dom.w3c.html2;

import com.melralix.swing.dom.w3c.Document;

public interface HTMLDocument extends Document {
	public HTMLElement getBody();
}
