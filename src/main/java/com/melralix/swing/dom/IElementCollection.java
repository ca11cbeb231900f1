/*
 * Elements by position below length, filtered by tag name through tags.
 */
package com.melralix.swing.dom;

public interface IElementCollection {

    IElement item(int index);

    int length();

    com.melralix.swing.dom.IElementCollection tags(String tagName);
}
