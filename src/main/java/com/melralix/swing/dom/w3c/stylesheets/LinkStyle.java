package com.melralix.swing.dom.w3c.stylesheets;

/**
 * *This interface provides a mechanism by which a link may 
 * retrieve a stylesheet.
 * <p>See also the <a href='http://www.w3.org/TR/1998/WD-DOM-19980720/idl-definitions
 * .html'>W3C DOM Level 2 definition</a> for this 
 * interface.
 */
public interface LinkStyle {
  /**
   * A StyleSheet object associated imported or linked 
   * into this document.
   */
    public StyleSheet getSheet();

}
