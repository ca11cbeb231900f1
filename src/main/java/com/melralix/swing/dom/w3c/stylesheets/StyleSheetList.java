package com.melralix.swing.dom.w3c.stylesheets;

/**
 * The StyleSheetList interface provides the abstraction
 * of an ordered collection of style sheets.
 * <p>
 * The items in the StyleSheetList are accessible via an integral 
 * index, starting from 0.
 * <p>
 * see also the <a href='http://www.w3.org/TR/1998/WD-DOM-19980720/idl-definitions.html'>W3C DOM Level 
 * 2 definition</a>.
 */
public interface StyleSheetList {
  /**
   * The number of StyleSheets in the list. The range of valid 
   * styleSheet indices is 0 to length-1 inclusive.
   * <p>
   * see also the <a href='http://www.w3.org/TR/1998/WD-DOM-19980720/idl-definitions.html'>W3C DOM Level 
   * 2 definition</a> for this 
   * attribute.
   */
    public int getLength();

  /**
   * Used to retrieve a style sheet by ordinal index. If index is 
   * greater than or equal to the number of items in the list, this 
   * returns null.
   * @param index Index into the collection.
   * @return The style sheet at the indexth position in the 
   * StyleSheetList, or null if that is not a valid 
   * index.
   * <p>
   * see also the <a href='http://www.w3.org/TR/1998/WD-DOM-19980720/idl-definitions.html'>W3C DOM Level 
   * 2 definition</a> for this method.
   */
    public StyleSheet item(int index);

}
