package com.melralix.swing.dom.w3c.stylesheets;

/**
 * The DocumentStyle interface 
 * provides a mechanism by which the stylesheets from a document may be 
 * retrieved.
 * <p>
 * @see <a href='http://www.w3.org/TR/1998/WD-DOM-19980720/idl-definitions.html'>W3C DOM Level 2 
 * definition</a>
 */
public interface DocumentStyle {
  /**
   * A list containing all the StyleSheets associated with this 
   * document. This includes both external style sheets as well as 
   * embedded style sheets.
   * <p>
   * @see <a href='http://www.w3.org/TR/1998/WD-DOM-19980720/idl-definitions.html'>W3C DOM Level 2 
   * definition</a>
   */
    public StyleSheetList getStyleSheets();

}
