/*
 * A document range whose start and end are each set as an element plus an offset, or just before
 * or after an element, and read back through the getters.
 */
package com.melralix.swing.dom;

public interface IRange {

    void setStart(IElement refNode, int offset);

    void setStartBefore(IElement refNode);

    void setStartAfter(IElement refNode);

    void setEnd(IElement refNode, int offset);

    void setEndBefore(IElement refNode);

    void setEndAfter(IElement refNode);

    void collapse(boolean toStart);

    void deleteContents();

    void surroundContents(IElement newNode);

    String toString();

    IElement getStartContainer();

    IElement getEndContainer();

    int getStartOffset();

    int getEndOffset();

    IElement getCommonAncestorContainer();
}
