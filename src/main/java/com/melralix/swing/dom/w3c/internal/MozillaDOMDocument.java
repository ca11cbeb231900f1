/*
 * Wraps an engine document node and creates its companion objects through DOMBridgeLibrary. Each
 * simple getter sends one fixed opcode with this document's Pointer and keeps the result only if
 * it has the expected interface. The two traversal factories share createTraversal, which builds
 * the whole argument array itself so that it can pass the root, the filter and the flags and then
 * read the status slot back. A nonzero status there becomes a DOMException; otherwise a missing or
 * wrong-typed result turns into null.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.DOMException;
import com.melralix.swing.dom.w3c.Document;
import com.melralix.swing.dom.w3c.Node;
import com.melralix.swing.dom.w3c.ranges.DocumentRange;
import com.melralix.swing.dom.w3c.ranges.Range;
import com.melralix.swing.dom.w3c.stylesheets.DocumentStyle;
import com.melralix.swing.dom.w3c.stylesheets.StyleSheetList;
import com.melralix.swing.dom.w3c.traversal.DocumentTraversal;
import com.melralix.swing.dom.w3c.traversal.NodeFilter;
import com.melralix.swing.dom.w3c.traversal.NodeIterator;
import com.melralix.swing.dom.w3c.traversal.TreeWalker;
import com.melralix.swing.dom.w3c.views.AbstractView;
import com.melralix.swing.dom.w3c.views.DocumentView;

/**
 * A document node: the start of ranges, traversal, style sheets and views.
 */
public class MozillaDOMDocument extends MozillaDOMNode implements Document, DocumentView, DocumentRange,
		DocumentTraversal, DocumentStyle {

	MozillaDOMDocument(int pointer) {
		super(pointer);
	}

	public AbstractView getDefaultView() {
		// The pointer-only bridge call leaves the status slot null and nothing reads it, so a
		// failure here shows only as a null view.
		Object wrappedResult = DOMBridgeLibrary.performDOMOperation(1082, Pointer);
		if (wrappedResult instanceof AbstractView)
			return (AbstractView) wrappedResult;
		return null;
	}

	public Range createRange() {
		// Opcode 720 on this document; the answer is kept only when it is a Range.
		Object wrappedResult = DOMBridgeLibrary.performDOMOperation(720, Pointer);
		if (wrappedResult instanceof Range)
			return (Range) wrappedResult;
		return null;
	}

	public NodeIterator createNodeIterator(Node root, int whatToShow, NodeFilter filter,
			boolean entityReferenceExpansion) throws DOMException {
		// The iterator and the walker differ only in the opcode, 742 or 743; the argument layout
		// is the same.
		Object wrappedResult = createTraversal(742, root, whatToShow, filter, entityReferenceExpansion);
		if (wrappedResult instanceof NodeIterator)
			return (NodeIterator) wrappedResult;
		return null;
	}

	public TreeWalker createTreeWalker(Node root, int whatToShow, NodeFilter filter,
			boolean entityReferenceExpansion) throws DOMException {
		Object wrappedResult = createTraversal(743, root, whatToShow, filter, entityReferenceExpansion);
		if (wrappedResult instanceof TreeWalker)
			return (TreeWalker) wrappedResult;
		return null;
	}

	// [5] root pointer or 0, [6] whatToShow, [7] filter pointer or 0, [8] expansion 1/0,
	// [9] the filter itself, for filters that are not engine objects
	private Object createTraversal(int op, Node root, int whatToShow, NodeFilter filter,
			boolean entityReferenceExpansion) throws DOMException {
		// Slot 2 stays null for the engine to fill with the status, and the ten slots cover
		// indices 0 through 9.
		Object[] args = new Object[10];
		args[0] = new Integer(op);
		args[1] = new ResultHolder();
		args[3] = new Integer(Pointer);
		args[4] = "";
		// A root that is not a MozillaDOMNode, null included, cannot be named by pointer, so 0 is
		// sent. The same rule applies to the filter, which still travels as an object in slot 9.
		args[5] = new Integer(root instanceof MozillaDOMNode ? ((MozillaDOMNode) root).Pointer : 0);
		args[6] = new Integer(whatToShow);
		args[7] = new Integer(filter instanceof MozillaDOMNodeFilter ? ((MozillaDOMNodeFilter) filter).Pointer : 0);
		// The flag goes over as an Integer: true becomes 1 and false becomes 0.
		args[8] = new Integer(entityReferenceExpansion ? 1 : 0);
		args[9] = filter;

		Object wrappedResult = DOMBridgeLibrary.performDOMOperation(args);
		// The status is checked only when the engine stored an Integer; a slot still null counts
		// as success, and the result fetched above is returned.
		if (args[2] instanceof Integer) {
			int error = ((Integer) args[2]).intValue();
			// Any nonzero code throws with a null message, and the int is narrowed to short; for
			// example, status 8 becomes code 8.
			if (DOMBridgeLibrary.isDOMError(error))
				throw new DOMException((short) error, null);
		}
		return wrappedResult;
	}

	public StyleSheetList getStyleSheets() {
		// Opcode 763; as with the other getters, no status is read, so an engine failure shows
		// only as null.
		Object wrappedResult = DOMBridgeLibrary.performDOMOperation(763, Pointer);
		if (wrappedResult instanceof StyleSheetList)
			return (StyleSheetList) wrappedResult;
		return null;
	}
}
