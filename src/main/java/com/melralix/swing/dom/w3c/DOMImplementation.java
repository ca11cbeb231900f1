/*
 * Answers feature queries and creates a DocumentType, then a Document that can take that doctype.
 */
package com.melralix.swing.dom.w3c;

public interface DOMImplementation {
	public boolean hasFeature(String feature, String version);

	public DocumentType createDocumentType(String qualifiedName, String publicId, String systemId) throws DOMException;

	public Document createDocument(String namespaceURI, String qualifiedName, DocumentType doctype) throws DOMException;
}
