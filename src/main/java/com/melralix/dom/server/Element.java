package com.melralix.dom.server;

import com.melralix.server.ControlQueue;
import com.melralix.server.GetDomDoc;
import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.swing.dom.IElement;
import com.melralix.swing.dom.IElementCollection;
import com.melralix.swing.dom.w3c.Node;

import java.util.Vector;

/**
 * Element allows you to find an element witin the underlying document, make
 * modifications to the document and view certain properties about an element.
 * Retrieve an Element to access the inner portion of a web page, allowing you
 * to lookup and modify items within it.
 * <p/>
 * DTHML Note: Some properties are also specific to IE4+
 */
public final class Element implements IElement {
    protected MozillaBrowserCanvas browser;
    protected ControlQueue controls;

    int Pointer;

    public Element(int pPointer, MozillaBrowserCanvas browser, ControlQueue controls) {
        this.Pointer = pPointer;
        this.controls = controls;
        this.browser = browser;
    }

    protected void finalize() throws Throwable {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 235);
        controls.schedule(gdd);

        super.finalize();
    }

    //PROPERTIES

    /**
     * Returns/sets the "class" attribute.
     */
    public String getClassName() {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 203);
        controls.schedule(gdd);
        return (String) gdd.getResult();
    }

    public void putClassName(String pClassName) {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 204, pClassName);
        controls.schedule(gdd);
    }

    /**
     * This method triggers the click event on the element. This simulates a
     * user-generated event.
     */
    public void click() {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 213);
        controls.schedule(gdd);
    }

    /**
     * Returns whether the specified element is a child of the element on which
     * the method is invoked. You can use this method to determine whether a
     * particular element is contained in another element.
     *
     * @param pChild A given child element that may be a child
     * @return true if the given child is an actual child, false if it is not a
     *         child
     */
    public boolean contains(IElement pChild) {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 214, ((Element) pChild).Pointer);
        controls.schedule(gdd);
        return ((Integer) gdd.getResult()).intValue() == 1;
    }

    /**
     * Returns the visual filters applied to the control.
     */
    public IElementCollection filters() {
        //Todo: Implement
        return null;
    }

    /**
     * Use this method to obtain the value of attributes on the object.
     * Attributes can also be retrieved by referencing them as properties of the
     * object. If a custom attribute with the specified parameter exists on the
     * specified element, the method returns the value of that attribute
     */
    public String getAttribute(String pSzName, long pIFlags) {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 207, pSzName);
        controls.schedule(gdd);
        return (String) gdd.getResult();
    }

    /**
     * Retrieves the ID of an element. Applies to all elements.
     *
     * @return Returns the string specifying the ID of the element.
     */
    public String getId() {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 205);
        controls.schedule(gdd);
        return (String) gdd.getResult();
    }

    /**
     * Sets the ID of an element. Applies to all elements.
     *
     * @param id The string specifying the ID of the element.
     */
    public void putId(String id) {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 206, id);
        controls.schedule(gdd);
    }

    /**
     * Retrieves the HTML between the start and end tags of the object.
     *
     * @return Returns the inner HTML string. DTHML Note: This property has
     *         read/write capability in all objects except COL, COLGROUP,
     *         FRAMESET, HEAD, HTML, and STYLE, where it is read-only.
     */
    public String getInnerHTML() {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 201);
        controls.schedule(gdd);
        return (String) gdd.getResult();
    }

    /**
     * Sets the HTML between the start and end tags of the object.
     *
     * @param pSzInnerHTML The inner HTML string. DTHML Note: This property has
     *                     read/write capability in all objects except COL, COLGROUP, FRAMESET, HEAD, HTML, and
     *                     STYLE, where it is read-only.
     */
    public void putInnerHTML(String pSzInnerHTML) {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 208, pSzInnerHTML);
        controls.schedule(gdd);
    }

    /**
     * Retrieves the text between the start and end tags of the object. The
     * HTML-specific version does not currently work with all web pages. Use the
     * DOM-specific function call instead.
     */
    public String getInnerText() {
        return new String(decodeXorElement(""));
    }

    public void putInnerText(String sInnerText) {
    }

    /**
     * Sets the HTML source code inserted next to the element. The HTML-specific
     * version does not currently work with all web pages. Use the DOM-specific
     * function call instead.
     */
    public void insertElementAdjHTML(String where, String html) {
        String pLocalWhere = where.toLowerCase();

        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 209, pLocalWhere, html);
        controls.schedule(gdd);
    }

    /**
     * Inserts HTML source next to this element. The HTML-specific version does
     * not currently work with all web pages. Use the DOM-specific function call
     * instead. The parameters are NS required, IE optional.
     *
     * @param where Location to insert html should be one of BeforeBegin, AfterBegin,
     *              BeforeEnd, AfterEnd, it is case insensitive.
     */
    public void insertAdjacentHTML(String where, String html) {
        String pLocalWhere = where.toLowerCase();

        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 209, pLocalWhere, html);
        controls.schedule(gdd);
    }

    /**
     * Inserts text next to this element. Not supported; does nothing.
     *
     * @param pSzWhere Location to insert html should be one of BeforeBegin,
     *                 AfterBegin, BeforeEnd, AfterEnd, it is case insensitive.
     */
    public void insertAdjacentText(String pSzWhere, String text) {
    }

    /**
     * Retrieves whether the current selection can be within the object. If the
     * selection can be within the object, true is returned. Otherwise, false is
     * returned.
     */
    public boolean isTextEdit() {
        boolean isEditing = false;
        //Todo: Implement
        return isEditing;
    }

    /**
     * Returns the language code of the object.
     */
    public String getLang() {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 226);
        controls.schedule(gdd);
        return (String) gdd.getResult();
    }

    public void putLang(String sLang) {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 227, sLang);
        controls.schedule(gdd);
    }

    /**
     * Returns the ISO language code specifying the built-in language used on
     * the system.
     */
    public String getLanguage() {
        return new String(decodeXorElement(""));
    }

    public void putLanguage(String sLanguage) {
    }

    /**
     * Retrieves an integer that specifies the height of the object, in pixels,
     * including the border and padding.
     */
    public long getOffsetHeight() {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 223);
        controls.schedule(gdd);
        return ((Integer) gdd.getResult()).longValue();
    }

    /**
     * Retrieves an integer that specifies the calculated left position of the
     * object relative to the layout or coordinate parent, as specified by the
     * offsetParent property.
     */
    public long getOffsetLeft() {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 221);
        controls.schedule(gdd);
        return ((Integer) gdd.getResult()).longValue();
    }

    /**
     * Retrieves a reference to the container object that defines the offset
     * coordinates of the object.
     */
    public IElement getOffsetParent() {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 225);
        controls.schedule(gdd);
        return (IElement) gdd.getResult();
    }

    /**
     * Retrieves an integer that specifies the calculated top position of the
     * object relative to the layout or coordinate parent, as specified by the
     * offsetParent property.
     */
    public long getOffsetTop() {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 220);
        controls.schedule(gdd);
        return ((Integer) gdd.getResult()).longValue();
    }

    /**
     * Retrieves an integer that specifies the width of the object, in pixels,
     * including the border and padding.
     */
    public long getOffsetWidth() {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 222);
        controls.schedule(gdd);
        return ((Integer) gdd.getResult()).longValue();
    }

    /**
     * Returns the HTML of an element plus all its children. This will return all
     * internal HTML code. The HTML-specific version does not currently work
     * with all web pages. Use the DOM-specific function call instead.
     */
    public String getOuterHTML() {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 216);
        controls.schedule(gdd);
        return (String) gdd.getResult();
    }

    /**
     * Sets the HTML of an element plus all its children. The HTML-specific
     * version does not currently work with all web pages. Use the DOM-specific
     * function call instead.
     */
    public void putOuterHTML(String pSzOuterHTML) {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 217, pSzOuterHTML);
        controls.schedule(gdd);
    }

    /**
     * Returns the text between the start and end tags of the object.
     */
    public String getOuterText() {
        return new String(decodeXorElement(""));
    }

    public void putOuterText(String sOuterText) {
    }

    /**
     * Retrieves the parent object in the hierarchy of elements.
     */
    public IElement getParentElement() {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 215);
        controls.schedule(gdd);
        return (IElement) gdd.getResult();
    }

    /**
     * If the element currently only allows text editing, this property returns
     * the editable element that contains it. Careful use of the properties in
     * ITextEdit, users can be provided near WYSIWIG HTML editing capabilities.
     */
    public IElement getParentTextEdit() {
        IElement elem = null;
        //Todo: Implement
        return elem;
    }

    /**
     * Use this method to remove an attribute from the specified element.
     *
     * @returns boolean Returns true if successful, otherwise false. If there is
     *          no attribute name, then this property returns false.
     */
    public boolean removeAttribute(String pSzName, long pIFlags) {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 219, pSzName);
        controls.schedule(gdd);
        return ((Integer) gdd.getResult()).intValue() != 0;
    }

    /**
     * Scrolls the object into view within the browser window.
     */
    public void scrollIntoView(boolean align) {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 210, align);
        controls.schedule(gdd);
    }

    /**
     * Use this method to set the value of attributes on the object.
     *
     * @param pSzName  Name of the attribute to set.
     * @param pValue   Value for the attribute; must be a String.
     * @param pIFlags  Flags.
     */
    public void setAttribute(String pSzName, Object pValue, long pIFlags) {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 218, pSzName, (String) pValue);
        controls.schedule(gdd);
    }

    /**
     * Returns the index location in the child elements collection of the parent
     * element object.
     */
    public long getSourceIndex() {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 224);
        controls.schedule(gdd);
        return ((Integer) gdd.getResult()).longValue();
    }

    /**
     * Retrieves the tag name of the element.
     */
    public String getTagName() {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 202);
        controls.schedule(gdd);
        return (String) gdd.getResult();
    }

    /**
     * Returns the advisory title of the object.
     */
    public String getTitle() {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 211);
        controls.schedule(gdd);
        return (String) gdd.getResult();
    }

    /**
     * Sets the advisory title of the object.
     */
    public void putTitle(String pSzTitle) {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 212, pSzTitle);
        controls.schedule(gdd);
    }

    public IElementCollection getChildElements() {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 228);
        controls.schedule(gdd);
        Element[] results = (Element[]) gdd.getResult();
        return new ElementCollection(results);
    }

    public boolean isTextNode() {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 229);
        controls.schedule(gdd);
        return ((Integer) gdd.getResult()).intValue() == 1;
    }

    public String getTextNodeText() {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 230);
        controls.schedule(gdd);
        return (String) gdd.getResult();
    }

    public String toString() {
        return new String(decodeXorElement(""));
    }

    /**
     * Provides access to the value that is passed to the <code>FORM</code>
     * object on the server.
     *
     * @return Returns the pass-to-server value of the <code>value</code> attribute
     * associated with an object.
     */
    public String getValue() {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 231);
        controls.schedule(gdd);
        return (String) gdd.getResult();
    }

    /**
     * Provides access to the value that is passed to the <code>FORM</code>
     * object on the server.
     *
     * @param value The pass-to-server value of the <code>value</code> attribute
     *              associated with an object.
     */
    public void setValue(String value) {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 233, value);
        controls.schedule(gdd);
    }

    /**
     * Returns the attribute tokens found in the start tag of this element's
     * outer HTML.
     */
    public String[] getAttributes() {
        String outerHTML = getOuterHTML();
        int index = outerHTML.indexOf("");
        return splitTokens(outerHTML.substring(0, index));
    }

    // Splits on whitespace and keeps the tokens that contain the marker string.
    private String[] splitTokens(String s) {
        Vector vect = new Vector();
        String currentToken = "";
        int index = 0;
        while (index < s.length()) {
            currentToken = new String();
            while (index < s.length() && (s.charAt(index) == ' ' || s.charAt(index) == '\t' ||
                    s.charAt(index) == '\n' || s.charAt(index) == '\r')) {
                index++;
            }
            while (index < s.length() && s.charAt(index) != ' ' &&
                    s.charAt(index) != '\t' &&
                    s.charAt(index) != '\n' &&
                    s.charAt(index) != '\r') {
                currentToken = currentToken + s.charAt(index);
                index++;
            }
            if (currentToken.length() > 0) {
                if (currentToken.indexOf("") != -1) {
                    vect.add(currentToken);
                }
            }
        }
        String[] val = new String[vect.size()];
        for (int counter = 0; counter < vect.size(); counter++) {
            val[counter] = (String) vect.elementAt(counter);
        }
        return val;
    }

    public Node convertToW3CNode() {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 234);
        controls.schedule(gdd);
        return (Node) gdd.getResult();
    }

    public boolean equals(IElement pElement) {
        boolean isEqual = false;

        if (((Element) pElement).Pointer == Pointer) {
            isEqual = true;
        }

        return isEqual;
    }

    // XOR-decodes an obfuscated string.
    private static String decodeXorElement(String data) {
        char[] chars = data.toCharArray();
        for (int counter = 0, size = chars.length; counter < size; counter++) {
            chars[counter] = switch (counter % 5) {
                case 0 -> (char) (chars[counter] ^ (char) 80);
                case 1 -> (char) (chars[counter] ^ (char) 125);
                case 2 -> (char) (chars[counter] ^ (char) 111);
                case 3 -> (char) (chars[counter] ^ (char) 95);
                default -> (char) (chars[counter] ^ (char) 28);
            };
        }
        return new String(chars);
    }

    public static boolean invert = false;
}
