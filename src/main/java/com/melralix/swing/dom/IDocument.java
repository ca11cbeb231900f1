/*
 * Declares the document operations a browser component exposes: get/put property pairs, element
 * collections, element lookup, writing, selection and ranges, scrolling and editing commands.
 * Elements are returned as IElement, child frames as further IDocument instances.
 */
package com.melralix.swing.dom;

public interface IDocument {

    IElement getActiveElement();

    String getAlinkColour();

    void putAlinkColour(String colour);

    com.melralix.swing.dom.IElementCollection getAll();

    com.melralix.swing.dom.IElementCollection getAnchors();

    com.melralix.swing.dom.IElementCollection getApplets();

    String getBgColour();

    void putBgColour(String colour);

    IElement getBody();

    String getCharSet();

    void close();

    String getCookie();

    void putCookie(String cookie);

    IElement createElement(String tagName);

    String getDefaultCharSet();

    String getDomain();

    /**
     * Returns the element found at the given coordinates in the document.
     */
    IElement elementFromPoint(long x, long y);

    com.melralix.swing.dom.IElementCollection getEmbeds();

    String getFgColour();

    void putFgColour(String colour);

    String getFileModifiedDate();

    com.melralix.swing.dom.IElementCollection getForms();

    /**
     * Child frames come back as documents, so the same calls work on each frame.
     */
    com.melralix.swing.dom.IDocument[] getChildFrames();

    com.melralix.swing.dom.IElementCollection getImages();

    String getLinkColour();

    void putLinkColour(String colour);

    com.melralix.swing.dom.IElementCollection getLinks();

    String getMimeType();

    String getNameProp();

    com.melralix.swing.dom.IElementCollection getPlugins();

    String getProtocol();

    String getReferrer();

    com.melralix.swing.dom.IElementCollection getScripts();

    String getSecurity();

    com.melralix.swing.dom.IStyleSheet[] getStyleSheets();

    String getTitle();

    void putTitle(String title);

    String toString();

    String getURL();

    void putURL(String url);

    String getVlinkColour();

    void putVlinkColour(String colour);

    /**
     * Pairs with write, writeln and close, which are declared in the same interface.
     */
    void open();

    void write(String s);

    void writeln(String s);

    String getSelectedText();

    com.melralix.swing.dom.IRange createRange();

    com.melralix.swing.dom.IRange getSelectionAsRange();

    IElement getElementById(String id);

    /**
     * Takes an IDocument rather than Object, so it overloads Object.equals; hash-based collections
     * and calls typed as Object still use Object.equals.
     */
    boolean equals(com.melralix.swing.dom.IDocument document);

    /**
     * The listener is added to this document; removeScrollPositionListener takes the same listener
     * type.
     */
    void addScrollPositionListener(com.melralix.swing.event.ScrollPositionListener scrollPositionListener);

    void removeScrollPositionListener(com.melralix.swing.event.ScrollPositionListener scrollPositionListener);

    void scrollTo(long x, long y);

    /**
     * The showUI flag and the value string are passed along with the command name.
     */
    void execCommand(String command, boolean showUI, String value);

    String getDocumentSource();

    void deleteSelectedText();
}
