/*
 * Wraps one browser-side document, identified by the integer Pointer, behind the IDocument
 * interface. Most accessors build a GetDomDoc request that carries the browser canvas, the
 * Pointer, an operation number and any arguments, and hand it to the shared ControlQueue. Getters
 * then cast the request's result to their return type. Collection getters wrap a returned Element
 * array in an ElementCollection. Style sheets are fetched another way, by running scripts straight
 * on the browser canvas, and scroll listeners are kept in a local ScrollManager whose first
 * registration also schedules a request.
 */
package com.melralix.dom.server;

import com.melralix.se.event.internal.ScrollManager;
import com.melralix.server.ControlQueue;
import com.melralix.server.GetDomDoc;
import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.swing.dom.IDocument;
import com.melralix.swing.dom.IElement;
import com.melralix.swing.dom.IElementCollection;
import com.melralix.swing.dom.IRange;
import com.melralix.swing.dom.IStyleSheet;
import com.melralix.swing.event.ScrollEvent;
import com.melralix.swing.event.ScrollPositionListener;

public final class Document implements IDocument {
    /**
     * Handle of the document on the browser side; it is passed to every GetDomDoc request this
     * class builds and is the value compared by equals, so it must not change once requests have
     * been issued.
     */
    private int Pointer;
    protected ControlQueue controls;
    protected MozillaBrowserCanvas browser;
    /**
     * Holds the scroll position listeners locally; events reach them only through
     * scrollOnScrollPositionChangePropogator.
     */
    protected ScrollManager scrollManager = new ScrollManager();
    /**
     * Set once the browser-side scroll request has been scheduled, so adding more listeners does
     * not schedule it again; removing listeners never clears it.
     */
    protected boolean scrollListenerAdded = false;

    /**
     * The browser must be non-null: the constructor calls addDocument on it at once, so a null
     * canvas throws NullPointerException before the object is usable.
     */
    public Document(final int Pointer, final ControlQueue controls, final MozillaBrowserCanvas browser) {
        this.Pointer = Pointer;
        this.controls = controls;
        this.browser = browser;
        // Registers this wrapper with the canvas, which makes the canvas hold a reference to it
        // for as long as it keeps that registration.
        this.browser.addDocument(this);
    }

    /**
     * When the collector finalizes this wrapper, one last request for this Pointer is queued on
     * the same ControlQueue before the superclass finalizer runs; it goes through the queue like
     * any other call, not straight to the browser.
     */
    protected void finalize() throws Throwable {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 46);
        this.controls.schedule(getDomDoc);
        super.finalize();
    }

    public void setActiveInnerHTML(final String html) {
    }

    public void setActiveOuterHTML(final String html) {
    }

    public String getActiveInnerHTML() {
        return new String(decodeString(""));
    }

    public String getActiveOuterHTML() {
        return new String(decodeString(""));
    }

    /**
     * Each call site uses its own operation number; the request is scheduled first and its result
     * read afterwards, so the order of these two steps must stay as it is.
     */
    public IElement getActiveElement() {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 10);
        this.controls.schedule(getDomDoc);
        // The cast assumes the request produced an IElement or null; any other result type throws
        // ClassCastException here.
        return (IElement) getDomDoc.getResult();
    }

    public String getAlinkColour() {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 1);
        this.controls.schedule(getDomDoc);
        return (String) getDomDoc.getResult();
    }

    /**
     * Setters only schedule the request and never read a result, so they return without knowing
     * whether the change was applied.
     */
    public void putAlinkColour(final String colour) {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 13, colour);
        this.controls.schedule(getDomDoc);
    }

    /**
     * Collection getters expect the request to yield an Element array; a result of another type
     * fails the cast before the ElementCollection is built.
     */
    public IElementCollection getAll() {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 8);
        this.controls.schedule(getDomDoc);
        return new ElementCollection((Element[]) getDomDoc.getResult());
    }

    public IElementCollection getAnchors() {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 11);
        this.controls.schedule(getDomDoc);
        return new ElementCollection((Element[]) getDomDoc.getResult());
    }

    public IElementCollection getApplets() {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 14);
        this.controls.schedule(getDomDoc);
        return new ElementCollection((Element[]) getDomDoc.getResult());
    }

    public String getBgColour() {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 0);
        this.controls.schedule(getDomDoc);
        return (String) getDomDoc.getResult();
    }

    public void putBgColour(final String colour) {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 9, colour);
        this.controls.schedule(getDomDoc);
    }

    public IElement getBody() {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 12);
        this.controls.schedule(getDomDoc);
        // The result is cast to the concrete Element class, so this call needs an Element, not
        // just any IElement.
        return (Element) getDomDoc.getResult();
    }

    public String getCharSet() {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 2);
        this.controls.schedule(getDomDoc);
        return (String) getDomDoc.getResult();
    }

    public void putCharSet(final String charSet) {
    }

    /**
     * Closing is queued as an ordinary request with no result; the wrapper stays registered and
     * usable afterwards.
     */
    public void close() {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 22);
        this.controls.schedule(getDomDoc);
    }

    public String getCookie() {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 3);
        this.controls.schedule(getDomDoc);
        return (String) getDomDoc.getResult();
    }

    public void putCookie(final String cookie) {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 16, cookie);
        this.controls.schedule(getDomDoc);
    }

    /**
     * The tag name goes to the request unchanged; no check is made here on empty or null names.
     */
    public IElement createElement(final String tagName) {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 17, tagName);
        this.controls.schedule(getDomDoc);
        return (IElement) getDomDoc.getResult();
    }

    public String getDefaultCharSet() {
        return new String(decodeString(""));
    }

    public void putDefaultCharSet(final String charSet) {
    }

    public String getDesignMode() {
        return new String(decodeString(""));
    }

    public void putDesignMode(final String mode) {
    }

    public String getDomain() {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 4);
        this.controls.schedule(getDomDoc);
        return (String) getDomDoc.getResult();
    }

    public void putDomain(final String domain) {
    }

    /**
     * Coordinates are passed as longs alongside the Pointer; the element found, or null, comes
     * back through the request result.
     */
    public IElement elementFromPoint(final long x, final long y) {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 26, x, y);
        this.controls.schedule(getDomDoc);
        return (IElement) getDomDoc.getResult();
    }

    public IElementCollection getEmbeds() {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 18);
        this.controls.schedule(getDomDoc);
        return new ElementCollection((Element[]) getDomDoc.getResult());
    }

    public boolean execCommand(final String command, final boolean showUI, final Object value) {
        return false;
    }

    public boolean execCommandShowHelp(final String command) {
        return false;
    }

    public boolean getExpando() {
        return false;
    }

    public void putExpando(final boolean expando) {
    }

    public String getFgColour() {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 5);
        this.controls.schedule(getDomDoc);
        return (String) getDomDoc.getResult();
    }

    public void putFgColour(final String colour) {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 23, colour);
        this.controls.schedule(getDomDoc);
    }

    public String getFileCreatedDate() {
        return new String(decodeString(""));
    }

    public String getFileModifiedDate() {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 6);
        this.controls.schedule(getDomDoc);
        return (String) getDomDoc.getResult();
    }

    public String getFileSize() {
        return new String(decodeString(""));
    }

    public String getFileUpdatedDate() {
        return new String(decodeString(""));
    }

    public IElementCollection getForms() {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 27);
        this.controls.schedule(getDomDoc);
        return new ElementCollection((Element[]) getDomDoc.getResult());
    }

    public IElementCollection getFrames() {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 28);
        this.controls.schedule(getDomDoc);
        return new ElementCollection((Element[]) getDomDoc.getResult());
    }

    public IElementCollection getImages() {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 29);
        this.controls.schedule(getDomDoc);
        return new ElementCollection((Element[]) getDomDoc.getResult());
    }

    public String getLastModified() {
        return new String(decodeString(""));
    }

    public String getLinkColour() {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 7);
        this.controls.schedule(getDomDoc);
        return (String) getDomDoc.getResult();
    }

    public void putLinkColour(final String colour) {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 30, colour);
        this.controls.schedule(getDomDoc);
    }

    public IElementCollection getLinks() {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 31);
        this.controls.schedule(getDomDoc);
        return new ElementCollection((Element[]) getDomDoc.getResult());
    }

    public String getMimeType() {
        return new String(decodeString(""));
    }

    public String getNameProp() {
        return new String(decodeString(""));
    }

    public IElementCollection getPlugins() {
        return null;
    }

    public String getProtocol() {
        return new String(decodeString(""));
    }

    public boolean queryCommandEnabled(final String command) {
        return false;
    }

    public boolean queryCommandIndeterm(final String command) {
        return false;
    }

    public boolean queryCommandState(final String command) {
        return false;
    }

    public boolean queryCommandSupported(final String command) {
        return false;
    }

    public String queryCommandText(final String command) {
        return new String(decodeString(""));
    }

    public Object queryCommandValue(final String command) {
        return new Object();
    }

    public String getReadyState() {
        return new String(decodeString(""));
    }

    public String getReferrer() {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 24);
        this.controls.schedule(getDomDoc);
        return (String) getDomDoc.getResult();
    }

    public IElementCollection getScripts() {
        return null;
    }

    public String getSecurity() {
        return new String(decodeString(""));
    }

    /**
     * Unlike the other getters, this one runs scripts directly on the canvas rather than through
     * the ControlQueue. It reads a sheet count as text, then binds and wraps one StyleSheet per
     * index.
     */
    public IStyleSheet[] getStyleSheets() {
        final boolean invert = Element.invert;
        // On this path a missing canvas yields null instead of a NullPointerException from the
        // script call below.
        if (!invert) {
            if (this.browser == null) {
                return null;
            }
        }
        // The script's reply must be the decimal count of sheets; it arrives as text and is parsed
        // next.
        final String countText = this.browser.executeScriptWithReturn(decodeString(""));
        int count;
        try {
            count = Integer.parseInt(countText);
        } catch (NumberFormatException ex) {
            // A reply that is not an integer, including a null reply, gives null rather than an
            // empty array.
            return null;
        }
        // A negative count would throw NegativeArraySizeException here; a count of zero gives an
        // empty array and no binding scripts run.
        final StyleSheet[] styleSheets = new StyleSheet[count];
        int index = 0;
        int checkNext;
        // checkNext decides whether the next pass binds a sheet (0) or first checks the index
        // against the count (1).
        if (invert) {
            checkNext = 0;
        } else {
            checkNext = 1;
        }
        // Each style sheet is bound to a script-side slot before it is wrapped.
        while (true) {
            // For count 2 with checkNext starting at 1: check 0<2, bind index 0; check 1<2, bind
            // index 1; check 2<2 fails and the loop ends with both slots filled.
            bindSheet:
            {
                if (checkNext != 0) {
                    break bindSheet;
                }
                final int nextAvailableNum = StyleSheet.getNextAvailableNum();
                // Each script gets a fresh number from StyleSheet.getNextAvailableNum and the
                // current index. Its reply is ignored, so a failed binding goes unnoticed until
                // the StyleSheet is used.
                this.browser.executeScriptWithReturn(new StringBuffer(decodeString("")).append(nextAvailableNum).append(decodeString("")).append(index).append(decodeString("")).toString());
                styleSheets[index] = new StyleSheet(this.browser, nextAvailableNum);
                ++index;
                checkNext = 1;
                continue;
            }
            // Reached after every bind, because bindSheet sets checkNext back to 1, so each index
            // is checked against count before the next bind.
            if (index < count) {
                checkNext = 0;
                continue;
            }
            break;
        }
        // When the loop ends every slot below count holds a StyleSheet bound to its own number.
        return styleSheets;
    }

    public String getTitle() {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 15);
        this.controls.schedule(getDomDoc);
        return (String) getDomDoc.getResult();
    }

    public void putTitle(final String title) {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 35, title);
        this.controls.schedule(getDomDoc);
    }

    public String toString() {
        return new String(decodeString(""));
    }

    public String getURL() {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 34);
        this.controls.schedule(getDomDoc);
        return (String) getDomDoc.getResult();
    }

    public void putURL(final String url) {
    }

    public String getVlinkColour() {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 32);
        this.controls.schedule(getDomDoc);
        return (String) getDomDoc.getResult();
    }

    public void putVlinkColour(final String colour) {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 33, colour);
        this.controls.schedule(getDomDoc);
    }

    public void open() {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 21);
        this.controls.schedule(getDomDoc);
    }

    /**
     * write and writeln pass the text to separate operation numbers; neither returns a result or
     * checks for null text.
     */
    public void write(final String text) {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 19, text);
        this.controls.schedule(getDomDoc);
    }

    public void writeln(final String text) {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 20, text);
        this.controls.schedule(getDomDoc);
    }

    public String getSelectedText() {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 36);
        this.controls.schedule(getDomDoc);
        return (String) getDomDoc.getResult();
    }

    /**
     * Ranges come back through the request result and must already be IRange objects for the cast
     * to pass.
     */
    public IRange createRange() {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 37);
        this.controls.schedule(getDomDoc);
        return (IRange) getDomDoc.getResult();
    }

    public IRange getSelectionAsRange() {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 38);
        this.controls.schedule(getDomDoc);
        return (IRange) getDomDoc.getResult();
    }

    public IElement getElementById(final String id) {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 39, id);
        this.controls.schedule(getDomDoc);
        return (IElement) getDomDoc.getResult();
    }

    /**
     * Child frames arrive as a whole IDocument array built on the request side, not as
     * ElementCollection wrappers.
     */
    public IDocument[] getChildFrames() {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 40);
        this.controls.schedule(getDomDoc);
        return (IDocument[]) getDomDoc.getResult();
    }

    /**
     * This overloads equals rather than overriding Object.equals, so collections and other callers
     * that use Object.equals still compare by identity. The argument must be a Document, since
     * another IDocument type throws ClassCastException.
     */
    public boolean equals(final IDocument document) {
        int pointer = this.Pointer;
        if (!Element.invert) {
            // Two wrappers are equal on this path when they hold the same Pointer, even if they
            // are separate objects.
            if (pointer == ((Document) document).Pointer) {
                return true;
            }
            // Clearing the pointer makes the bit test below yield false for unequal pointers.
            pointer = 0;
        }
        return (pointer & 0x1) != 0x0;
    }

    /**
     * Registration is idempotent on the browser side: only the first call schedules the request,
     * but every call adds the listener to scrollManager.
     */
    public void addScrollPositionListener(final ScrollPositionListener scrollPositionListener) {
        if (!Element.invert) {
            if (!this.scrollListenerAdded) {
                this.controls.schedule(new GetDomDoc(this.browser, this.Pointer, 41));
                this.scrollListenerAdded = true;
            }
        }
        // The listener is added even if the scheduled request never takes effect; duplicate
        // handling is left to ScrollManager.
        this.scrollManager.addListener(scrollPositionListener);
    }

    /**
     * Removal only touches the local manager; no request is scheduled and scrollListenerAdded
     * stays set, so a later add does not schedule again.
     */
    public void removeScrollPositionListener(final ScrollPositionListener scrollPositionListener) {
        this.scrollManager.removeListener(scrollPositionListener);
    }

    /**
     * Exposes the handle so other code can build requests or compare documents by the same value.
     */
    public int getPointer() {
        return this.Pointer;
    }

    /**
     * Fans a scroll event out to the listeners in scrollManager, using a new
     * OnScrollPositionChange inner instance bound to that same manager.
     */
    public void scrollOnScrollPositionChangePropogator(final ScrollEvent scrollEvent) {
        this.scrollManager.propogate(this.scrollManager.new OnScrollPositionChange(), scrollEvent);
    }

    /**
     * Scrolling is queued like any other request, and nothing updates the local listeners here.
     */
    public void scrollTo(final long x, final long y) {
        this.controls.schedule(new GetDomDoc(this.browser, this.Pointer, 42, x, y));
    }

    /**
     * This overload is chosen only when the value has static type String. A call whose value is
     * typed Object binds to the other execCommand, which schedules nothing.
     */
    public void execCommand(final String command, final boolean showUI, final String value) {
        this.controls.schedule(new GetDomDoc(this.browser, this.Pointer, 45, command, showUI, value));
    }

    /**
     * The page source is read from the request result as a String.
     */
    public String getDocumentSource() {
        final GetDomDoc getDomDoc = new GetDomDoc(this.browser, this.Pointer, 43);
        this.controls.schedule(getDomDoc);
        return (String) getDomDoc.getResult();
    }

    /**
     * Deleting the selection is queued as a request with no result, so the caller cannot tell
     * whether any text was removed.
     */
    public void deleteSelectedText() {
        this.controls.schedule(new GetDomDoc(this.browser, this.Pointer, 44));
    }

    // XORs each character with a repeating five-value key.
    private static String decodeString(final String value) {
        // The input is copied into a char array and changed in place, so the result always has the
        // same length as the input.
        final char[] charArray = value.toCharArray();
        for (int length = charArray.length, i = 0; i < length; i++) {
            char c = 0;
            // Position i picks key slot i % 5, so the key repeats every five characters whatever
            // the string's length.
            switch (i % 5) {
                case 0: {
                    c = '8';
                    break;
                }
                case 1: {
                    c = '1';
                    break;
                }
                case 2: {
                    c = '\u001e';
                    break;
                }
                case 3: {
                    c = '%';
                    break;
                }
                default: {
                    c = 'P';
                    break;
                }
            }
            // XOR is its own inverse, so applying this method twice to a string returns the
            // original.
            charArray[i] ^= (char)c;
        }
        // A new String is built from the changed array, leaving the argument untouched.
        return new String(charArray);
    }
}
