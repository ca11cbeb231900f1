/*
 * Exposes the href and target of a base element as string properties.
 */
package com.melralix.swing.dom.w3c.html2;

public interface HTMLBaseElement extends HTMLElement {
	public String getHref();

	public void setHref(String href);

	public String getTarget();

	public void setTarget(String target);
}
