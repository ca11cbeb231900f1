package com.melralix.swing.dom.w3c.stylesheets;

import com.melralix.swing.dom.w3c.DOMException;

/**
 * The MediaList interface 
 * provides the abstraction of an ordered collection of media, without defining or 
 * constraining how this collection is implemented.
 * <p>
 * See also the <a href='http://www.w3.org/TR/1998/WD-DOM-19980720/idl-definitions.html'>W3C DOM Level 2 
 * definition</a> for this interface.
 */
public interface MediaList {
  /**
   * The parsable textual representation of the media list. This is a 
   * comma-separated list of media.
   * <p>
   * see also the <a href='http://www.w3.org/TR/1998/WD-DOM-19980720/idl-definitions.html'>W3C DOM Level 
   * 2 definition</a>for this 
   * attribute.
   * @exception DOMException SYNTAX_ERR: Raised if the specified string value has a 
   * syntax error and is unparsable.
   * <br>NO_MODIFICATION_ALLOWED_ERR: Raised if this medium list is 
   * readonly.
   */
    public String getMediaText();
    public void setMediaText(String mediaText)
                                         throws DOMException;

  /**
   * The number of media in the list. The range of valid media is 
   * 0 to length-1 inclusive.
   * <p>
   * see also the <a href='http://www.w3.org/TR/1998/WD-DOM-19980720/idl-definitions.html'>W3C DOM Level 
   * 2 definition</a> for this 
   * attribute.
   */
    public int getLength();

  /**
   * Returns the indexth in the list. If index is 
   * greater than or equal to the number of media in the list, this 
   * returns null.
   * @param index Index into the collection.
   * @return The medium at the indexth position in the 
   * MediaList, or null if that is not a valid index.
   * <p>
   * see also the <a href='http://www.w3.org/TR/1998/WD-DOM-19980720/idl-definitions.html'>W3C DOM Level 
   * 2 definition</a> for this method.
   */
    public String item(int index);

  /**
   * Deletes the medium indicated by oldMedium from the list.
   * <p>
   * see also the <a href='http://www.w3.org/TR/1998/WD-DOM-19980720/idl-definitions.html'>W3C DOM Level 
   * 2 definition</a> for this method.
   * @param oldMedium The medium to delete in the media list.
   * @exception DOMException NO_MODIFICATION_ALLOWED_ERR: Raised if this <code>MediaList</code> is 
   * readonly.
   * <br>NOT_FOUND_ERR: Raised if <code>oldMedium</code> is not in the 
   * list.
   */
    public void deleteMedium(String oldMedium)
                                         throws DOMException;

  /**
   * Adds the medium newMedium to the end of the list. If the newMedium 
   * is already used, it is first removed.
   * <p>
   * see also the <a href='http://www.w3.org/TR/1998/WD-DOM-19980720/idl-definitions.html'>W3C DOM Level 2 
   * definition</a> for this 
   * method.
   * @param newMedium The new medium to add.
   * @exception DOMException INVALID_CHARACTER_ERR: Raised if the specified medium string contains 
   * characters that are invalid in a medium name.
   * <br>NO_MODIFICATION_ALLOWED_ERR: Raised if this list is readonly.
   */
    public void appendMedium(String newMedium)
                                          throws DOMException;
}
