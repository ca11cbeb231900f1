/*
 * A document type node giving its name, entity and notation maps, public and system ids, and
 * internal subset.
 */
package com.melralix.swing.dom.w3c;

public interface DocumentType extends Node {
	public String getName();

	public NamedNodeMap getEntities();

	public NamedNodeMap getNotations();

	public String getPublicId();

	public String getSystemId();

	public String getInternalSubset();
}
