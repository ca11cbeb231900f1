/*
 * Declares the element operations of the same browser DOM: get/put property pairs, attribute
 * access with flags, HTML and text content, offset geometry, parent and child navigation, text
 * node queries and conversion to the W3C Node interface.
 */
package com.melralix.swing.dom;

public interface IElement {

    String getClassName();

    void putClassName(String className);

    void click();

    boolean contains(IElement elem);

    com.melralix.swing.dom.IElementCollection filters();

    /**
     * Attribute reads, writes and removals all take a flags argument; removeAttribute reports
     * success as a boolean.
     */
    String getAttribute(String attribute, long flags);

    String getId();

    void putId(String id);

    String getInnerHTML();

    void putInnerHTML(String innerHTML);

    String getInnerText();

    void putInnerText(String innerText);

    void insertAdjacentHTML(String where, String html);

    String getLang();

    void putLang(String lang);

    String getLanguage();

    void putLanguage(String language);

    long getOffsetHeight();

    long getOffsetLeft();

    com.melralix.swing.dom.IElement getOffsetParent();

    long getOffsetTop();

    long getOffsetWidth();

    String getOuterHTML();

    void putOuterHTML(String outerHTML);

    IElement getParentElement();

    boolean removeAttribute(String attribute, long flags);

    /**
     * Unlike getAttribute, which returns a String, the value here is any Object.
     */
    void setAttribute(String attribute, Object value, long flags);

    long getSourceIndex();

    String getTagName();

    String getTitle();

    void putTitle(String title);

    com.melralix.swing.dom.IElementCollection getChildElements();

    /**
     * getTextNodeText is declared alongside this check for text nodes.
     */
    boolean isTextNode();

    String getTextNodeText();
    
    String getValue();
    
    void setValue(String value);
 
    String toString();
    
    String[] getAttributes();

    /** allows access to the W3C DOM interfaces */
    com.melralix.swing.dom.w3c.Node convertToW3CNode();

    /**
     * An overload taking IElement, not an override of Object.equals, so collections and
     * Object-typed calls do not use it.
     */
    boolean equals(com.melralix.swing.dom.IElement element);
}
