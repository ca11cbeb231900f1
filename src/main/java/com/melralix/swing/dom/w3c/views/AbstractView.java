package com.melralix.swing.dom.w3c.views;

/**
 * *<p>This interface is a base definition of a DOM 2 View.</p>
 * <p>See also the <a href='http://www.w3.org/TR/2000/REC-DOM-Level-2-Views-20001113/'>W3C DOM 2 View Rec</a>.
 */
public interface AbstractView {
	public DocumentView getDocument();
}
