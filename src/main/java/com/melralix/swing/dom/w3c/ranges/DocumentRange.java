package com.melralix.swing.dom.w3c.ranges;

/**
 * <p>This interface extends a {@link com.melralix.swing.dom.w3c.Document Document}in accordance with the  
 * <a href='http://www.w3.org/TR/2000/REC-DOM-Level-2-Traversal-20001113/traversal.html'> W3C DOM 2 Traversal Rec</a>. 
 * It provides a way to create a ranges which in turn allows you to create selection of starting 
 * and end point into a document.</p>
 */
public interface DocumentRange {
    /**
       * Create a new Range. A range can be used for defining the starting and end point of a selection.
     * @return The new Range.
     */
    public Range createRange();
}
