// Stand-in for the native engine's IE-style document access: the GetDomDoc operations on documents (0-46), elements (201-235) and ranges (400-415), served from the loaded page's DOM.
package com.melralix.server;

import com.melralix.dom.server.Document;
import com.melralix.dom.server.Element;
import com.melralix.dom.server.Range;

import java.awt.Rectangle;
import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.ranges.DocumentRange;

final class EngineDomDoc {
	private EngineDomDoc() {
	}

	/** wrappers handed out per handle; the handle is released when the last of them is released */
	private static final HashMap handedOut = new HashMap();
	/** text written between open() and close(), per browser handle */
	private static final HashMap writeBuffers = new HashMap();
	/** documents that asked for scroll notifications (op 41), per browser handle */
	private static final HashMap scrollDocuments = new HashMap();
	/** documents read for frames and iframes */
	private static final java.util.WeakHashMap frameDocuments = new java.util.WeakHashMap();

	private static final String[] VOID_ELEMENTS = { "area", "base", "br", "col", "embed", "hr", "img", "input",
			"keygen", "link", "meta", "param", "source", "track", "wbr", "basefont", "frame", "isindex" };

	static Object domDocOperation(int mozPtr, int pointer, int op, Object[] args, Object treeLock, boolean onEDT) {
		if (op == 46 || op == 235 || op == 415) {
			release(pointer);
			return null;
		}
		EngineBrowser eb = EngineBrowser.get(mozPtr);
		if (eb == null) {
			return noBrowser(op);
		}
		if (op < 200) {
			return documentOperation(eb, mozPtr, pointer, op, args, treeLock, onEDT);
		}
		if (op < 400) {
			return elementOperation(eb, mozPtr, pointer, op, args, treeLock, onEDT);
		}
		return rangeOperation(eb, pointer, op, args);
	}

	/** called when the page's scroll position changed: tells the documents that asked for it (op 41) */
	static void scrollPositionChanged(int mozPtr, long x, long y) {
		EngineBrowser eb = EngineBrowser.get(mozPtr);
		HashSet docs;
		synchronized (EngineDomDoc.class) {
			HashSet set = (HashSet) scrollDocuments.get(Integer.valueOf(mozPtr));
			if (eb == null || set == null) {
				return;
			}
			docs = new HashSet(set);
		}
		// every Document of a page has the page's handle: each of them that asked hears it
		for (Object d : eb.canvas.documents.toArray()) {
			Document document = (Document) d;
			if (docs.contains(Integer.valueOf(document.getPointer()))) {
				final ScrollPositionPropagator p = new ScrollPositionPropagator(eb.canvas, document, x, y);
				eb.post(new Runnable() {
					public void run() {
						p.propogate();
					}
				});
			}
		}
	}

	/** the answer when there is no page: empty collections, 0 for numbers, null otherwise */
	private static Object noBrowser(int op) {
		switch (op) {
		case 8: case 11: case 14: case 18: case 27: case 28: case 29: case 31: case 228:
			return new Element[0];
		case 40:
			return new Document[0];
		case 214: case 219: case 220: case 221: case 222: case 223: case 224: case 229: case 401: case 403:
			return Integer.valueOf(0);
		default:
			return null;
		}
	}

	// ------------------------------------------------------------------ document

	private static Object documentOperation(EngineBrowser eb, int mozPtr, int pointer, int op, Object[] args,
			Object treeLock, boolean onEDT) {
		org.w3c.dom.Document doc = documentOf(eb, pointer);
		if (doc == null) {
			return noBrowser(op);
		}
		org.w3c.dom.Element body = EngineView.body(doc);
		switch (op) {
		case 0:
			return attribute(body, "bgcolor");
		case 1:
			return attribute(body, "alink");
		case 2:
			// the charset the page was decoded with; a frame's document: its declared one
			return doc == eb.dom && eb.page != null ? eb.page.charset().name() : charSet(doc);
		case 3:
			return NativeMozillaLibrary.getCookie(eb.url, treeLock, onEDT);
		case 4:
			return host(eb.url);
		case 5:
			return attribute(body, "text");
		case 6:
			return modifiedDate(eb.url);
		case 7:
			return attribute(body, "link");
		case 8:
			return wrapAll(eb, elements(doc, null));
		case 9:
			setAttribute(body, "bgcolor", str(args, 0));
			return null;
		case 10: {
			// the element that has the view's focus, else the body
			org.w3c.dom.Element focus = EngineView.state(eb).focus;
			return wrap(eb, focus != null && focus.getOwnerDocument() == doc ? focus : body);
		}
		case 11:
			return wrapAll(eb, elementsWithAttribute(doc, "a", "name"));
		case 12:
			return wrap(eb, body);
		case 13:
			setAttribute(body, "alink", str(args, 0));
			return null;
		case 14:
			return wrapAll(eb, elements(doc, "applet"));
		case 15:
			return title(doc);
		case 16:
			NativeMozillaLibrary.setCookie(eb.url, str(args, 0));
			return null;
		case 17:
			return wrap(eb, newElement(doc, str(args, 0)));
		case 18:
			return wrapAll(eb, elements(doc, "embed"));
		case 19:
			write(eb, mozPtr, str(args, 0));
			return null;
		case 20:
			write(eb, mozPtr, str(args, 0) + "\n");
			return null;
		case 21:
			synchronized (EngineDomDoc.class) {
				writeBuffers.put(Integer.valueOf(mozPtr), new StringBuilder());
			}
			return null;
		case 22:
			closeDocument(eb, mozPtr);
			return null;
		case 23:
			setAttribute(body, "text", str(args, 0));
			return null;
		case 24:
			return referrer(eb);
		case 26:
			// hit test of the view, in the page view's client coordinates
			return NativeMozillaLibrary.browserElementFromPoint(mozPtr, eb.view != null ? eb.view.getNativePointer() : 0,
					(int) lng(args, 0), (int) lng(args, 1), treeLock, onEDT);
		case 27:
			return wrapAll(eb, elements(doc, "form"));
		case 28: {
			List list = elements(doc, "frame");
			list.addAll(elements(doc, "iframe"));
			return wrapAll(eb, inDocumentOrder(doc, list));
		}
		case 29:
			return wrapAll(eb, elements(doc, "img"));
		case 30:
			setAttribute(body, "link", str(args, 0));
			return null;
		case 31: {
			List list = elementsWithAttribute(doc, "a", "href");
			list.addAll(elementsWithAttribute(doc, "area", "href"));
			return wrapAll(eb, inDocumentOrder(doc, list));
		}
		case 32:
			return attribute(body, "vlink");
		case 33:
			setAttribute(body, "vlink", str(args, 0));
			return null;
		case 34:
			return eb.url;
		case 35:
			putTitle(eb, doc, str(args, 0));
			return null;
		case 36:
			return NativeMozillaLibrary.getSelectedText(mozPtr, treeLock, onEDT);
		case 37: {
			org.w3c.dom.ranges.Range range = ((DocumentRange) doc).createRange();
			return wrapRange(eb, range);
		}
		case 38:
			return wrapRange(eb, selectionRange(eb, doc));
		case 39:
			return wrap(eb, elementById(doc, str(args, 0)));
		case 40:
			return childFrames(eb, doc);
		case 41:
			synchronized (EngineDomDoc.class) {
				HashSet set = (HashSet) scrollDocuments.get(Integer.valueOf(mozPtr));
				if (set == null) {
					set = new HashSet();
					scrollDocuments.put(Integer.valueOf(mozPtr), set);
				}
				set.add(Integer.valueOf(pointer));
			}
			return null;
		case 42:
			scrollTo(eb, mozPtr, lng(args, 0), lng(args, 1));
			return null;
		case 43:
			return source(doc);
		case 44: {
			org.w3c.dom.ranges.Range range = selectionRange(eb, doc);
			if (range != null) {
				range.deleteContents();
				collapseSelection(eb);
				changed(eb);
			}
			return null;
		}
		case 45:
			execCommand(eb, doc, str(args, 0), str(args, 2));
			return null;
		default:
			return null;
		}
	}

	private static org.w3c.dom.Document documentOf(EngineBrowser eb, int pointer) {
		Object o = pointer != 0 ? EngineBrowser.objectOf(pointer) : null;
		if (o instanceof org.w3c.dom.Document) {
			return (org.w3c.dom.Document) o;
		}
		return eb.dom;
	}

	private static String charSet(org.w3c.dom.Document doc) {
		List metas = elements(doc, "meta");
		for (int i = 0; i < metas.size(); i++) {
			org.w3c.dom.Element meta = (org.w3c.dom.Element) metas.get(i);
			if (meta.hasAttribute("charset")) {
				return meta.getAttribute("charset");
			}
			String content = meta.getAttribute("content");
			int at = content.toLowerCase().indexOf("charset=");
			if (at >= 0 && "content-type".equalsIgnoreCase(meta.getAttribute("http-equiv"))) {
				String cs = content.substring(at + 8).trim();
				int end = cs.indexOf(';');
				return end >= 0 ? cs.substring(0, end).trim() : cs;
			}
		}
		// the engine decodes pages without a declared charset as UTF-8
		String enc = doc.getInputEncoding();
		return enc != null ? enc : "UTF-8";
	}

	private static String host(String url) {
		try {
			return new URL(url).getHost();
		} catch (Exception e) {
			return "";
		}
	}

	private static String modifiedDate(String url) {
		Date date = new Date();
		try {
			URL u = new URL(url);
			if ("file".equals(u.getProtocol())) {
				File f = new File(u.toURI());
				if (f.exists()) {
					date = new Date(f.lastModified());
				}
			}
		} catch (Exception e) {
		}
		return new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(date);
	}

	private static String title(org.w3c.dom.Document doc) {
		List titles = elements(doc, "title");
		if (titles.isEmpty()) {
			return "";
		}
		return ((Node) titles.get(0)).getTextContent().trim();
	}

	static void putTitle(EngineBrowser eb, org.w3c.dom.Document doc, String title) {
		List titles = elements(doc, "title");
		Node t;
		if (titles.isEmpty()) {
			List heads = elements(doc, "head");
			if (heads.isEmpty()) {
				return;
			}
			t = createElement(doc, "title");
			((Node) heads.get(0)).appendChild(t);
		} else {
			t = (Node) titles.get(0);
		}
		t.setTextContent(title);
		if (doc == eb.dom) {
			eb.updateTitle();
		}
	}

	private static org.w3c.dom.Element elementById(org.w3c.dom.Document doc, String id) {
		if (id == null) {
			return null;
		}
		List all = elements(doc, null);
		for (int i = 0; i < all.size(); i++) {
			org.w3c.dom.Element e = (org.w3c.dom.Element) all.get(i);
			if (id.equals(e.getAttribute("id"))) {
				return e;
			}
		}
		// IE also finds an element by its name
		for (int i = 0; i < all.size(); i++) {
			org.w3c.dom.Element e = (org.w3c.dom.Element) all.get(i);
			if (id.equals(e.getAttribute("name"))) {
				return e;
			}
		}
		return null;
	}

	private static void write(EngineBrowser eb, int mozPtr, String s) {
		synchronized (EngineDomDoc.class) {
			StringBuilder buffer = (StringBuilder) writeBuffers.get(Integer.valueOf(mozPtr));
			if (buffer == null) {
				// writing to a closed document opens a new one
				buffer = new StringBuilder();
				writeBuffers.put(Integer.valueOf(mozPtr), buffer);
			}
			buffer.append(s);
		}
	}

	private static void closeDocument(EngineBrowser eb, int mozPtr) {
		StringBuilder buffer;
		synchronized (EngineDomDoc.class) {
			buffer = (StringBuilder) writeBuffers.remove(Integer.valueOf(mozPtr));
		}
		if (buffer == null) {
			return;
		}
		// the written text becomes the page, at the document's address
		String url = eb.url != null ? eb.url : "about:blank";
		NativeMozillaLibrary.loadHTML(mozPtr, buffer.toString(), url, url);
	}

	private static String source(org.w3c.dom.Document doc) {
		StringBuilder sb = new StringBuilder();
		html(doc, sb);
		return sb.toString();
	}

	private static Document[] childFrames(EngineBrowser eb, org.w3c.dom.Document doc) {
		List frames = elements(doc, "frame");
		frames.addAll(elements(doc, "iframe"));
		frames = inDocumentOrder(doc, frames);
		ArrayList docs = new ArrayList();
		for (int i = 0; i < frames.size(); i++) {
			org.w3c.dom.Document frameDoc = frameDocument(eb, (org.w3c.dom.Element) frames.get(i));
			if (frameDoc != null) {
				docs.add(new Document(handOut(frameDoc), eb.canvas.controls, eb.canvas));
			}
		}
		return (Document[]) docs.toArray(new Document[docs.size()]);
	}


	private static String referrer(EngineBrowser eb) {
		EngineBrowser.HistoryEntry entry;
		synchronized (eb) {
			entry = eb.history.current();
		}
		String headers = entry == null ? null : entry.headers;
		if (headers != null) {
			String[] lines = headers.split("\r?\n");
			for (int i = 0; i < lines.length; i++) {
				int colon = lines[i].indexOf(':');
				if (colon > 0 && "referer".equalsIgnoreCase(lines[i].substring(0, colon).trim())) {
					return lines[i].substring(colon + 1).trim();
				}
			}
		}
		return "";
	}

	/**
	 * The selection as a range. The selection (EngineBrowser.selectionStart/End) counts characters of the
	 * text nodes under the page's body in document order (script and style text not counted).
	 */
	private static org.w3c.dom.ranges.Range selectionRange(EngineBrowser eb, org.w3c.dom.Document doc) {
		int start, end;
		synchronized (eb) {
			if (doc != eb.dom) {
				return null;
			}
			start = Math.min(eb.selectionStart, eb.selectionEnd);
			end = Math.max(eb.selectionStart, eb.selectionEnd);
		}
		org.w3c.dom.Element body = EngineView.body(doc);
		if (start == end || body == null) {
			return null;
		}
		List texts = new ArrayList();
		textNodes(body, texts);
		org.w3c.dom.ranges.Range range = ((DocumentRange) doc).createRange();
		boolean started = false;
		int pos = 0;
		for (int i = 0; i < texts.size(); i++) {
			Node t = (Node) texts.get(i);
			int length = t.getNodeValue().length();
			if (!started && start < pos + length) {
				range.setStart(t, start - pos);
				started = true;
			}
			if (started && end <= pos + length) {
				range.setEnd(t, end - pos);
				return range;
			}
			pos += length;
		}
		if (!started) {
			return null;
		}
		Node last = (Node) texts.get(texts.size() - 1);
		range.setEnd(last, last.getNodeValue().length());
		return range;
	}

	private static void textNodes(Node n, List list) {
		for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
			if (EngineView.isText(c)) {
				list.add(c);
			} else if (c.getNodeType() == Node.ELEMENT_NODE && !EngineView.is(c, "script") && !EngineView.is(c, "style")) {
				textNodes(c, list);
			}
		}
	}

	private static void collapseSelection(EngineBrowser eb) {
		synchronized (eb) {
			eb.selectionStart = eb.selectionEnd = Math.min(eb.selectionStart, eb.selectionEnd);
		}
	}

	private static void scrollTo(EngineBrowser eb, int mozPtr, long x, long y) {
		// the view scrolls within the page, repaints and calls scrollPositionChanged
		EngineEdit.scrollTo(mozPtr, (int) Math.max(0, x), (int) Math.max(0, y));
	}

	private static void scrollIntoView(EngineBrowser eb, int mozPtr, Node node, boolean alignTop, Object treeLock,
			boolean onEDT) {
		Rectangle r = bounds(mozPtr, node, treeLock, onEDT);
		if (r == null) {
			return;
		}
		int viewHeight = NativeMozillaLibrary.getScrollBarCurrentHeight(mozPtr, treeLock, onEDT);
		int y = alignTop ? r.y : r.y + r.height - viewHeight;
		int x;
		synchronized (eb) {
			x = eb.scrollX;
		}
		scrollTo(eb, mozPtr, x, y);
	}

	private static void execCommand(EngineBrowser eb, org.w3c.dom.Document doc, String command, String value) {
		if (command == null) {
			return;
		}
		String c = command.toLowerCase();
		if ("selectall".equals(c)) {
			List texts = new ArrayList();
			org.w3c.dom.Element body = EngineView.body(doc);
			if (body != null) {
				textNodes(body, texts);
			}
			int length = 0;
			for (int i = 0; i < texts.size(); i++) {
				length += ((Node) texts.get(i)).getNodeValue().length();
			}
			synchronized (eb) {
				eb.selectionStart = 0;
				eb.selectionEnd = length;
			}
			repaint(eb);
			return;
		}
		if ("unselect".equals(c)) {
			collapseSelection(eb);
			repaint(eb);
			return;
		}
		org.w3c.dom.ranges.Range range = selectionRange(eb, doc);
		if (range == null) {
			return;
		}
		org.w3c.dom.Element wrapper = null;
		if ("bold".equals(c)) {
			wrapper = createElement(doc, "b");
		} else if ("italic".equals(c)) {
			wrapper = createElement(doc, "i");
		} else if ("underline".equals(c)) {
			wrapper = createElement(doc, "u");
		} else if ("strikethrough".equals(c)) {
			wrapper = createElement(doc, "strike");
		} else if ("subscript".equals(c)) {
			wrapper = createElement(doc, "sub");
		} else if ("superscript".equals(c)) {
			wrapper = createElement(doc, "sup");
		} else if ("forecolor".equals(c) && value != null) {
			wrapper = createElement(doc, "font");
			wrapper.setAttribute("color", value);
		} else if ("backcolor".equals(c) && value != null) {
			wrapper = createElement(doc, "span");
			wrapper.setAttribute("style", "background-color: " + value);
		} else if ("createlink".equals(c) && value != null) {
			wrapper = createElement(doc, "a");
			wrapper.setAttribute("href", value);
		} else if ("delete".equals(c)) {
			range.deleteContents();
			collapseSelection(eb);
		} else if ("inserthtml".equals(c)) {
			range.deleteContents();
			List nodes = parseFragment(doc, range.getCommonAncestorContainer(), value);
			for (int i = nodes.size() - 1; i >= 0; i--) {
				range.insertNode((Node) nodes.get(i));
			}
			collapseSelection(eb);
		} else {
			return;
		}
		if (wrapper != null) {
			wrapper.appendChild(range.extractContents());
			range.insertNode(wrapper);
		}
		changed(eb);
	}

	/** the document shown in a frame or iframe, read the way the engine reads pages (file: and loopback only) */
	private static org.w3c.dom.Document frameDocument(EngineBrowser eb, org.w3c.dom.Element frame) {
		synchronized (frameDocuments) {
			Object cached = frameDocuments.get(frame);
			if (cached != null) {
				return (org.w3c.dom.Document) cached;
			}
		}
		org.jsoup.nodes.Document page = null;
		try {
			if (frame.hasAttribute("srcdoc")) {
				page = org.jsoup.Jsoup.parse(frame.getAttribute("srcdoc"), eb.url);
			} else if (frame.hasAttribute("src")) {
				URL u = new URL(resolve(eb.url, frame.getAttribute("src").trim()));
				if ("file".equals(u.getProtocol())) {
					page = org.jsoup.Jsoup.parse(new File(u.toURI()), null, u.toString());
				} else if (("http".equals(u.getProtocol()) || "https".equals(u.getProtocol()))
						&& EngineBrowser.isLoopback(u.getHost())) {
					page = org.jsoup.Jsoup.connect(u.toString()).get();
				}
			} else {
				page = org.jsoup.Jsoup.parse("", "about:blank");
			}
		} catch (Exception e) {
			page = null;
		}
		if (page == null) {
			return null;
		}
		org.w3c.dom.Document frameDoc = org.jsoup.helper.W3CDom.convert(page);
		synchronized (frameDocuments) {
			frameDocuments.put(frame, frameDoc);
		}
		return frameDoc;
	}

	/** after the page's DOM was changed here: the title may have changed, and the view paints the new DOM */
	private static void changed(EngineBrowser eb) {
		eb.updateTitle();
		repaint(eb);
	}

	private static void repaint(EngineBrowser eb) {
		EngineView.repaint(eb);
	}

	// ------------------------------------------------------------------ element

	private static Object elementOperation(EngineBrowser eb, int mozPtr, int pointer, int op, Object[] args,
			Object treeLock, boolean onEDT) {
		Object o = EngineBrowser.objectOf(pointer);
		Node node = o instanceof Node ? (Node) o : null;
		org.w3c.dom.Element el = node instanceof org.w3c.dom.Element ? (org.w3c.dom.Element) node : null;
		switch (op) {
		case 201:
			return innerHTML(node);
		case 202:
			return node == null ? null : el != null ? el.getTagName().toUpperCase() : node.getNodeName();
		case 203:
			return attribute(el, "class");
		case 204:
			setAttribute(el, "class", str(args, 0));
			return null;
		case 205:
			return attribute(el, "id");
		case 206:
			setAttribute(el, "id", str(args, 0));
			return null;
		case 207: {
			String name = lower(str(args, 0));
			return el != null && name != null && el.hasAttribute(name) ? el.getAttribute(name) : null;
		}
		case 208:
			if (el != null) {
				putInnerHTML(eb, el, str(args, 0));
			}
			return null;
		case 209:
			if (node != null) {
				insertAdjacentHTML(eb, node, str(args, 0), str(args, 1));
			}
			return null;
		case 210:
			scrollIntoView(eb, mozPtr, node, bool(args, 0), treeLock, onEDT);
			return null;
		case 211:
			return attribute(el, "title");
		case 212:
			setAttribute(el, "title", str(args, 0));
			return null;
		case 213:
			click(eb, mozPtr, el);
			return null;
		case 214: {
			Object other = EngineBrowser.objectOf(integer(args, 0));
			return Integer.valueOf(node != null && other instanceof Node && contains(node, (Node) other) ? 1 : 0);
		}
		case 215: {
			Node parent = node == null ? null : node.getParentNode();
			return parent instanceof org.w3c.dom.Element ? wrap(eb, parent) : null;
		}
		case 216: {
			if (node == null) {
				return null;
			}
			StringBuilder sb = new StringBuilder();
			html(node, sb);
			return sb.toString();
		}
		case 217:
			if (node != null && node.getParentNode() != null) {
				putOuterHTML(eb, node, str(args, 0));
			}
			return null;
		case 218:
			setAttribute(el, lower(str(args, 0)), str(args, 1));
			return null;
		case 219: {
			String name = lower(str(args, 0));
			if (el != null && name != null && el.hasAttribute(name)) {
				el.removeAttribute(name);
				return Integer.valueOf(1);
			}
			return Integer.valueOf(0);
		}
		case 220:
		case 221:
		case 222:
		case 223:
			return Integer.valueOf(offset(eb, mozPtr, node, op, treeLock, onEDT));
		case 224: {
			List all = elements(node == null ? null : node.getOwnerDocument(), null);
			return Integer.valueOf(all.indexOf(node));
		}
		case 225:
			return wrap(eb, offsetParent(node));
		case 226:
			return attribute(el, "lang");
		case 227:
			setAttribute(el, "lang", str(args, 0));
			return null;
		case 228: {
			ArrayList children = new ArrayList();
			for (Node c = node == null ? null : node.getFirstChild(); c != null; c = c.getNextSibling()) {
				if (c.getNodeType() == Node.ELEMENT_NODE || c.getNodeType() == Node.TEXT_NODE
						|| c.getNodeType() == Node.CDATA_SECTION_NODE) {
					children.add(c);
				}
			}
			return wrapAll(eb, children);
		}
		case 229:
			return Integer.valueOf(EngineView.isText(node) ? 1 : 0);
		case 230:
			return EngineView.isText(node) ? node.getNodeValue() : null;
		case 231:
			return value(el);
		case 233:
			setValue(el, str(args, 0));
			return null;
		case 234:
			return node == null ? null : EngineW3C.wrap(node);
		default:
			return null;
		}
	}

	static String innerHTML(Node node) {
		if (node == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
			html(c, sb);
		}
		return sb.toString();
	}

	static void putInnerHTML(EngineBrowser eb, org.w3c.dom.Element el, String html) {
		List nodes = parseFragment(eb, el, html);
		while (el.getFirstChild() != null) {
			el.removeChild(el.getFirstChild());
		}
		for (int i = 0; i < nodes.size(); i++) {
			el.appendChild((Node) nodes.get(i));
		}
		changed(eb);
	}

	private static void putOuterHTML(EngineBrowser eb, Node node, String html) {
		Node parent = node.getParentNode();
		List nodes = parseFragment(eb, parent, html);
		for (int i = 0; i < nodes.size(); i++) {
			parent.insertBefore((Node) nodes.get(i), node);
		}
		parent.removeChild(node);
		changed(eb);
	}

	private static void insertAdjacentHTML(EngineBrowser eb, Node node, String where, String html) {
		Node parent = node.getParentNode();
		if ("beforebegin".equals(where) || "afterend".equals(where)) {
			if (parent == null) {
				return;
			}
			List nodes = parseFragment(eb, parent, html);
			Node before = "beforebegin".equals(where) ? node : node.getNextSibling();
			for (int i = 0; i < nodes.size(); i++) {
				parent.insertBefore((Node) nodes.get(i), before);
			}
		} else if ("afterbegin".equals(where) || "beforeend".equals(where)) {
			List nodes = parseFragment(eb, node, html);
			Node before = "afterbegin".equals(where) ? node.getFirstChild() : null;
			for (int i = 0; i < nodes.size(); i++) {
				node.insertBefore((Node) nodes.get(i), before);
			}
		} else {
			return;
		}
		changed(eb);
	}

	private static boolean contains(Node node, Node other) {
		for (Node n = other; n != null; n = n.getParentNode()) {
			if (n == node) {
				return true;
			}
		}
		return false;
	}

	private static org.w3c.dom.Element offsetParent(Node node) {
		if (!(node instanceof org.w3c.dom.Element) || EngineView.is(node, "body") || EngineView.is(node, "html")) {
			return null;
		}
		for (Node n = node.getParentNode(); n instanceof org.w3c.dom.Element; n = n.getParentNode()) {
			org.w3c.dom.Element e = (org.w3c.dom.Element) n;
			String style = e.getAttribute("style").toLowerCase().replace(" ", "");
			boolean positioned = style.contains("position:absolute") || style.contains("position:relative")
					|| style.contains("position:fixed");
			if (positioned || EngineView.is(e, "td") || EngineView.is(e, "th") || EngineView.is(e, "table") || EngineView.is(e, "body")) {
				return e;
			}
		}
		return null;
	}

	private static int offset(EngineBrowser eb, int mozPtr, Node node, int op, Object treeLock, boolean onEDT) {
		Rectangle r = bounds(mozPtr, node, treeLock, onEDT);
		if (r == null) {
			return 0;
		}
		if (op == 222) {
			return r.width;
		}
		if (op == 223) {
			return r.height;
		}
		org.w3c.dom.Element parent = offsetParent(node);
		Rectangle pr = parent == null || EngineView.is(parent, "body") ? null : bounds(mozPtr, parent, treeLock, onEDT);
		if (op == 220) {
			return pr == null ? r.y : r.y - pr.y;
		}
		return pr == null ? r.x : r.x - pr.x;
	}

	private static Rectangle bounds(int mozPtr, Node node, Object treeLock, boolean onEDT) {
		if (node == null) {
			return null;
		}
		return NativeMozillaLibrary.getNodeBounds(mozPtr, EngineBrowser.handleOf(node), treeLock, onEDT);
	}

	static String value(org.w3c.dom.Element el) {
		if (el == null) {
			return null;
		}
		if (EngineView.is(el, "textarea")) {
			return el.getTextContent();
		}
		if (EngineView.is(el, "select")) {
			List options = descendants(el, "option");
			org.w3c.dom.Element chosen = null;
			for (int i = 0; i < options.size(); i++) {
				org.w3c.dom.Element o = (org.w3c.dom.Element) options.get(i);
				if (chosen == null || o.hasAttribute("selected")) {
					if (chosen != null && chosen.hasAttribute("selected")) {
						continue;
					}
					chosen = o;
				}
			}
			return chosen == null ? "" : optionValue(chosen);
		}
		if (EngineView.is(el, "option")) {
			return optionValue(el);
		}
		return el.getAttribute("value");
	}

	private static String optionValue(org.w3c.dom.Element option) {
		return option.hasAttribute("value") ? option.getAttribute("value") : option.getTextContent().trim();
	}

	static void setValue(org.w3c.dom.Element el, String value) {
		if (el == null) {
			return;
		}
		if (EngineView.is(el, "textarea")) {
			el.setTextContent(value);
		} else if (EngineView.is(el, "select")) {
			List options = descendants(el, "option");
			for (int i = 0; i < options.size(); i++) {
				org.w3c.dom.Element o = (org.w3c.dom.Element) options.get(i);
				if (optionValue(o).equals(value)) {
					o.setAttribute("selected", "");
				} else {
					o.removeAttribute("selected");
				}
			}
		} else {
			el.setAttribute("value", value == null ? "" : value);
		}
	}

	private static void click(EngineBrowser eb, int mozPtr, org.w3c.dom.Element el) {
		if (el == null) {
			return;
		}
		String onclick = el.getAttribute("onclick");
		if (onclick.length() > 0) {
			NativeMozillaLibrary.executeScript(mozPtr, onclick);
		}
		if (EngineView.is(el, "input")) {
			String type = el.getAttribute("type").toLowerCase();
			if ("checkbox".equals(type)) {
				if (el.hasAttribute("checked")) {
					el.removeAttribute("checked");
				} else {
					el.setAttribute("checked", "");
				}
				changed(eb);
				return;
			}
			if ("radio".equals(type)) {
				Node form = ancestor(el, "form");
				List radios = descendants(form != null ? form : el.getOwnerDocument().getDocumentElement(), "input");
				for (int i = 0; i < radios.size(); i++) {
					org.w3c.dom.Element r = (org.w3c.dom.Element) radios.get(i);
					if ("radio".equalsIgnoreCase(r.getAttribute("type")) && r.getAttribute("name").equals(el.getAttribute("name"))) {
						r.removeAttribute("checked");
					}
				}
				el.setAttribute("checked", "");
				changed(eb);
				return;
			}
		}
		for (Node n = el; n instanceof org.w3c.dom.Element; n = n.getParentNode()) {
			if ((EngineView.is(n, "a") || EngineView.is(n, "area")) && ((org.w3c.dom.Element) n).hasAttribute("href")) {
				String href = ((org.w3c.dom.Element) n).getAttribute("href").trim();
				if (href.toLowerCase().startsWith("javascript:")) {
					NativeMozillaLibrary.executeScript(mozPtr, href.substring(11));
				} else {
					NativeMozillaLibrary.loadURL(mozPtr, resolve(eb.url, href));
				}
				return;
			}
		}
	}

	static String resolve(String base, String href) {
		try {
			return base == null ? href : new URL(new URL(base), href).toString();
		} catch (Exception e) {
			return href;
		}
	}

	// ------------------------------------------------------------------ range

	private static Object rangeOperation(EngineBrowser eb, int pointer, int op, Object[] args) {
		Object o = EngineBrowser.objectOf(pointer);
		if (!(o instanceof org.w3c.dom.ranges.Range)) {
			return noBrowser(op);
		}
		org.w3c.dom.ranges.Range range = (org.w3c.dom.ranges.Range) o;
		// 405 and 407-412 take a node; without one the engine does nothing
		Node n = EngineW3C.nodeArg(args, 0);
		if (n == null && op >= 405 && op <= 412 && op != 406) {
			return null;
		}
		try {
			switch (op) {
			case 400:
				return range.toString();
			case 401:
				return Integer.valueOf(range.getEndOffset());
			case 402:
				return wrap(eb, range.getEndContainer());
			case 403:
				return Integer.valueOf(range.getStartOffset());
			case 404:
				return wrap(eb, range.getStartContainer());
			case 405:
				range.surroundContents(n);
				changed(eb);
				return null;
			case 406:
				range.deleteContents();
				changed(eb);
				return null;
			case 407:
				range.setStart(n, integer(args, 1));
				return null;
			case 408:
				range.setEndAfter(n);
				return null;
			case 409:
				range.setStartBefore(n);
				return null;
			case 410:
				range.setStartAfter(n);
				return null;
			case 411:
				range.setEnd(n, integer(args, 1));
				return null;
			case 412:
				range.setEndBefore(n);
				return null;
			case 413:
				range.collapse(bool(args, 0));
				return null;
			case 414:
				return wrap(eb, range.getCommonAncestorContainer());
			default:
				return null;
			}
		} catch (org.w3c.dom.DOMException e) {
			// the engine ignores an operation the range refuses
		} catch (org.w3c.dom.ranges.RangeException e) {
		}
		return noBrowser(op);
	}

	// ------------------------------------------------------------------ wrappers and handles

	private static Element wrap(EngineBrowser eb, Node node) {
		if (node == null) {
			return null;
		}
		return new Element(handOut(node), eb.canvas, eb.canvas.controls);
	}

	private static Element[] wrapAll(EngineBrowser eb, List nodes) {
		Element[] result = new Element[nodes.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = wrap(eb, (Node) nodes.get(i));
		}
		return result;
	}

	private static Range wrapRange(EngineBrowser eb, org.w3c.dom.ranges.Range range) {
		if (range == null) {
			return null;
		}
		return new Range(handOut(range), eb.canvas, eb.canvas.controls);
	}

	private static synchronized int handOut(Object o) {
		int handle = EngineBrowser.handleOf(o);
		Integer key = Integer.valueOf(handle);
		Integer count = (Integer) handedOut.get(key);
		handedOut.put(key, Integer.valueOf(count == null ? 1 : count.intValue() + 1));
		return handle;
	}

	private static synchronized void release(int handle) {
		Integer key = Integer.valueOf(handle);
		Integer count = (Integer) handedOut.get(key);
		if (count == null) {
			// not handed out here (e.g. the engine's own document handle): the engine keeps it
			return;
		}
		if (count.intValue() <= 1) {
			handedOut.remove(key);
			// a node keeps its handle: the W3C bridge and the view name the same node by the same handle
			if (!(EngineBrowser.objectOf(handle) instanceof Node)) {
				EngineBrowser.release(handle);
			}
		} else {
			handedOut.put(key, Integer.valueOf(count.intValue() - 1));
		}
	}

	// ------------------------------------------------------------------ DOM helpers

	private static String lower(String s) {
		return s == null ? null : s.toLowerCase();
	}

	private static String attribute(org.w3c.dom.Element el, String name) {
		return el == null ? null : el.getAttribute(name);
	}

	private static void setAttribute(org.w3c.dom.Element el, String name, String value) {
		if (el == null || name == null) {
			return;
		}
		try {
			el.setAttribute(name, value == null ? "" : value);
		} catch (org.w3c.dom.DOMException e) {
			// not a valid attribute name: the engine sets nothing
		}
	}

	/** all elements in document order, or those with the given tag name */
	private static List elements(org.w3c.dom.Document doc, String name) {
		ArrayList list = new ArrayList();
		if (doc != null && doc.getDocumentElement() != null) {
			collect(doc.getDocumentElement(), name, list);
		}
		return list;
	}

	private static List descendants(Node root, String name) {
		ArrayList list = new ArrayList();
		if (root != null) {
			for (Node c = root.getFirstChild(); c != null; c = c.getNextSibling()) {
				collect(c, name, list);
			}
		}
		return list;
	}

	private static void collect(Node n, String name, List list) {
		if (n.getNodeType() != Node.ELEMENT_NODE) {
			return;
		}
		if (name == null || EngineView.is(n, name)) {
			list.add(n);
		}
		for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
			collect(c, name, list);
		}
	}

	private static List elementsWithAttribute(org.w3c.dom.Document doc, String name, String attribute) {
		List list = elements(doc, name);
		ArrayList result = new ArrayList();
		for (int i = 0; i < list.size(); i++) {
			if (((org.w3c.dom.Element) list.get(i)).hasAttribute(attribute)) {
				result.add(list.get(i));
			}
		}
		return result;
	}

	private static List inDocumentOrder(org.w3c.dom.Document doc, List subset) {
		List all = elements(doc, null);
		ArrayList result = new ArrayList();
		for (int i = 0; i < all.size(); i++) {
			if (subset.contains(all.get(i))) {
				result.add(all.get(i));
			}
		}
		return result;
	}

	private static Node ancestor(Node n, String name) {
		for (Node p = n.getParentNode(); p != null; p = p.getParentNode()) {
			if (EngineView.is(p, name)) {
				return p;
			}
		}
		return null;
	}

	static org.w3c.dom.Element createElement(org.w3c.dom.Document doc, String tag) {
		if (tag == null) {
			return null;
		}
		String name = tag.trim();
		if (name.startsWith("<")) {
			// IE also takes a whole tag: <b class=x>
			List nodes = parseFragment(doc, doc.getDocumentElement(), name);
			return nodes.size() > 0 && nodes.get(0) instanceof org.w3c.dom.Element ? (org.w3c.dom.Element) nodes.get(0) : null;
		}
		org.w3c.dom.Element root = doc.getDocumentElement();
		String ns = root != null ? root.getNamespaceURI() : null;
		try {
			return ns != null ? doc.createElementNS(ns, name.toLowerCase()) : doc.createElement(name.toLowerCase());
		} catch (org.w3c.dom.DOMException e) {
			return null;
		}
	}

	/**
	 * createElement of the IE-style API. The engine checks no tag name here: an empty name (e.g. the one
	 * highlightSelectedText asks for) gives an element without a tag name.
	 */
	private static org.w3c.dom.Element newElement(org.w3c.dom.Document doc, String tag) {
		if (tag == null || tag.trim().length() > 0) {
			return createElement(doc, tag);
		}
		org.w3c.dom.Element root = doc.getDocumentElement();
		String ns = root != null ? root.getNamespaceURI() : null;
		synchronized (doc) {
			boolean strict = doc.getStrictErrorChecking();
			doc.setStrictErrorChecking(false);
			try {
				return ns != null ? doc.createElementNS(ns, "") : doc.createElement("");
			} finally {
				doc.setStrictErrorChecking(strict);
			}
		}
	}

	private static List parseFragment(EngineBrowser eb, Node context, String html) {
		org.w3c.dom.Document doc = context.getNodeType() == Node.DOCUMENT_NODE ? (org.w3c.dom.Document) context
				: context.getOwnerDocument();
		return parseFragment(doc, context, html);
	}

	/** parses HTML with jsoup in the context of the given node and builds the nodes in the given document */
	private static List parseFragment(org.w3c.dom.Document doc, Node context, String html) {
		String contextName = context instanceof org.w3c.dom.Element ? EngineView.name(context) : "body";
		org.jsoup.nodes.Element jsoupContext = new org.jsoup.nodes.Element(contextName);
		List parsed = org.jsoup.parser.Parser.parseFragment(html == null ? "" : html, jsoupContext, "");
		org.w3c.dom.Element root = doc.getDocumentElement();
		String ns = root != null ? root.getNamespaceURI() : null;
		ArrayList result = new ArrayList();
		for (int i = 0; i < parsed.size(); i++) {
			Node n = build(doc, ns, (org.jsoup.nodes.Node) parsed.get(i));
			if (n != null) {
				result.add(n);
			}
		}
		return result;
	}

	private static Node build(org.w3c.dom.Document doc, String ns, org.jsoup.nodes.Node jn) {
		if (jn instanceof org.jsoup.nodes.Element) {
			org.jsoup.nodes.Element je = (org.jsoup.nodes.Element) jn;
			org.w3c.dom.Element e;
			try {
				e = ns != null ? doc.createElementNS(ns, je.tagName()) : doc.createElement(je.tagName());
			} catch (org.w3c.dom.DOMException ex) {
				return null;
			}
			for (org.jsoup.nodes.Attribute a : je.attributes()) {
				setAttribute(e, a.getKey(), a.getValue());
			}
			for (org.jsoup.nodes.Node c : je.childNodes()) {
				Node built = build(doc, ns, c);
				if (built != null) {
					e.appendChild(built);
				}
			}
			return e;
		}
		if (jn instanceof org.jsoup.nodes.TextNode) {
			return doc.createTextNode(((org.jsoup.nodes.TextNode) jn).getWholeText());
		}
		if (jn instanceof org.jsoup.nodes.DataNode) {
			return doc.createTextNode(((org.jsoup.nodes.DataNode) jn).getWholeData());
		}
		if (jn instanceof org.jsoup.nodes.Comment) {
			return doc.createComment(((org.jsoup.nodes.Comment) jn).getData());
		}
		return null;
	}

	/** serializes a node as HTML */
	private static void html(Node n, StringBuilder sb) {
		switch (n.getNodeType()) {
		case Node.DOCUMENT_NODE:
			for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
				html(c, sb);
			}
			return;
		case Node.DOCUMENT_TYPE_NODE:
			sb.append("<!DOCTYPE ").append(n.getNodeName()).append('>');
			return;
		case Node.ELEMENT_NODE: {
			String name = EngineView.name(n);
			sb.append('<').append(name);
			NamedNodeMap attributes = n.getAttributes();
			for (int i = 0; i < attributes.getLength(); i++) {
				Attr a = (Attr) attributes.item(i);
				if (a.getName().startsWith("xmlns")) {
					continue;
				}
				sb.append(' ').append(a.getName()).append("=\"").append(escape(a.getValue(), true)).append('"');
			}
			sb.append('>');
			for (int i = 0; i < VOID_ELEMENTS.length; i++) {
				if (VOID_ELEMENTS[i].equals(name)) {
					return;
				}
			}
			for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
				html(c, sb);
			}
			sb.append("</").append(name).append('>');
			return;
		}
		case Node.TEXT_NODE:
		case Node.CDATA_SECTION_NODE: {
			Node parent = n.getParentNode();
			boolean raw = EngineView.is(parent, "script") || EngineView.is(parent, "style");
			sb.append(raw ? n.getNodeValue() : escape(n.getNodeValue(), false));
			return;
		}
		case Node.COMMENT_NODE:
			sb.append("<!--").append(n.getNodeValue()).append("-->");
			return;
		default:
			return;
		}
	}

	private static String escape(String s, boolean attribute) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '&') {
				sb.append("&amp;");
			} else if (c == '<' && !attribute) {
				sb.append("&lt;");
			} else if (c == '>' && !attribute) {
				sb.append("&gt;");
			} else if (c == '"' && attribute) {
				sb.append("&quot;");
			} else if (c == '\u00a0') {
				sb.append("&nbsp;");
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	// ------------------------------------------------------------------ operands

	private static String str(Object[] args, int i) {
		return args != null && i < args.length && args[i] != null ? args[i].toString() : null;
	}

	private static int integer(Object[] args, int i) {
		return args != null && i < args.length && args[i] instanceof Number ? ((Number) args[i]).intValue() : 0;
	}

	private static long lng(Object[] args, int i) {
		return args != null && i < args.length && args[i] instanceof Number ? ((Number) args[i]).longValue() : 0L;
	}

	private static boolean bool(Object[] args, int i) {
		return args != null && i < args.length && args[i] instanceof Boolean && ((Boolean) args[i]).booleanValue();
	}
}
