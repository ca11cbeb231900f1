/*
 * Wraps a browser-side range, known only by the integer handle it was built with. Each method
 * packs that handle, a fixed operation number and any arguments into a GetDomDoc and hands it to
 * the shared ControlQueue. Getters then read their answer from the same GetDomDoc. No range state
 * is kept on the Java side, so every read reflects the browser at the time of the call.
 */
package com.melralix.dom.server;

import com.melralix.server.ControlQueue;
import com.melralix.server.GetDomDoc;
import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.swing.dom.IElement;
import com.melralix.swing.dom.IRange;

/**
 * Represents a range of content within the browser. This is used for selecting
 * a region of content within the browser.
 */
public class Range implements IRange {
    protected MozillaBrowserCanvas browser;
    protected ControlQueue controls;

    /**
     * Handle sent with every request; it is set once in the constructor and never changed.
     */
    private int Pointer;

    public Range(int pPointer, MozillaBrowserCanvas browser, ControlQueue controls) {
        this.Pointer = pPointer;
        this.controls = controls;
        this.browser = browser;
    }

    /**
     * Runs when the garbage collector reclaims this object and queues one last request carrying
     * the handle, so browser and controls must still be usable at that point.
     */
    protected void finalize() throws Throwable {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 415);
        controls.schedule(gdd);

        super.finalize();
    }

    /**
     * The reference node must be an Element, because its package-private Pointer is what gets
     * sent; any other IElement implementation fails the cast with a ClassCastException.
     */
    public void setStart(IElement pRefNode, int pOffset) {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 407, ((Element) pRefNode).Pointer, pOffset);
        controls.schedule(gdd);
    }

    public void setStartBefore(IElement pRefNode) {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 409, ((Element) pRefNode).Pointer);
        controls.schedule(gdd);
    }

    public void setStartAfter(IElement pRefNode) {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 410, ((Element) pRefNode).Pointer);
        controls.schedule(gdd);
    }

    public void setEnd(IElement pRefNode, int pOffset) {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 411, ((Element) pRefNode).Pointer, pOffset);
        controls.schedule(gdd);
    }

    public void setEndBefore(IElement pRefNode) {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 412, ((Element) pRefNode).Pointer);
        controls.schedule(gdd);
    }

    public void setEndAfter(IElement pRefNode) {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 408, ((Element) pRefNode).Pointer);
        controls.schedule(gdd);
    }

    /**
     * The boolean is passed through unchanged with the request; this method returns nothing and
     * reads no result.
     */
    public void collapse(boolean toStart) {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 413, toStart);
        controls.schedule(gdd);
    }

    public void deleteContents() {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 406);
        controls.schedule(gdd);
    }

    public void surroundContents(IElement newNode) {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 405, ((Element) newNode).Pointer);
        controls.schedule(gdd);
    }

    /**
     * The text comes from the browser through the queued request, not from any fields of this
     * object.
     */
    public String toString() {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 400);
        controls.schedule(gdd);
        return (String) gdd.getResult();
    }

    public IElement getStartContainer() {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 404);
        controls.schedule(gdd);
        return (IElement) gdd.getResult();
    }

    public IElement getEndContainer() {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 402);
        controls.schedule(gdd);
        return (IElement) gdd.getResult();
    }

    /**
     * The result is cast to Integer and unboxed, so a null or non-Integer result throws here
     * rather than returning a default.
     */
    public int getStartOffset() {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 403);
        controls.schedule(gdd);
        return ((Integer) gdd.getResult()).intValue();
    }

    public int getEndOffset() {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 401);
        controls.schedule(gdd);
        return ((Integer) gdd.getResult()).intValue();
    }

    public IElement getCommonAncestorContainer() {
        GetDomDoc gdd = new GetDomDoc(browser, Pointer, 414);
        controls.schedule(gdd);
        return (IElement) gdd.getResult();
    }
}
