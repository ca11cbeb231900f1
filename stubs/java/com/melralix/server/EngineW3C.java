// Stand-in for the native engine: the W3C DOM bridge (performDOMOperation on the page's org.w3c.dom tree).
// Nodes, ranges and traversal are served by the page's live org.w3c.dom document (EngineBrowser.dom, whose
// implementation also gives ranges, node iterators and tree walkers); the CSS object model is built here
// from the page's <style> and linked sheets (parsed), and computed style is the cascade of those rules, the style
// attribute, presentational attributes and inheritance. Handles are EngineBrowser's (handleOf/objectOf).
package com.melralix.server;

import com.melralix.swing.dom.w3c.internal.ResultHolder;
import com.melralix.swing.dom.w3c.internal.W3CWrappers;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Notation;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;
import org.w3c.dom.ranges.DocumentRange;
import org.w3c.dom.ranges.Range;
import org.w3c.dom.ranges.RangeException;
import org.w3c.dom.traversal.DocumentTraversal;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.NodeIterator;
import org.w3c.dom.traversal.TreeWalker;

class EngineW3C {

	// W3C exception codes
	static final int INDEX_SIZE = 1, HIERARCHY = 3, NO_MODIFICATION = 7, NOT_FOUND = 8, NOT_SUPPORTED = 9,
			INVALID_STATE = 11, SYNTAX = 12, INVALID_MODIFICATION = 13, INVALID_ACCESS = 15;

	/** the CSS2Properties attributes in opcode order: getter 779 + 2i, setter 780 + 2i */
	static final String[] CSS2 = ("azimuth background background-attachment background-color background-image "
			+ "background-position background-repeat border border-collapse border-color border-spacing border-style "
			+ "border-top border-right border-bottom border-left border-top-color border-right-color "
			+ "border-bottom-color border-left-color border-top-style border-right-style border-bottom-style "
			+ "border-left-style border-top-width border-right-width border-bottom-width border-left-width "
			+ "border-width bottom caption-side clear clip color content counter-increment counter-reset cue "
			+ "cue-after cue-before cursor direction display elevation empty-cells float font font-family "
			+ "font-size font-size-adjust font-stretch font-style font-variant font-weight height left "
			+ "letter-spacing line-height list-style list-style-image list-style-position list-style-type margin "
			+ "margin-top margin-right margin-bottom margin-left marker-offset marks max-height max-width "
			+ "min-height min-width orphans outline outline-color outline-style outline-width overflow padding "
			+ "padding-top padding-right padding-bottom padding-left page page-break-after page-break-before "
			+ "page-break-inside pause pause-after pause-before pitch pitch-range play-during position quotes "
			+ "richness right size speak speak-header speak-numeral speak-punctuation speech-rate stress "
			+ "table-layout text-align text-decoration text-indent text-shadow text-transform top unicode-bidi "
			+ "vertical-align visibility voice-family volume white-space widows width word-spacing z-index").split(" ");

	static final Set<String> SHORTHANDS = new HashSet<String>(Arrays.asList("background", "border", "border-color",
			"border-style", "border-top", "border-right", "border-bottom", "border-left", "border-width", "cue", "font",
			"list-style", "margin", "outline", "padding", "pause"));

	static final Set<String> INHERITED = new HashSet<String>(Arrays.asList("azimuth", "border-collapse",
			"border-spacing", "caption-side", "color", "cursor", "direction", "elevation", "empty-cells", "font",
			"font-family", "font-size", "font-size-adjust", "font-stretch", "font-style", "font-variant", "font-weight",
			"letter-spacing", "line-height", "list-style", "list-style-image", "list-style-position",
			"list-style-type", "orphans", "pitch", "pitch-range", "quotes", "richness", "speak", "speak-header",
			"speak-numeral", "speak-punctuation", "speech-rate", "stress", "text-align", "text-indent",
			"text-transform", "visibility", "voice-family", "volume", "white-space", "widows", "word-spacing"));

	static final Map<String, String> INITIAL = new HashMap<String, String>();
	static final Map<String, int[]> COLORS = new HashMap<String, int[]>();
	static final Set<String> BLOCKS = new HashSet<String>(Arrays.asList("html", "body", "div", "p", "h1", "h2",
			"h3", "h4", "h5", "h6", "ul", "ol", "dl", "dt", "dd", "form", "pre", "blockquote", "address", "center",
			"fieldset", "hr", "menu", "dir", "noframes", "frameset", "frame"));
	static final Set<String> HIDDEN = new HashSet<String>(Arrays.asList("head", "script", "style", "title", "meta",
			"link", "base", "basefont", "param", "noscript"));

	static {
		String[] init = { "color", "rgb(0, 0, 0)", "background-color", "transparent", "background-image", "none",
				"background-repeat", "repeat", "background-attachment", "scroll", "background-position", "0% 0%",
				"font-size", "16px", "font-weight", "400", "font-style", "normal", "font-variant", "normal",
				"font-family", "serif", "line-height", "normal", "text-align", "start", "text-decoration", "none",
				"text-indent", "0px", "text-transform", "none", "letter-spacing", "normal", "word-spacing", "normal",
				"white-space", "normal", "visibility", "visible", "position", "static", "float", "none", "clear",
				"none", "overflow", "visible", "z-index", "auto", "width", "auto", "height", "auto", "top", "auto",
				"right", "auto", "bottom", "auto", "left", "auto", "margin-top", "0px", "margin-right", "0px",
				"margin-bottom", "0px", "margin-left", "0px", "padding-top", "0px", "padding-right", "0px",
				"padding-bottom", "0px", "padding-left", "0px", "border-top-style", "none", "border-right-style",
				"none", "border-bottom-style", "none", "border-left-style", "none", "border-top-width", "0px",
				"border-right-width", "0px", "border-bottom-width", "0px", "border-left-width", "0px",
				"list-style-type", "disc", "list-style-position", "outside", "list-style-image", "none", "cursor",
				"auto", "direction", "ltr", "vertical-align", "baseline", "unicode-bidi", "normal", "table-layout",
				"auto", "empty-cells", "show", "caption-side", "top", "border-collapse", "separate", "outline-style",
				"none", "outline-width", "0px", "min-width", "0px", "min-height", "0px", "max-width", "none",
				"max-height", "none", "content", "none", "clip", "auto", "quotes", "none", "orphans", "2", "widows",
				"2" };
		for (int i = 0; i < init.length; i += 2) {
			INITIAL.put(init[i], init[i + 1]);
		}
		Object[] colors = { "black", 0x000000, "silver", 0xc0c0c0, "gray", 0x808080, "grey", 0x808080, "white",
				0xffffff, "maroon", 0x800000, "red", 0xff0000, "purple", 0x800080, "fuchsia", 0xff00ff, "green",
				0x008000, "lime", 0x00ff00, "olive", 0x808000, "yellow", 0xffff00, "navy", 0x000080, "blue", 0x0000ff,
				"teal", 0x008080, "aqua", 0x00ffff, "orange", 0xffa500 };
		for (int i = 0; i < colors.length; i += 2) {
			int c = (Integer) colors[i + 1];
			COLORS.put((String) colors[i], new int[] { c >> 16 & 255, c >> 8 & 255, c & 255 });
		}
	}

	/** a refused operation: the W3C exception code goes back as the status */
	static final class Fail extends RuntimeException {
		final int code;

		Fail(int code) {
			super(null, null, false, false);
			this.code = code;
		}
	}

	// ================================================================ the entry

	static int performDOMOperation(int opcode, int pointer, Object[] args, Object lock, boolean edt) {
		Object result = null;
		int status = 0;
		try {
			synchronized (EngineW3C.class) {
				result = operate(opcode, pointer, args);
			}
		} catch (Fail f) {
			status = f.code;
		} catch (org.w3c.dom.DOMException e) {
			status = e.code;
		} catch (RangeException e) {
			status = e.code == RangeException.BAD_BOUNDARYPOINTS_ERR ? INDEX_SIZE : HIERARCHY;
		} catch (RuntimeException e) {
			status = NOT_SUPPORTED;
		}
		args[2] = Integer.valueOf(status);
		if (args[1] instanceof ResultHolder) {
			((ResultHolder) args[1]).set(status == 0 ? result : null);
		}
		return status;
	}

	/** The W3C wrapper for a node of a page (IElement.convertToW3CNode). */
	public static Object wrap(Node node) {
		synchronized (EngineW3C.class) {
			return wrapAny(node);
		}
	}

	static Object operate(int op, int pointer, Object[] args) {
		switch (op) {
		case 0: {
			EngineBrowser eb = EngineBrowser.get(integer(args, 5));
			return eb == null ? null : wrapAny(eb.dom);
		}
		case 1119:
			release(pointer);
			return null;
		case 1120:
			return Integer.valueOf(pointer != 0 && pointer == integer(args, 5) ? 1 : 0);
		default:
			break;
		}
		Object o = EngineBrowser.objectOf(pointer);
		if (o == null) {
			throw new Fail(INVALID_STATE);
		}
		if (op == 5 || op == 12 || (op >= 56 && op <= 108)) {
			return nodeOperation(op, o, args);
		}
		if (op >= 164 && op <= 530) {
			return htmlOperation(op, element(o), args);
		}
		if (op >= 696 && op <= 720) {
			return rangeOperation(op, o, args);
		}
		if (op >= 721 && op <= 743) {
			return traversalOperation(op, o, args);
		}
		if (op >= 746 && op <= 763) {
			return sheetOperation(op, o, args);
		}
		if ((op >= 779 && op <= 1022) || (op >= 1030 && op <= 1039)) {
			return declOperation(op, (CssDecl) o, args);
		}
		return cssOperation(op, o, args);
	}

	// ================================================================ wrappers and handles

	/** wrappers handed out per handle; the engine drops the object when the last one is released */
	static final HashMap<Integer, Integer> handedOut = new HashMap<Integer, Integer>();

	static Object wrapAny(Object o) {
		String kind = kindOf(o);
		if (kind == null) {
			return null;
		}
		int h = EngineBrowser.handleOf(o);
		Integer n = handedOut.get(h);
		handedOut.put(h, n == null ? 1 : n + 1);
		return W3CWrappers.create(kind, h);
	}

	static void release(int h) {
		Integer n = handedOut.get(h);
		if (n == null) {
			return;
		}
		if (n > 1) {
			handedOut.put(h, n - 1);
			return;
		}
		handedOut.remove(h);
		// a node keeps its handle: the IE-style bridge and the view name the same node by the same handle
		if (!(EngineBrowser.objectOf(h) instanceof Node)) {
			EngineBrowser.release(h);
		}
	}

	static String kindOf(Object o) {
		if (o == null) {
			return null;
		}
		if (o instanceof Node) {
			Node n = (Node) o;
			switch (n.getNodeType()) {
			case Node.ELEMENT_NODE:
				return elementKind((Element) n);
			case Node.TEXT_NODE:
			case Node.CDATA_SECTION_NODE:
				return "Text";
			case Node.COMMENT_NODE:
				return "Comment";
			case Node.PROCESSING_INSTRUCTION_NODE:
				return "ProcessingInstruction";
			case Node.DOCUMENT_TYPE_NODE:
				return "DocumentType";
			case Node.NOTATION_NODE:
				return "Notation";
			case Node.DOCUMENT_FRAGMENT_NODE:
				return "DocumentFragment";
			case Node.DOCUMENT_NODE:
				return isHTML((Document) n) ? "HTMLDocument" : "Document";
			default:
				return "Node";
			}
		}
		if (o instanceof Range) {
			return "Range";
		}
		if (o instanceof NodeIterator) {
			return "NodeIterator";
		}
		if (o instanceof TreeWalker) {
			return "TreeWalker";
		}
		if (o instanceof NodeFilter) {
			return "NodeFilter";
		}
		if (o instanceof CssSheet) {
			return "CSSStyleSheet";
		}
		if (o instanceof CssRule) {
			int t = ((CssRule) o).type;
			return t == 1 ? "CSSStyleRule" : t == 6 ? "CSSPageRule" : t == 0 ? "CSSUnknownRule" : "CSSRule";
		}
		if (o instanceof CssDecl) {
			return "CSSStyleDeclaration";
		}
		if (o instanceof CssValue) {
			int t = ((CssValue) o).valueType();
			return t == 1 ? "CSSPrimitiveValue" : t == 2 ? "CSSValueList" : "CSSValue";
		}
		if (o instanceof CssRuleList) {
			return "CSSRuleList";
		}
		if (o instanceof SheetList) {
			return "StyleSheetList";
		}
		if (o instanceof Media) {
			return "MediaList";
		}
		if (o instanceof View) {
			return "ViewCSS";
		}
		if (o instanceof CssValue[]) {
			return ((CssValue[]) o).length == 3 ? "RGBColor" : "Rect";
		}
		if (o instanceof String[]) {
			return "Counter";
		}
		return null;
	}

	static String elementKind(Element e) {
		if (!isHTML(e.getOwnerDocument())) {
			return "Element";
		}
		String n = EngineView.name(e);
		switch (n) {
		case "area": return "HTMLAreaElement";
		case "br": return "HTMLBRElement";
		case "base": return "HTMLBaseElement";
		case "basefont": return "HTMLBaseFontElement";
		case "body": return "HTMLBodyElement";
		case "textarea": return "HTMLTextAreaElement";
		case "title": return "HTMLTitleElement";
		case "ul": return "HTMLUListElement";
		case "form": return "HTMLFormElement";
		default: return "HTMLElement";
		}
	}

	static boolean isHTML(Document d) {
		return d != null && d.getDocumentElement() != null && "html".equals(EngineView.name(d.getDocumentElement()));
	}

	// ================================================================ operands

	static int integer(Object[] args, int i) {
		return args.length > i && args[i] instanceof Number ? ((Number) args[i]).intValue() : 0;
	}

	static String string(Object[] args, int i) {
		return args.length > i && args[i] instanceof String ? (String) args[i] : null;
	}

	static Node nodeArg(Object[] args, int i) {
		Object o = EngineBrowser.objectOf(integer(args, i));
		return o instanceof Node ? (Node) o : null;
	}

	static Node node(Object o) {
		if (!(o instanceof Node)) {
			throw new Fail(NOT_SUPPORTED);
		}
		return (Node) o;
	}

	static Element element(Object o) {
		if (!(o instanceof Element)) {
			throw new Fail(NOT_SUPPORTED);
		}
		return (Element) o;
	}

	static Element parentElement(Node n) {
		Node p = n.getParentNode();
		return p instanceof Element ? (Element) p : null;
	}

	static Document docOf(Node n) {
		return n instanceof Document ? (Document) n : n.getOwnerDocument();
	}

	static EngineBrowser browserOf(Node n) {
		Document d = n == null ? null : docOf(n);
		synchronized (EngineBrowser.browsers) {
			for (EngineBrowser b : EngineBrowser.browsers.values()) {
				if (b.dom == d) {
					return b;
				}
			}
		}
		return null;
	}

	/** after the page's DOM changed here: the title may be new, and the view paints the new DOM */
	static void changed(Node n) {
		EngineBrowser eb = browserOf(n);
		if (eb != null) {
			eb.updateTitle();
			if (eb.root != null) {
				eb.root.repaint();
			}
		}
	}

	// ================================================================ nodes

	static Object nodeOperation(int op, Object o, Object[] args) {
		Node n = node(o);
		switch (op) {
		case 5:
			return wrapAny(n.getParentNode());
		case 12:
			return wrapAny(n.getOwnerDocument());
		case 56:
			return ((CharacterData) n).getData();
		case 57:
			((CharacterData) n).setData(string(args, 5));
			changed(n);
			return null;
		case 58:
			return Integer.valueOf(((CharacterData) n).getLength());
		case 59:
			return ((CharacterData) n).substringData(integer(args, 5), integer(args, 6));
		case 60:
			((CharacterData) n).appendData(string(args, 5));
			changed(n);
			return null;
		case 61:
			((CharacterData) n).insertData(integer(args, 5), string(args, 6));
			changed(n);
			return null;
		case 62:
			((CharacterData) n).deleteData(integer(args, 5), integer(args, 6));
			changed(n);
			return null;
		case 63:
			((CharacterData) n).replaceData(integer(args, 5), integer(args, 6), string(args, 7));
			changed(n);
			return null;
		case 64: {
			Text t = ((Text) n).splitText(integer(args, 5));
			changed(n);
			return wrapAny(t);
		}
		case 86:
			return ((DocumentType) n).getName();
		case 87:
		case 88:
			return null;
		case 89:
			return ((DocumentType) n).getPublicId();
		case 90:
			return ((DocumentType) n).getSystemId();
		case 91:
			return ((DocumentType) n).getInternalSubset();
		case 92:
			return ((Notation) n).getPublicId();
		case 93:
			return ((Notation) n).getSystemId();
		case 97:
			return ((ProcessingInstruction) n).getTarget();
		case 98:
			return ((ProcessingInstruction) n).getData();
		case 99:
			((ProcessingInstruction) n).setData(string(args, 5));
			return null;
		case 108:
			return wrapAny(EngineView.body((Document) n));
		default:
			throw new Fail(NOT_SUPPORTED);
		}
	}

	// ================================================================ HTML elements

	static Object htmlOperation(int op, Element el, Object[] args) {
		String s = string(args, 5);
		int i = integer(args, 5);
		switch (op) {
		case 164: case 294:
			return el.getTextContent();
		case 165: case 295:
			el.setTextContent(s);
			break;
		case 174: case 521:
			return href(el);
		case 176: case 529:
			return el.getAttribute("target");
		case 175: case 522:
			set(el, "href", s);
			break;
		case 177: case 530:
			set(el, "target", s);
			break;
		case 187: case 188:
			return attr(op, el, "alink", s);
		case 189: case 190:
			return attr(op, el, "background", s);
		case 191: case 192:
			return attr(op, el, "bgcolor", s);
		case 193: case 194:
			return attr(op, el, "link", s);
		case 195: case 196:
			return attr(op, el, "text", s);
		case 197: case 198:
			return attr(op, el, "vlink", s);
		case 296: {
			Element f = parentElement(el);
			while (f != null && !"form".equals(EngineView.name(f))) {
				f = parentElement(f);
			}
			return wrapAny(f);
		}
		case 297: case 515:
			return el.getAttribute("accesskey");
		case 298: case 516:
			set(el, "accesskey", s);
			break;
		case 299:
			return Integer.valueOf(number(el, "cols", 20));
		case 300:
			set(el, "cols", String.valueOf(i));
			break;
		case 301:
			return flag(el, "disabled");
		case 302:
			flag(el, "disabled", i);
			break;
		case 303:
			return el.getAttribute("name");
		case 304:
			set(el, "name", s);
			break;
		case 305:
			return flag(el, "readonly");
		case 306:
			flag(el, "readonly", i);
			break;
		case 307:
			return Integer.valueOf(number(el, "rows", 2));
		case 308:
			set(el, "rows", String.valueOf(i));
			break;
		case 309: case 527:
			return Integer.valueOf(number(el, "tabindex", 0));
		case 310: case 528:
			set(el, "tabindex", String.valueOf(i));
			break;
		case 311:
			return "textarea";
		case 312:
			return EngineDomDoc.value(el);
		case 313:
			EngineDomDoc.setValue(el, s);
			break;
		case 314: case 315: case 316:
			// focus, blur and select: the stand-in's view keeps no focus or selection of its own controls
			return null;
		case 340:
			return flag(el, "compact");
		case 341:
			flag(el, "compact", i);
			break;
		case 342: case 343:
			return attr(op - 1, el, "type", s);
		case 370: case 371:
			return attr(op - 1, el, "clear", s);
		case 372: case 373:
			return attr(op - 1, el, "color", s);
		case 374: case 375:
			return attr(op - 1, el, "face", s);
		case 376:
			return Integer.valueOf(number(el, "size", 3));
		case 377:
			set(el, "size", String.valueOf(i));
			break;
		case 517: case 518:
			return attr(op, el, "alt", s);
		case 519: case 520:
			return attr(op, el, "coords", s);
		case 523:
			return flag(el, "nohref");
		case 524:
			flag(el, "nohref", i);
			break;
		case 525: case 526:
			return attr(op, el, "shape", s);
		default:
			throw new Fail(NOT_SUPPORTED);
		}
		changed(el);
		return null;
	}

	/** odd op: read the attribute; even op: set it */
	static Object attr(int op, Element el, String name, String value) {
		if (op % 2 == 1) {
			return el.getAttribute(name);
		}
		set(el, name, value);
		changed(el);
		return null;
	}

	static void set(Element el, String name, String value) {
		if (value == null) {
			el.removeAttribute(name);
		} else {
			el.setAttribute(name, value);
		}
	}

	static Integer flag(Element el, String name) {
		return Integer.valueOf(el.hasAttribute(name) ? 1 : 0);
	}

	static void flag(Element el, String name, int on) {
		if (on != 0) {
			el.setAttribute(name, "");
		} else {
			el.removeAttribute(name);
		}
	}

	static int number(Element el, String name, int dflt) {
		try {
			return Integer.parseInt(el.getAttribute(name).trim());
		} catch (NumberFormatException e) {
			return dflt;
		}
	}

	/** the href attribute as an absolute URL, against the page's address */
	static String href(Element el) {
		String h = el.getAttribute("href");
		return el.hasAttribute("href") ? resolve(el, h.trim()) : "";
	}

	static String resolve(Node n, String ref) {
		EngineBrowser eb = browserOf(n);
		return EngineDomDoc.resolve(eb != null ? eb.url : docOf(n).getDocumentURI(), ref);
	}

	// ================================================================ ranges

	static Object rangeOperation(int op, Object o, Object[] args) {
		if (op == 720) {
			return wrapAny(((DocumentRange) node(o)).createRange());
		}
		if (!(o instanceof Range)) {
			throw new Fail(NOT_SUPPORTED);
		}
		Range r = (Range) o;
		Node ref = null;
		if (op >= 702 && op <= 710 && op != 708 || op == 715 || op == 716) {
			ref = nodeArg(args, 5);
			if (ref == null) {
				throw new Fail(NOT_FOUND);
			}
		}
		switch (op) {
		case 696:
			return wrapAny(r.getStartContainer());
		case 697:
			return Integer.valueOf(r.getStartOffset());
		case 698:
			return wrapAny(r.getEndContainer());
		case 699:
			return Integer.valueOf(r.getEndOffset());
		case 700:
			return Integer.valueOf(r.getCollapsed() ? 1 : 0);
		case 701:
			return wrapAny(r.getCommonAncestorContainer());
		case 702:
			r.setStart(ref, integer(args, 6));
			return null;
		case 703:
			r.setEnd(ref, integer(args, 6));
			return null;
		case 704:
			r.setStartBefore(ref);
			return null;
		case 705:
			r.setStartAfter(ref);
			return null;
		case 706:
			r.setEndBefore(ref);
			return null;
		case 707:
			r.setEndAfter(ref);
			return null;
		case 708:
			r.collapse(integer(args, 5) != 0);
			return null;
		case 709:
			r.selectNode(ref);
			return null;
		case 710:
			r.selectNodeContents(ref);
			return null;
		case 711: {
			Object other = EngineBrowser.objectOf(integer(args, 6));
			if (!(other instanceof Range)) {
				throw new Fail(NOT_FOUND);
			}
			return Integer.valueOf(r.compareBoundaryPoints((short) integer(args, 5), (Range) other));
		}
		case 712: {
			Node c = r.getCommonAncestorContainer();
			r.deleteContents();
			changed(c);
			return null;
		}
		case 713: {
			Node c = r.getCommonAncestorContainer();
			Object f = wrapAny(r.extractContents());
			changed(c);
			return f;
		}
		case 714:
			return wrapAny(r.cloneContents());
		case 715:
			r.insertNode(ref);
			changed(r.getCommonAncestorContainer());
			return null;
		case 716:
			r.surroundContents(ref);
			changed(ref);
			return null;
		case 717:
			return wrapAny(r.cloneRange());
		case 718:
			return r.toString();
		case 719:
			r.detach();
			return null;
		default:
			throw new Fail(NOT_SUPPORTED);
		}
	}

	// ================================================================ traversal

	/** a filter given from Java: the engine asks it about each node through a wrapper */
	static final class JavaFilter implements NodeFilter {
		final com.melralix.swing.dom.w3c.traversal.NodeFilter filter;

		JavaFilter(com.melralix.swing.dom.w3c.traversal.NodeFilter filter) {
			this.filter = filter;
		}

		public short acceptNode(Node n) {
			return filter.acceptNode((com.melralix.swing.dom.w3c.Node) wrapAny(n));
		}
	}

	static Object filterResult(NodeFilter f) {
		return f instanceof JavaFilter ? ((JavaFilter) f).filter : wrapAny(f);
	}

	static Object traversalOperation(int op, Object o, Object[] args) {
		if (op == 742 || op == 743) {
			Node root = nodeArg(args, 5);
			if (root == null) {
				throw new Fail(NOT_SUPPORTED);
			}
			NodeFilter filter = null;
			Object f = EngineBrowser.objectOf(integer(args, 7));
			if (integer(args, 7) != 0 && f instanceof NodeFilter) {
				filter = (NodeFilter) f;
			} else if (args.length > 9 && args[9] instanceof com.melralix.swing.dom.w3c.traversal.NodeFilter) {
				filter = new JavaFilter((com.melralix.swing.dom.w3c.traversal.NodeFilter) args[9]);
			}
			DocumentTraversal d = (DocumentTraversal) node(o);
			boolean expand = integer(args, 8) != 0;
			return wrapAny(op == 742 ? (Object) d.createNodeIterator(root, integer(args, 6), filter, expand)
					: d.createTreeWalker(root, integer(args, 6), filter, expand));
		}
		if (op == 721) {
			return Integer.valueOf(((NodeFilter) o).acceptNode(nodeArg(args, 5)));
		}
		if (op <= 728) {
			NodeIterator it = (NodeIterator) o;
			switch (op) {
			case 722:
				return wrapAny(it.getRoot());
			case 723:
				return Integer.valueOf(it.getWhatToShow());
			case 724:
				return filterResult(it.getFilter());
			case 725:
				return Integer.valueOf(it.getExpandEntityReferences() ? 1 : 0);
			case 726:
				return wrapAny(it.nextNode());
			case 727:
				return wrapAny(it.previousNode());
			default:
				it.detach();
				return null;
			}
		}
		TreeWalker w = (TreeWalker) o;
		switch (op) {
		case 729:
			return wrapAny(w.getRoot());
		case 730:
			return Integer.valueOf(w.getWhatToShow());
		case 731:
			return filterResult(w.getFilter());
		case 732:
			return Integer.valueOf(w.getExpandEntityReferences() ? 1 : 0);
		case 733:
			return wrapAny(w.getCurrentNode());
		case 734: {
			Node n = nodeArg(args, 5);
			if (n == null) {
				throw new Fail(NOT_SUPPORTED);
			}
			w.setCurrentNode(n);
			return null;
		}
		case 735:
			return wrapAny(w.parentNode());
		case 736:
			return wrapAny(w.firstChild());
		case 737:
			return wrapAny(w.lastChild());
		case 738:
			return wrapAny(w.previousSibling());
		case 739:
			return wrapAny(w.nextSibling());
		case 740:
			return wrapAny(w.previousNode());
		case 741:
			return wrapAny(w.nextNode());
		default:
			throw new Fail(NOT_SUPPORTED);
		}
	}

	// ================================================================ CSS object model

	static final class CssSheet {
		final Element owner;
		String source;
		List<CssRule> rules = new ArrayList<CssRule>();
		boolean disabled;
		final List<String> media = new ArrayList<String>();
		final CssRuleList ruleList = new CssRuleList(this, null);
		final Media mediaList = new Media(media, this);

		CssSheet(Element owner) {
			this.owner = owner;
		}
	}

	static final class CssRule {
		int type;
		CssSheet sheet;
		CssRule parent;
		String selector = "";
		CssDecl style;
		String text;
		final List<String> media = new ArrayList<String>();
		List<CssRule> children = new ArrayList<CssRule>();

		String cssText() {
			switch (type) {
			case 1:
				return selector + " { " + style.cssText() + (style.props.isEmpty() ? "}" : " }");
			case 6:
				return "@page" + (selector.length() == 0 ? "" : " " + selector) + " { " + style.cssText() + " }";
			case 5:
				return "@font-face { " + style.cssText() + " }";
			case 4: {
				StringBuilder sb = new StringBuilder("@media " + String.join(", ", media) + " {\n");
				for (CssRule c : children) {
					sb.append("  ").append(c.cssText()).append('\n');
				}
				return sb.append('}').toString();
			}
			default:
				return text;
			}
		}
	}

	static final class CssRuleList {
		final CssSheet sheet;
		final CssRule rule;

		CssRuleList(CssSheet sheet, CssRule rule) {
			this.sheet = sheet;
			this.rule = rule;
		}

		List<CssRule> rules() {
			return rule != null ? rule.children : sheet.rules;
		}
	}

	static final class SheetList {
		final Document doc;

		SheetList(Document doc) {
			this.doc = doc;
		}
	}

	static final class Media {
		final List<String> media;
		final CssSheet sheet;

		Media(List<String> media, CssSheet sheet) {
			this.media = media;
			this.sheet = sheet;
		}
	}

	static final class View {
		final Document doc;

		View(Document doc) {
			this.doc = doc;
		}
	}

	/** a declaration block; for computed style (computedFor != null) read-only and worked out on each read */
	static final class CssDecl {
		final LinkedHashMap<String, String[]> props = new LinkedHashMap<String, String[]>();
		CssRule rule;
		Element computedFor;

		String cssText() {
			if (computedFor != null) {
				return "";
			}
			StringBuilder sb = new StringBuilder();
			for (Map.Entry<String, String[]> e : props.entrySet()) {
				if (sb.length() > 0) {
					sb.append(' ');
				}
				sb.append(e.getKey()).append(": ").append(e.getValue()[0]);
				if (e.getValue()[1].length() > 0) {
					sb.append(" !").append(e.getValue()[1]);
				}
				sb.append(';');
			}
			return sb.toString();
		}

		String value(String prop) {
			prop = prop == null ? "" : prop.trim().toLowerCase();
			if (computedFor != null) {
				return computed(computedFor, prop);
			}
			String[] v = props.get(prop);
			return v == null ? "" : v[0];
		}

		void writable() {
			if (computedFor != null) {
				throw new Fail(NO_MODIFICATION);
			}
		}

		void set(String prop, String value, String priority) {
			writable();
			prop = prop == null ? "" : prop.trim().toLowerCase();
			if (prop.length() == 0 || !balanced(prop)) {
				throw new Fail(SYNTAX);
			}
			if (value == null || value.trim().length() == 0) {
				props.remove(prop);
				return;
			}
			if (!balanced(value) || value.indexOf(';') >= 0 || value.indexOf('{') >= 0 || value.indexOf('}') >= 0) {
				throw new Fail(SYNTAX);
			}
			String p = priority == null ? "" : priority.trim().toLowerCase();
			props.put(prop, new String[] { value.trim(), "important".equals(p) ? "important" : "" });
		}

		List<String> names() {
			if (computedFor == null) {
				return new ArrayList<String>(props.keySet());
			}
			List<String> l = new ArrayList<String>();
			for (String p : CSS2) {
				if (!SHORTHANDS.contains(p) && computed(computedFor, p).length() > 0) {
					l.add(p);
				}
			}
			return l;
		}
	}

	static Object sheetOperation(int op, Object o, Object[] args) {
		switch (op) {
		case 746: case 747: case 748: case 749: case 750: case 751:
			return mediaOperation(op, (Media) o, args);
		case 760:
			return Integer.valueOf(sheetsOf(((SheetList) o).doc).size());
		case 761: {
			List<CssSheet> l = sheetsOf(((SheetList) o).doc);
			int i = integer(args, 5);
			return i >= 0 && i < l.size() ? wrapAny(l.get(i)) : null;
		}
		case 762:
			// an <?xml-stylesheet?> instruction's sheet: the stand-in reads only the page's <style> and linked sheets
			return null;
		case 763: {
			Document d = (Document) node(o);
			SheetList l = sheetLists.get(d);
			if (l == null) {
				l = new SheetList(d);
				sheetLists.put(d, l);
			}
			return wrapAny(l);
		}
		default:
			break;
		}
		CssSheet s = (CssSheet) o;
		switch (op) {
		case 752:
			return "text/css";
		case 753:
			return Integer.valueOf(s.disabled ? 1 : 0);
		case 754:
			s.disabled = integer(args, 5) != 0;
			changed(s.owner);
			return null;
		case 755:
			return wrapAny(s.owner);
		case 756:
			return null;
		case 757:
			return "link".equals(EngineView.name(s.owner)) ? href(s.owner) : null;
		case 758:
			return s.owner.hasAttribute("title") ? s.owner.getAttribute("title") : null;
		case 759:
			return wrapAny(s.mediaList);
		default:
			throw new Fail(NOT_SUPPORTED);
		}
	}

	static Object mediaOperation(int op, Media m, Object[] args) {
		String s = string(args, 5);
		switch (op) {
		case 746:
			return String.join(", ", m.media);
		case 747:
			m.media.clear();
			if (s != null) {
				for (String x : s.split(",")) {
					if (x.trim().length() > 0) {
						m.media.add(x.trim().toLowerCase());
					}
				}
			}
			break;
		case 748:
			return Integer.valueOf(m.media.size());
		case 749: {
			int i = integer(args, 5);
			return i >= 0 && i < m.media.size() ? m.media.get(i) : null;
		}
		case 750:
			if (s == null || !m.media.remove(s.trim().toLowerCase())) {
				throw new Fail(NOT_FOUND);
			}
			break;
		default:
			if (s == null || s.trim().length() == 0) {
				throw new Fail(INVALID_MODIFICATION);
			}
			m.media.remove(s.trim().toLowerCase());
			m.media.add(s.trim().toLowerCase());
			break;
		}
		if (m.sheet != null) {
			changed(m.sheet.owner);
		}
		return null;
	}

	static Object declOperation(int op, CssDecl d, Object[] args) {
		if (op <= 1022) {
			String prop = CSS2[(op - 779) / 2];
			if (op % 2 == 1) {
				return d.value(prop);
			}
			d.set(prop, string(args, 5), "");
			changedStyle(d);
			return null;
		}
		String prop = string(args, 5);
		switch (op) {
		case 1030:
			return d.cssText();
		case 1031: {
			d.writable();
			d.props.clear();
			parseDeclarations(string(args, 5), d);
			changedStyle(d);
			return null;
		}
		case 1032:
			return d.value(prop);
		case 1033: {
			String v = d.value(prop);
			return v.length() == 0 ? null : wrapAny(new CssValue(v, d, prop.trim().toLowerCase()));
		}
		case 1034: {
			d.writable();
			String v = d.value(prop);
			d.props.remove(prop == null ? "" : prop.trim().toLowerCase());
			changedStyle(d);
			return v;
		}
		case 1035: {
			String[] v = d.computedFor != null || prop == null ? null : d.props.get(prop.trim().toLowerCase());
			return v == null ? "" : v[1];
		}
		case 1036:
			d.set(prop, string(args, 6), string(args, 7));
			changedStyle(d);
			return null;
		case 1037:
			return Integer.valueOf(d.names().size());
		case 1038: {
			List<String> l = d.names();
			int i = integer(args, 5);
			return i >= 0 && i < l.size() ? l.get(i) : "";
		}
		default:
			return d.rule == null ? null : wrapAny(d.rule);
		}
	}

	static void changedStyle(CssDecl d) {
		if (d.rule != null && d.rule.sheet != null) {
			changed(d.rule.sheet.owner);
		}
	}

	static Object cssOperation(int op, Object o, Object[] args) {
		switch (op) {
		case 776: case 777: case 778:
			return ((String[]) o)[op - 776];
		case 1023: case 1024: case 1025: case 1026: case 1027:
		case 1065: case 1066: case 1067: case 1076: case 1077: case 1078:
			return ruleOperation(op, (CssRule) o, args);
		case 1028:
			return Integer.valueOf(((CssRuleList) o).rules().size());
		case 1029: {
			List<CssRule> l = ((CssRuleList) o).rules();
			int i = integer(args, 5);
			return i >= 0 && i < l.size() ? wrapAny(l.get(i)) : null;
		}
		case 1044: case 1045: case 1046: case 1047:
			return wrapAny(((CssValue[]) o)[op - 1044]);
		case 1048: case 1049: case 1050:
			return wrapAny(((CssValue[]) o)[op - 1048]);
		case 1051:
			return null;
		case 1052:
			return wrapAny(((CssSheet) o).ruleList);
		case 1053: {
			CssSheet s = (CssSheet) o;
			int i = integer(args, 6);
			if (i < 0 || i > s.rules.size()) {
				throw new Fail(INDEX_SIZE);
			}
			List<CssRule> l = parseRules(string(args, 5), s, null, true);
			if (l.size() != 1) {
				throw new Fail(SYNTAX);
			}
			s.rules.add(i, l.get(0));
			changed(s.owner);
			return Integer.valueOf(i);
		}
		case 1054: {
			CssSheet s = (CssSheet) o;
			int i = integer(args, 5);
			if (i < 0 || i >= s.rules.size()) {
				throw new Fail(INDEX_SIZE);
			}
			s.rules.remove(i);
			changed(s.owner);
			return null;
		}
		case 1081:
			return wrapAny(((View) o).doc);
		case 1082: {
			Document d = (Document) node(o);
			View v = views.get(d);
			if (v == null) {
				v = new View(d);
				views.put(d, v);
			}
			return wrapAny(v);
		}
		case 1083: {
			Node n = nodeArg(args, 5);
			if (!(n instanceof Element)) {
				return null;
			}
			CssDecl d = new CssDecl();
			d.computedFor = (Element) n;
			return wrapAny(d);
		}
		default:
			break;
		}
		if (op >= 1040 && op <= 1080) {
			return valueOperation(op, (CssValue) o, args);
		}
		throw new Fail(NOT_SUPPORTED);
	}

	static Object ruleOperation(int op, CssRule r, Object[] args) {
		switch (op) {
		case 1023:
			return Integer.valueOf(r.type);
		case 1024:
			return r.cssText();
		case 1025: {
			List<CssRule> l = parseRules(string(args, 5), r.sheet, r.parent, true);
			if (l.size() != 1) {
				throw new Fail(SYNTAX);
			}
			CssRule n = l.get(0);
			if (n.type != r.type) {
				throw new Fail(INVALID_MODIFICATION);
			}
			r.selector = n.selector;
			r.text = n.text;
			r.media.clear();
			r.media.addAll(n.media);
			r.children = n.children;
			if (n.style != null) {
				r.style.props.clear();
				r.style.props.putAll(n.style.props);
			}
			break;
		}
		case 1026:
			return wrapAny(r.sheet);
		case 1027:
			return wrapAny(r.parent);
		case 1065: case 1076:
			return r.selector;
		case 1066: case 1077: {
			String s = string(args, 5);
			if (s == null || (r.type == 1 && selectors(s) == null)) {
				throw new Fail(SYNTAX);
			}
			r.selector = s.trim().replaceAll("\\s+", " ");
			break;
		}
		default:
			return wrapAny(r.style);
		}
		if (r.sheet != null) {
			changed(r.sheet.owner);
		}
		return null;
	}

	// ---------------------------------------------------------------- values

	static final String[] UNITS = { null, "", "%", "em", "ex", "px", "cm", "mm", "in", "pt", "pc", "deg", "rad",
			"grad", "ms", "s", "hz", "khz" };
	static final Pattern NUMBER = Pattern.compile("([+-]?(?:\\d+\\.?\\d*|\\.\\d+))([a-zA-Z%]*)");

	/** a CSS value; one that came from a declaration writes its changes back into it */
	static final class CssValue {
		String text;
		final CssDecl decl;
		final String prop;
		List<CssValue> items;

		CssValue(String text, CssDecl decl, String prop) {
			this.text = text.trim();
			this.decl = decl;
			this.prop = prop;
		}

		int valueType() {
			if ("inherit".equalsIgnoreCase(text)) {
				return 0;
			}
			return tokens(text).size() > 1 ? 2 : 1;
		}

		List<CssValue> items() {
			if (items == null) {
				items = new ArrayList<CssValue>();
				for (String t : tokens(text)) {
					items.add(new CssValue(t, null, null));
				}
			}
			return items;
		}

		void setText(String t) {
			if (decl != null) {
				decl.set(prop, t, decl.computedFor == null && decl.props.containsKey(prop) ? decl.props.get(prop)[1] : "");
				changedStyle(decl);
			}
			text = t.trim();
			items = null;
		}

		/** the primitive type (CSSPrimitiveValue codes) */
		int primitiveType() {
			String t = text.toLowerCase();
			if (t.startsWith("\"") || t.startsWith("'")) {
				return 19;
			}
			if (t.startsWith("url(")) {
				return 20;
			}
			if (t.startsWith("attr(")) {
				return 22;
			}
			if (t.startsWith("counter(") || t.startsWith("counters(")) {
				return 23;
			}
			if (t.startsWith("rect(")) {
				return 24;
			}
			if (t.startsWith("rgb(") || t.startsWith("#")) {
				return 25;
			}
			Matcher m = NUMBER.matcher(t);
			if (m.matches()) {
				int u = Arrays.asList(UNITS).indexOf(m.group(2));
				return u > 0 ? u : 18;
			}
			return t.length() == 0 ? 0 : 21;
		}
	}

	static Object valueOperation(int op, CssValue v, Object[] args) {
		switch (op) {
		case 1040:
			return v.text;
		case 1041: {
			String s = string(args, 5);
			if (s == null || s.trim().length() == 0) {
				throw new Fail(SYNTAX);
			}
			v.setText(s);
			return null;
		}
		case 1042:
			return Integer.valueOf(v.valueType());
		case 1079:
			return Integer.valueOf(v.items().size());
		case 1080: {
			int i = integer(args, 5);
			return i >= 0 && i < v.items().size() ? wrapAny(v.items().get(i)) : null;
		}
		case 1068:
			return Integer.valueOf(v.primitiveType());
		case 1069: {
			int unit = integer(args, 5);
			if (unit < 1 || unit > 18 || !(args[6] instanceof Number)) {
				throw new Fail(INVALID_ACCESS);
			}
			String suffix = unit == 18 ? dimensionUnit(v) : UNITS[unit];
			v.setText(format(((Number) args[6]).doubleValue()) + ("hz".equals(suffix) ? "Hz" : "khz".equals(suffix) ? "kHz" : suffix));
			return null;
		}
		case 1070:
			return Double.valueOf(floatValue(v, integer(args, 5)));
		case 1071: {
			int type = integer(args, 5);
			String s = string(args, 6);
			if (s == null || (type != 19 && type != 20 && type != 21 && type != 22)) {
				throw new Fail(INVALID_ACCESS);
			}
			v.setText(type == 19 ? "\"" + s.replace("\"", "\\\"") + "\"" : type == 20 ? "url(" + s + ")"
					: type == 22 ? "attr(" + s + ")" : s);
			return null;
		}
		case 1072: {
			int type = v.primitiveType();
			if (type == 19) {
				return v.text.substring(1, Math.max(1, v.text.length() - 1));
			}
			if (type == 20 || type == 22) {
				return unquote(inside(v.text));
			}
			if (type == 21) {
				return v.text;
			}
			throw new Fail(INVALID_ACCESS);
		}
		case 1073: {
			if (v.primitiveType() != 23) {
				throw new Fail(INVALID_ACCESS);
			}
			List<String> p = tokens(inside(v.text));
			boolean counters = v.text.toLowerCase().startsWith("counters(");
			String id = p.isEmpty() ? "" : p.get(0);
			String sep = counters && p.size() > 1 ? unquote(p.get(1)) : "";
			String style = p.size() > (counters ? 2 : 1) ? p.get(counters ? 2 : 1) : "decimal";
			return wrapAny(new String[] { id, style, sep });
		}
		case 1074: {
			if (v.primitiveType() != 24) {
				throw new Fail(INVALID_ACCESS);
			}
			List<String> p = tokens(inside(v.text));
			if (p.size() != 4) {
				throw new Fail(INVALID_ACCESS);
			}
			CssValue[] r = new CssValue[4];
			for (int i = 0; i < 4; i++) {
				r[i] = new CssValue(p.get(i), null, null);
			}
			return wrapAny(r);
		}
		case 1075: {
			int[] c = color(v.text);
			if (c == null) {
				throw new Fail(INVALID_ACCESS);
			}
			CssValue[] r = new CssValue[3];
			for (int i = 0; i < 3; i++) {
				r[i] = new CssValue(String.valueOf(c[i]), null, null);
			}
			return wrapAny(r);
		}
		default:
			throw new Fail(NOT_SUPPORTED);
		}
	}

	static String dimensionUnit(CssValue v) {
		Matcher m = NUMBER.matcher(v.text);
		return m.matches() ? m.group(2) : "";
	}

	/** the value in the unit asked for: lengths, angles, times and frequencies convert within their kind */
	static double floatValue(CssValue v, int unit) {
		int type = v.primitiveType();
		Matcher m = NUMBER.matcher(v.text.toLowerCase());
		if (!m.matches() || unit < 1 || unit > 18) {
			throw new Fail(INVALID_ACCESS);
		}
		double x = Double.parseDouble(m.group(1));
		if (type == unit) {
			return x;
		}
		double[] lengths = { 0, 0, 0, 0, 0, 1.0 / 96, 1 / 2.54, 1 / 25.4, 1, 1.0 / 72, 1.0 / 6 };
		if (type >= 5 && type <= 10 && unit >= 5 && unit <= 10) {
			return x * lengths[type] / lengths[unit];
		}
		double[] angles = { 1, 180 / Math.PI, 0.9 };
		if (type >= 11 && type <= 13 && unit >= 11 && unit <= 13) {
			return x * angles[type - 11] / angles[unit - 11];
		}
		if (type >= 14 && type <= 15 && unit >= 14 && unit <= 15) {
			return type == 15 ? x * 1000 : x / 1000;
		}
		if (type >= 16 && type <= 17 && unit >= 16 && unit <= 17) {
			return type == 17 ? x * 1000 : x / 1000;
		}
		throw new Fail(INVALID_ACCESS);
	}

	static String format(double d) {
		if (d == Math.rint(d) && Math.abs(d) < 1e15) {
			return String.valueOf((long) d);
		}
		return BigDecimal.valueOf(d).setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
	}

	static String inside(String t) {
		int a = t.indexOf('('), b = t.lastIndexOf(')');
		return a < 0 ? t : t.substring(a + 1, b > a ? b : t.length()).trim();
	}

	static String unquote(String s) {
		s = s.trim();
		if (s.length() >= 2 && (s.charAt(0) == '"' || s.charAt(0) == '\'') && s.charAt(s.length() - 1) == s.charAt(0)) {
			return s.substring(1, s.length() - 1);
		}
		return s;
	}

	/** the value's parts: split at spaces and commas outside brackets and quotes */
	static List<String> tokens(String s) {
		List<String> out = new ArrayList<String>();
		StringBuilder cur = new StringBuilder();
		int depth = 0;
		char quote = 0;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (quote != 0) {
				cur.append(c);
				if (c == quote) {
					quote = 0;
				}
			} else if (c == '"' || c == '\'') {
				quote = c;
				cur.append(c);
			} else if (c == '(') {
				depth++;
				cur.append(c);
			} else if (c == ')') {
				depth--;
				cur.append(c);
			} else if (depth == 0 && (Character.isWhitespace(c) || c == ',')) {
				if (cur.length() > 0) {
					out.add(cur.toString());
					cur.setLength(0);
				}
			} else {
				cur.append(c);
			}
		}
		if (cur.length() > 0) {
			out.add(cur.toString());
		}
		return out;
	}

	/** r, g, b of a colour value (#rgb, #rrggbb, rgb(..), a colour name), or null */
	static int[] color(String v) {
		String t = v.trim().toLowerCase();
		if (COLORS.containsKey(t)) {
			return COLORS.get(t).clone();
		}
		try {
			if (t.matches("#[0-9a-f]{3}")) {
				return new int[] { Integer.parseInt(t.substring(1, 2), 16) * 17, Integer.parseInt(t.substring(2, 3), 16) * 17,
						Integer.parseInt(t.substring(3, 4), 16) * 17 };
			}
			if (t.matches("#[0-9a-f]{6}")) {
				return new int[] { Integer.parseInt(t.substring(1, 3), 16), Integer.parseInt(t.substring(3, 5), 16),
						Integer.parseInt(t.substring(5, 7), 16) };
			}
			if (t.startsWith("rgb(")) {
				List<String> p = tokens(inside(t));
				if (p.size() == 3) {
					int[] c = new int[3];
					for (int i = 0; i < 3; i++) {
						String x = p.get(i);
						double d = x.endsWith("%") ? Double.parseDouble(x.substring(0, x.length() - 1)) * 2.55 : Double.parseDouble(x);
						c[i] = (int) Math.max(0, Math.min(255, Math.round(d)));
					}
					return c;
				}
			}
		} catch (NumberFormatException e) {
		}
		return null;
	}

	// ---------------------------------------------------------------- sheets of a page

	static final WeakHashMap<Element, CssSheet> sheets = new WeakHashMap<Element, CssSheet>();
	static final WeakHashMap<Document, SheetList> sheetLists = new WeakHashMap<Document, SheetList>();
	static final WeakHashMap<Document, View> views = new WeakHashMap<Document, View>();

	/**
	 * the page's style sheets, one for each <style> element (parsed again when its text changed) and each
	 * <link rel=stylesheet> (read once) in document order
	 */
	static List<CssSheet> sheetsOf(Document d) {
		List<CssSheet> out = new ArrayList<CssSheet>();
		NodeList l = d.getElementsByTagName("*");
		for (int i = 0; i < l.getLength(); i++) {
			Element e = (Element) l.item(i);
			boolean linked = "link".equals(EngineView.name(e)) && "stylesheet".equalsIgnoreCase(e.getAttribute("rel").trim());
			if (!linked && !"style".equals(EngineView.name(e))) {
				continue;
			}
			CssSheet s = sheets.get(e);
			String text = !linked ? e.getTextContent() : s != null ? s.source : linkedText(e);
			if (s == null) {
				s = new CssSheet(e);
				for (String m : e.getAttribute("media").split(",")) {
					if (m.trim().length() > 0) {
						s.media.add(m.trim().toLowerCase());
					}
				}
				sheets.put(e, s);
			}
			if (!text.equals(s.source)) {
				s.source = text;
				s.rules = parseRules(text, s, null, false);
			}
			out.add(s);
		}
		return out;
	}

	/** a linked sheet's text, read as frames are (file: and loopback only); "" when it can't be read */
	static String linkedText(Element link) {
		try {
			URL u = new URL(href(link));
			if ("file".equals(u.getProtocol()) || u.getProtocol().startsWith("http") && EngineBrowser.isLoopback(u.getHost())) {
				try (InputStream in = u.openStream()) {
					return new String(in.readAllBytes(), StandardCharsets.UTF_8);
				}
			}
		} catch (IOException e) {
		}
		return "";
	}

	// ---------------------------------------------------------------- parser

	/** the rules of a sheet's text; strict (insertRule, cssText) refuses what lenient parsing skips */
	static List<CssRule> parseRules(String text, CssSheet sheet, CssRule parent, boolean strict) {
		List<CssRule> out = new ArrayList<CssRule>();
		if (text == null) {
			if (strict) {
				throw new Fail(SYNTAX);
			}
			return out;
		}
		String s = text.replaceAll("(?s)/\\*.*?\\*/", " ");
		int i = 0, n = s.length();
		while (i < n) {
			while (i < n && (Character.isWhitespace(s.charAt(i)))) {
				i++;
			}
			if (s.startsWith("<!--", i)) {
				i += 4;
				continue;
			}
			if (s.startsWith("-->", i)) {
				i += 3;
				continue;
			}
			if (i >= n) {
				break;
			}
			int brace = find(s, i, "{;");
			CssRule r = new CssRule();
			r.sheet = sheet;
			r.parent = parent;
			if (s.charAt(i) == '@') {
				Matcher m = Pattern.compile("@([-a-zA-Z]+)").matcher(s).region(i, n);
				if (!m.lookingAt()) {
					if (strict) {
						throw new Fail(SYNTAX);
					}
					i = brace < 0 ? n : s.charAt(brace) == ';' ? brace + 1 : closing(s, brace) + 1;
					continue;
				}
				String kw = m.group(1).toLowerCase();
				if (brace < 0 || s.charAt(brace) == ';') {
					int end = brace < 0 ? n : brace + 1;
					r.type = "import".equals(kw) ? 3 : "charset".equals(kw) ? 2 : 0;
					r.text = s.substring(i, end).trim();
					out.add(r);
					i = end;
					continue;
				}
				int close = closing(s, brace);
				String prelude = s.substring(m.end(), brace).trim();
				String body = s.substring(brace + 1, Math.min(close, n));
				if ("media".equals(kw)) {
					r.type = 4;
					for (String x : prelude.split(",")) {
						if (x.trim().length() > 0) {
							r.media.add(x.trim().toLowerCase());
						}
					}
					r.children = parseRules(body, sheet, r, strict);
				} else if ("page".equals(kw) || "font-face".equals(kw)) {
					r.type = "page".equals(kw) ? 6 : 5;
					r.selector = prelude;
					r.style = declarations(body, r);
				} else {
					r.type = 0;
					r.text = s.substring(i, Math.min(close + 1, n)).trim();
				}
				out.add(r);
				i = close + 1;
				continue;
			}
			if (brace < 0 || s.charAt(brace) == ';') {
				if (strict) {
					throw new Fail(SYNTAX);
				}
				i = brace < 0 ? n : brace + 1;
				continue;
			}
			int close = closing(s, brace);
			String sel = s.substring(i, brace).trim().replaceAll("\\s+", " ");
			if (selectors(sel) != null) {
				r.type = 1;
				r.selector = sel;
				r.style = declarations(s.substring(brace + 1, Math.min(close, n)), r);
				out.add(r);
			} else if (strict) {
				throw new Fail(SYNTAX);
			}
			i = close + 1;
		}
		return out;
	}

	static CssDecl declarations(String body, CssRule rule) {
		CssDecl d = new CssDecl();
		d.rule = rule;
		parseDeclarations(body, d);
		return d;
	}

	static void parseDeclarations(String body, CssDecl d) {
		if (body == null) {
			return;
		}
		int i = 0;
		while (i < body.length()) {
			int end = find(body, i, ";");
			String part = body.substring(i, end < 0 ? body.length() : end);
			i = end < 0 ? body.length() : end + 1;
			int colon = part.indexOf(':');
			if (colon <= 0) {
				continue;
			}
			String name = part.substring(0, colon).trim().toLowerCase();
			String value = part.substring(colon + 1).trim();
			String prio = "";
			Matcher m = Pattern.compile("(?i)!\\s*important\\s*$").matcher(value);
			if (m.find()) {
				prio = "important";
				value = value.substring(0, m.start()).trim();
			}
			if (name.length() > 0 && value.length() > 0 && name.matches("-?[a-z][-a-z0-9]*")) {
				d.props.put(name, new String[] { value, prio });
			}
		}
	}

	/** the index of the first of chars at the top level (outside quotes and brackets), or -1 */
	static int find(String s, int from, String chars) {
		int depth = 0;
		char quote = 0;
		for (int i = from; i < s.length(); i++) {
			char c = s.charAt(i);
			if (quote != 0) {
				if (c == '\\') {
					i++;
				} else if (c == quote) {
					quote = 0;
				}
			} else if (c == '"' || c == '\'') {
				quote = c;
			} else if (c == '(' || c == '[') {
				depth++;
			} else if (c == ')' || c == ']') {
				depth--;
			} else if (depth <= 0 && chars.indexOf(c) >= 0) {
				return i;
			}
		}
		return -1;
	}

	/** the index of the brace closing the one at open (the text's end when it is missing) */
	static int closing(String s, int open) {
		int depth = 0;
		char quote = 0;
		for (int i = open; i < s.length(); i++) {
			char c = s.charAt(i);
			if (quote != 0) {
				if (c == '\\') {
					i++;
				} else if (c == quote) {
					quote = 0;
				}
			} else if (c == '"' || c == '\'') {
				quote = c;
			} else if (c == '{') {
				depth++;
			} else if (c == '}' && --depth == 0) {
				return i;
			}
		}
		return s.length();
	}

	static boolean balanced(String s) {
		return find(s + "\u0000", 0, "\u0000") == s.length();
	}

	// ---------------------------------------------------------------- selectors

	/** one compound selector: type, id, classes, attribute tests [name, op, value], pseudo-classes */
	static final class Compound {
		String tag = "*";
		final List<String> ids = new ArrayList<String>();
		final List<String> classes = new ArrayList<String>();
		final List<String[]> attrs = new ArrayList<String[]>();
		final List<String> pseudos = new ArrayList<String>();
	}

	static final class Selector {
		final List<Compound> parts = new ArrayList<Compound>();
		final List<Character> combinators = new ArrayList<Character>();
		int specificity;
	}

	static final Pattern IDENT = Pattern.compile("-?[_a-zA-Z\\u00a0-\\uffff][-_a-zA-Z0-9\\u00a0-\\uffff]*");
	static final Map<String, List<Selector>> selectorCache = new HashMap<String, List<Selector>>();

	/** the selectors of a group, or null when the text is no valid selector */
	static List<Selector> selectors(String text) {
		if (selectorCache.containsKey(text)) {
			return selectorCache.get(text);
		}
		List<Selector> out = new ArrayList<Selector>();
		int i = 0;
		while (out != null && i <= text.length()) {
			int comma = find(text, i, ",");
			String one = text.substring(i, comma < 0 ? text.length() : comma).trim();
			Selector s = one.length() == 0 ? null : selector(one);
			if (s == null) {
				out = null;
			} else {
				out.add(s);
			}
			if (comma < 0) {
				break;
			}
			i = comma + 1;
		}
		if (selectorCache.size() > 1000) {
			selectorCache.clear();
		}
		selectorCache.put(text, out);
		return out;
	}

	static Selector selector(String t) {
		Selector sel = new Selector();
		Compound cur = null;
		char pending = 0;
		int i = 0, n = t.length();
		int a = 0, b = 0, c = 0;
		while (i < n) {
			char ch = t.charAt(i);
			if (Character.isWhitespace(ch)) {
				if (cur != null && pending == 0) {
					pending = ' ';
				}
				i++;
				continue;
			}
			if (ch == '>' || ch == '+' || ch == '~') {
				if (cur == null) {
					return null;
				}
				pending = ch;
				i++;
				continue;
			}
			if (cur == null || pending != 0) {
				if (cur != null) {
					sel.combinators.add(pending);
				}
				pending = 0;
				cur = new Compound();
				sel.parts.add(cur);
				if (ch == '*') {
					i++;
					continue;
				}
				Matcher m = IDENT.matcher(t).region(i, n);
				if (m.lookingAt()) {
					cur.tag = m.group().toLowerCase();
					c++;
					i = m.end();
					continue;
				}
			}
			if (ch == '#' || ch == '.') {
				Matcher m = IDENT.matcher(t).region(i + 1, n);
				if (!m.lookingAt()) {
					return null;
				}
				if (ch == '#') {
					cur.ids.add(m.group());
					a++;
				} else {
					cur.classes.add(m.group());
					b++;
				}
				i = m.end();
			} else if (ch == '[') {
				int end = t.indexOf(']', i);
				if (end < 0) {
					return null;
				}
				Matcher m = Pattern.compile("\\s*(" + IDENT.pattern() + ")\\s*(?:([~|^$*]?=)\\s*(\"[^\"]*\"|'[^']*'|"
						+ IDENT.pattern() + ")\\s*)?").matcher(t.substring(i + 1, end));
				if (!m.matches()) {
					return null;
				}
				cur.attrs.add(new String[] { m.group(1).toLowerCase(), m.group(2), m.group(3) == null ? null : unquote(m.group(3)) });
				b++;
				i = end + 1;
			} else if (ch == ':') {
				boolean element = t.startsWith("::", i);
				Matcher m = IDENT.matcher(t).region(i + (element ? 2 : 1), n);
				if (!m.lookingAt()) {
					return null;
				}
				String p = m.group().toLowerCase();
				i = m.end();
				if (i < n && t.charAt(i) == '(') {
					int end = t.indexOf(')', i);
					if (end < 0) {
						return null;
					}
					p += t.substring(i, end + 1);
					i = end + 1;
				}
				boolean pseudoElement = element || p.equals("before") || p.equals("after") || p.equals("first-line")
						|| p.equals("first-letter");
				cur.pseudos.add(pseudoElement ? "::" + p : p);
				if (pseudoElement) {
					c++;
				} else {
					b++;
				}
			} else {
				return null;
			}
		}
		if (cur == null || pending != 0) {
			return null;
		}
		sel.specificity = a * 10000 + b * 100 + c;
		return sel;
	}

	static boolean matches(Selector s, int i, Element el) {
		if (!matches(s.parts.get(i), el)) {
			return false;
		}
		if (i == 0) {
			return true;
		}
		char comb = s.combinators.get(i - 1);
		if (comb == '>') {
			Element p = parentElement(el);
			return p != null && matches(s, i - 1, p);
		}
		if (comb == ' ') {
			for (Element p = parentElement(el); p != null; p = parentElement(p)) {
				if (matches(s, i - 1, p)) {
					return true;
				}
			}
			return false;
		}
		for (Element p = previousElement(el); p != null; p = comb == '~' ? previousElement(p) : null) {
			if (matches(s, i - 1, p)) {
				return true;
			}
		}
		return false;
	}

	static Element previousElement(Node n) {
		for (Node p = n.getPreviousSibling(); p != null; p = p.getPreviousSibling()) {
			if (p instanceof Element) {
				return (Element) p;
			}
		}
		return null;
	}

	static boolean matches(Compound c, Element el) {
		if (!"*".equals(c.tag) && !c.tag.equals(EngineView.name(el))) {
			return false;
		}
		for (String id : c.ids) {
			if (!id.equals(el.getAttribute("id"))) {
				return false;
			}
		}
		List<String> classes = Arrays.asList(el.getAttribute("class").trim().split("\\s+"));
		for (String cl : c.classes) {
			if (!classes.contains(cl)) {
				return false;
			}
		}
		for (String[] t : c.attrs) {
			if (!el.hasAttribute(t[0])) {
				return false;
			}
			String v = el.getAttribute(t[0]);
			String want = t[2];
			if (t[1] == null) {
				continue;
			}
			boolean ok;
			switch (t[1]) {
			case "=": ok = v.equals(want); break;
			case "~=": ok = Arrays.asList(v.trim().split("\\s+")).contains(want); break;
			case "|=": ok = v.equals(want) || v.startsWith(want + "-"); break;
			case "^=": ok = want.length() > 0 && v.startsWith(want); break;
			case "$=": ok = want.length() > 0 && v.endsWith(want); break;
			default: ok = want.length() > 0 && v.contains(want); break;
			}
			if (!ok) {
				return false;
			}
		}
		for (String p : c.pseudos) {
			boolean ok;
			switch (p) {
			case "first-child": ok = previousElement(el) == null; break;
			case "last-child": {
				Node x = el.getNextSibling();
				while (x != null && !(x instanceof Element)) {
					x = x.getNextSibling();
				}
				ok = x == null;
				break;
			}
			case "link": ok = ("a".equals(EngineView.name(el)) || "area".equals(EngineView.name(el))) && el.hasAttribute("href"); break;
			case "root": ok = el.getParentNode() instanceof Document; break;
			// dynamic states (hover, focus, visited ...) and pseudo-elements never hold for the element itself
			default: ok = false; break;
			}
			if (!ok) {
				return false;
			}
		}
		return true;
	}

	// ---------------------------------------------------------------- cascade

	static boolean mediaApplies(List<String> media) {
		return media.isEmpty() || media.contains("all") || media.contains("screen");
	}

	/** the declared values for el: presentational attributes, then the rules by weight, then the style attribute */
	static Map<String, String> specified(Element el) {
		final List<Object[]> found = new ArrayList<Object[]>(); // specificity, order, declaration
		int order = 0;
		for (CssSheet s : sheetsOf(docOf(el))) {
			if (s.disabled || !mediaApplies(s.media)) {
				continue;
			}
			List<CssRule> rules = new ArrayList<CssRule>();
			for (CssRule r : s.rules) {
				if (r.type == 4 && mediaApplies(r.media)) {
					rules.addAll(r.children);
				} else {
					rules.add(r);
				}
			}
			for (CssRule r : rules) {
				order++;
				if (r.type != 1) {
					continue;
				}
				int best = -1;
				for (Selector sel : selectors(r.selector)) {
					if (sel.specificity > best && matches(sel, sel.parts.size() - 1, el)) {
						best = sel.specificity;
					}
				}
				if (best >= 0) {
					found.add(new Object[] { best, order, r.style });
				}
			}
		}
		found.sort((x, y) -> ((Integer) x[0]).intValue() != ((Integer) y[0]).intValue() ? Integer.compare((Integer) x[0], (Integer) y[0])
				: Integer.compare((Integer) x[1], (Integer) y[1]));
		if (el.hasAttribute("style")) {
			CssDecl inline = new CssDecl();
			parseDeclarations(el.getAttribute("style"), inline);
			found.add(new Object[] { 1000000, 0, inline });
		}
		Map<String, String> out = new HashMap<String, String>();
		hints(el, out);
		for (int pass = 0; pass < 2; pass++) {
			for (Object[] f : found) {
				for (Map.Entry<String, String[]> e : ((CssDecl) f[2]).props.entrySet()) {
					if ((pass == 1) == "important".equals(e.getValue()[1])) {
						expand(e.getKey(), e.getValue()[0], out);
					}
				}
			}
		}
		return out;
	}

	/** the HTML attributes that stand for style */
	static void hints(Element el, Map<String, String> out) {
		if (el.hasAttribute("bgcolor")) {
			out.put("background-color", el.getAttribute("bgcolor"));
		}
		if (el.hasAttribute("background")) {
			out.put("background-image", "url(" + resolve(el, el.getAttribute("background").trim()) + ")");
		}
		if ("body".equals(EngineView.name(el)) && el.hasAttribute("text")) {
			out.put("color", el.getAttribute("text"));
		}
		if ("font".equals(EngineView.name(el)) && el.hasAttribute("color")) {
			out.put("color", el.getAttribute("color"));
		}
		if (el.hasAttribute("align") && !"img".equals(EngineView.name(el))) {
			out.put("text-align", el.getAttribute("align").toLowerCase());
		}
	}

	/** puts a declaration, with the longhands of the shorthands a job reads (background, margin, padding) */
	static void expand(String prop, String value, Map<String, String> out) {
		out.put(prop, value);
		List<String> t = tokens(value);
		if ("background".equals(prop)) {
			for (String x : t) {
				if (x.toLowerCase().startsWith("url(")) {
					out.put("background-image", x);
				} else if (color(x) != null || "transparent".equalsIgnoreCase(x)) {
					out.put("background-color", x);
				}
			}
		} else if (("margin".equals(prop) || "padding".equals(prop)) && t.size() >= 1 && t.size() <= 4) {
			String[] sides = { "-top", "-right", "-bottom", "-left" };
			int[][] pick = { { 0, 0, 0, 0 }, { 0, 1, 0, 1 }, { 0, 1, 2, 1 }, { 0, 1, 2, 3 } };
			for (int i = 0; i < 4; i++) {
				out.put(prop + sides[i], t.get(pick[t.size() - 1][i]));
			}
		}
	}

	/** the computed value of prop for el: cascade, inheritance, initial value, then absolute units and rgb() colours */
	static String computed(Element el, String prop) {
		String v = specified(el).get(prop);
		boolean inherit = v != null && "inherit".equalsIgnoreCase(v.trim());
		if (v == null || inherit) {
			Element p = parentElement(el);
			if ((inherit || INHERITED.contains(prop)) && p != null) {
				return computed(p, prop);
			}
			v = initial(prop, el);
		}
		return normalize(prop, v.trim(), el);
	}

	static String initial(String prop, Element el) {
		if ("display".equals(prop)) {
			String n = EngineView.name(el);
			return HIDDEN.contains(n) ? "none" : "li".equals(n) ? "list-item" : "table".equals(n) ? "table"
					: "tr".equals(n) ? "table-row" : "td".equals(n) || "th".equals(n) ? "table-cell"
							: BLOCKS.contains(n) ? "block" : "inline";
		}
		if (prop.endsWith("-color") && prop.startsWith("border") || "outline-color".equals(prop)) {
			return computed(el, "color");
		}
		String v = INITIAL.get(prop);
		return v == null ? "" : v;
	}

	static String normalize(String prop, String v, Element el) {
		if (prop.equals("color") || prop.endsWith("-color") && !"transparent".equalsIgnoreCase(v)) {
			int[] c = color(v);
			return c == null ? v : "rgb(" + c[0] + ", " + c[1] + ", " + c[2] + ")";
		}
		if ("font-weight".equals(prop)) {
			return "normal".equalsIgnoreCase(v) ? "400" : "bold".equalsIgnoreCase(v) ? "700" : v;
		}
		Matcher m = NUMBER.matcher(v.toLowerCase());
		if (!m.matches()) {
			if ("font-size".equals(prop)) {
				String[] kw = { "xx-small", "x-small", "small", "medium", "large", "x-large", "xx-large" };
				int[] px = { 9, 10, 13, 16, 18, 24, 32 };
				int i = Arrays.asList(kw).indexOf(v.toLowerCase());
				return i >= 0 ? px[i] + "px" : v;
			}
			return v;
		}
		double x = Double.parseDouble(m.group(1));
		String unit = m.group(2);
		double[] perPx = { 1, 96 / 2.54, 96 / 25.4, 96, 96.0 / 72, 16 };
		int u = Arrays.asList("px", "cm", "mm", "in", "pt", "pc").indexOf(unit);
		if (u >= 0) {
			return format(x * perPx[u]) + "px";
		}
		if ("em".equals(unit) || "%".equals(unit) && "font-size".equals(prop)) {
			Element p = parentElement(el);
			String base = "font-size".equals(prop) ? (p == null ? "16px" : computed(p, "font-size")) : computed(el, "font-size");
			Matcher b = NUMBER.matcher(base);
			double size = b.matches() ? Double.parseDouble(b.group(1)) : 16;
			return format(x * size / ("%".equals(unit) ? 100 : 1)) + "px";
		}
		return v;
	}
}
