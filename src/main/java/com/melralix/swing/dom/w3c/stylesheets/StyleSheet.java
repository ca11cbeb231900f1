/*
 * Exposes a style sheet's type, href, title, media, owner node and parent sheet as read-only
 * values, with a writable disabled flag.
 */
package com.melralix.swing.dom.w3c.stylesheets;

import com.melralix.swing.dom.w3c.Node;

public interface StyleSheet {
	public String getType();

	public boolean getDisabled();

	public void setDisabled(boolean disabled);

	public Node getOwnerNode();

	public StyleSheet getParentStyleSheet();

	public String getHref();

	public String getTitle();

	public MediaList getMedia();
}
