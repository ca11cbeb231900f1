// Stand-in for the native engine: the view (layout, painting, hit tests, input, scrolling, cursor, tool
// tips, context menu, drop-down popups and the SwingWindow widget natives). The page is laid out as plain
// text: inline runs of words wrapped to the view's width, one block per line run of a text node and one
// per form control or embedded object, measured with the project's SwingFontMetrics and painted through
// SwingWindow.paintItem with DrawQueueItem primitives.
// Layout API for the other areas: layout(b, width) (blocks with node, text, bounds in page coordinates,
// character offsets into the body's text), paintPage(b, g, area) and repaint(b).
package com.melralix.server;

import com.melralix.dom.server.Element;
import com.melralix.se.event.internal.DOMEvent;
import com.melralix.server.swing.SwingFontMetrics;
import com.melralix.server.swing.SwingWindow;
import com.melralix.server.swing.drawtypes.DrawQueueItem;
import com.melralix.swing.dom.IElement;

import org.w3c.dom.Node;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.HashSet;
import java.util.Arrays;

import javax.swing.SwingUtilities;

public class EngineView {

	// ================================================================ layout API

	/** One laid-out piece of the page: a line run of a text node, or a form control / embedded object. */
	public static class Block {
		/** the text node (text runs) or the element (controls, images, objects) */
		public final Node node;
		/** the element the block belongs to: the text node's parent, or the control itself */
		public final org.w3c.dom.Element element;
		/** the text shown */
		public final String text;
		/** page coordinates (not scrolled) */
		public final Rectangle bounds;
		/** for text runs: the offset into the body's text (EngineBrowser.selectionStart/End) of each char of text; null for controls */
		public final int[] offsets;
		public final Font font;
		public final Color color;
		public final int ascent;
		final boolean underline;
		final SwingFontMetrics metrics;

		Block(Node node, org.w3c.dom.Element element, String text, Rectangle bounds, int[] offsets, SwingFontMetrics fm, Color color, boolean underline) {
			this.node = node;
			this.element = element;
			this.text = text;
			this.bounds = bounds;
			this.offsets = offsets;
			this.metrics = fm;
			this.font = fm.getFont();
			this.ascent = fm.GetMaxAscent();
			this.color = color;
			this.underline = underline;
		}

		/** the body text offset of the first char, or -1 for a control */
		public int offset() {
			return offsets == null || offsets.length == 0 ? -1 : offsets[0];
		}

		/** x (page coordinates) where char i of text starts */
		public int xOf(int i) {
			if (i <= 0 || offsets == null) {
				return bounds.x;
			}
			synchronized (LOCK) {
				return bounds.x + metrics.MeasureString(text.substring(0, Math.min(i, text.length())));
			}
		}

		/** the index of the char of text at page x */
		public int indexAt(int x) {
			if (offsets == null) {
				return 0;
			}
			for (int i = 1; i <= text.length(); i++) {
				if (xOf(i) > x) {
					return i - 1;
				}
			}
			return text.length();
		}
	}

	/** The page laid out at a width: blocks in document order and the page's total size. */
	public static class Layout {
		public final List<Block> blocks = new ArrayList<Block>();
		public int width, height;
		/** the body text length (all text nodes, script and style not counted) */
		public int textLength;

		/** the top-most block under the page point, or null */
		public Block blockAt(int x, int y) {
			for (int i = blocks.size() - 1; i >= 0; i--) {
				Block bl = blocks.get(i);
				if (bl.bounds.contains(x, y)) {
					return bl;
				}
			}
			return null;
		}

		/** the union of the blocks of node and its descendants (page coordinates), or null if none shows */
		public Rectangle bounds(Node n) {
			Rectangle r = null;
			for (Block bl : blocks) {
				if (bl.node == n || isAncestor(n, bl.node)) {
					r = r == null ? new Rectangle(bl.bounds) : r.union(bl.bounds);
				}
			}
			return r;
		}

		/** the text block holding the body text offset, or null */
		public Block blockForOffset(int offset) {
			for (Block bl : blocks) {
				if (bl.offsets != null) {
					for (int o : bl.offsets) {
						if (o == offset) {
							return bl;
						}
					}
				}
			}
			return null;
		}
	}

	/** Lays the page of b out at the given width (when width <= 0, at the width the scroll metrics give). */
	public static Layout layout(EngineBrowser b, int width) {
		org.w3c.dom.Document dom;
		float zoom;
		synchronized (b) {
			dom = b.dom;
			zoom = b.textZoom;
		}
		if (width <= 0) {
			width = EngineEdit.metrics(b)[6];
		}
		Layouter l = new Layouter(width, zoom);
		if (dom != null) {
			org.w3c.dom.Element body = body(dom);
			if (body != null) {
				synchronized (LOCK) {
					l.offsets(body);
					l.flow(body, new Style(zoom));
					l.newLine();
				}
			}
		}
		l.result.width = Math.max(width, l.maxX + MARGIN);
		l.result.height = l.y + MARGIN;
		l.result.textLength = l.textLength;
		return l.result;
	}

	/**
	 * Renders the part area of the page of b (page coordinates, laid out as the view shows it) to g, whose
	 * origin is the page's top-left corner (print, page images; translate g to show a scrolled view), on white.
	 */
	public static void paintPage(EngineBrowser b, Graphics2D g, Rectangle area) {
		Layout l = layout(b, 0);
		Point origin = new Point(0, 0);
		List<DrawQueueItem> items = items(b, l, area, 0, 0, b.view);
		for (DrawQueueItem item : items) {
			item.draw(g, origin);
		}
	}

	/** the size of the page of b laid out at width */
	public static java.awt.Dimension pageSize(EngineBrowser b, int width) {
		Layout l = layout(b, width);
		return new java.awt.Dimension(l.width, l.height);
	}

	/** Repaints the view of b (after the page, its DOM, selection, zoom or scroll position changed). */
	public static void repaint(final EngineBrowser b) {
		final SwingWindow v = b.view;
		if (v == null) {
			return;
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (v.getNativePointer() != 0) {
					v.Invalidate(new Rectangle(0, 0, v.getWidth(), v.getHeight()), true);
					offscreen(b);
				}
			}
		});
	}

	/** renders the widgets into the canvas's off-screen buffer (getOffscreenBuffer), as the engine keeps it */
	static void offscreen(EngineBrowser b) {
		if (!b.canvas.isDisplayable() || b.canvas.getWidth() <= 0 || b.canvas.getHeight() <= 0) {
			return;
		}
		synchronized (b.canvas.imagelock) {
			java.awt.Image img = b.canvas.getOffscreenBuffer();
			if (img == null) {
				return;
			}
			Graphics g = img.getGraphics();
			try {
				b.canvas.paintToBuffered(g);
			} finally {
				g.dispose();
			}
		}
	}

	/** the view's width (the page is laid out at EngineEdit.metrics' width) */
	public static int viewWidth(EngineBrowser b) {
		int w = b.view != null ? b.view.getWidth() : 0;
		if (w <= 0) {
			w = b.canvas.getWidth();
		}
		return w > 0 ? w : 640;
	}

	public static int viewHeight(EngineBrowser b) {
		int h = b.view != null ? b.view.getHeight() : 0;
		if (h <= 0) {
			h = b.canvas.getHeight();
		}
		return h > 0 ? h : 480;
	}

	// ================================================================ layout

	static final Object LOCK = new Object();
	static final int MARGIN = 8;
	static final int BASE_SIZE = 16;
	static final Color LINK = new Color(0, 0, 238);
	static final Color SELECTION = new Color(51, 153, 255);
	static final Map<String, SwingFontMetrics> fonts = new HashMap<String, SwingFontMetrics>();
	static int nextFont = 1;

	/** The project's font metrics for a font, set up as the engine does: Init, the family, SetupBaseFont. */
	static SwingFontMetrics metrics(String family, boolean bold, boolean italic, int size) {
		synchronized (LOCK) {
			String key = family + "|" + bold + "|" + italic + "|" + size;
			SwingFontMetrics fm = fonts.get(key);
			if (fm == null) {
				fm = new SwingFontMetrics(nextFont++);
				fm.Init(bold, italic, family, size);
				fm.SwingFontEnumCallback(family, true);
				fm.SetupBaseFont();
				fonts.put(key, fm);
			}
			return fm;
		}
	}

	static final Set<String> BLOCKS = new HashSet<String>(Arrays.asList("address", "article", "aside", "blockquote",
			"body", "center", "dd", "details", "dialog", "div", "dl", "dt", "fieldset", "figcaption", "figure",
			"footer", "form", "h1", "h2", "h3", "h4", "h5", "h6", "header", "hr", "li", "main", "nav", "ol", "p",
			"pre", "section", "summary", "table", "tbody", "thead", "tfoot", "tr", "td", "th", "ul", "caption",
			"legend", "html"));
	static final Set<String> HIDDEN = new HashSet<String>(Arrays.asList("head", "script", "style", "title", "meta",
			"link", "noscript", "template", "param", "base", "option", "optgroup", "datalist", "area", "map"));

	static class Style {
		String family = "Serif";
		boolean bold, italic, pre, underline;
		int size;
		Color color = Color.black;
		int indent;

		Style(float zoom) {
			size = Math.max(1, Math.round(BASE_SIZE * zoom));
		}

		Style copy() {
			Style s = new Style(1);
			s.family = family;
			s.bold = bold;
			s.italic = italic;
			s.pre = pre;
			s.underline = underline;
			s.size = size;
			s.color = color;
			s.indent = indent;
			return s;
		}

		SwingFontMetrics fm() {
			return metrics(family, bold, italic, size);
		}
	}

	static class Layouter {
		final Layout result = new Layout();
		final int width;
		final float zoom;
		int x = MARGIN, y = MARGIN, lineHeight = 0, indent = MARGIN, maxX = 0;
		boolean space = false;
		int textLength = 0;
		final IdentityHashMap<Node, Integer> base = new IdentityHashMap<Node, Integer>();

		Layouter(int width, float zoom) {
			this.width = width;
			this.zoom = zoom;
		}

		int right() {
			return Math.max(indent + 40, width - MARGIN);
		}

		/** the body text offset of each text node (EngineEdit.texts) */
		void offsets(Node body) {
			List<org.w3c.dom.Text> texts = new ArrayList<org.w3c.dom.Text>();
			EngineEdit.texts(body, texts);
			for (org.w3c.dom.Text t : texts) {
				base.put(t, textLength);
				textLength += t.getLength();
			}
		}

		void newLine() {
			if (x > indent || lineHeight > 0) {
				y += lineHeight;
			}
			x = indent;
			lineHeight = 0;
			space = false;
		}

		void gap(Style s) {
			y += s.fm().GetMaxHeight() / 2;
		}

		void flow(Node n, Style s) {
			for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
				if (isText(c)) {
					text(c, s);
				} else if (c.getNodeType() == Node.ELEMENT_NODE) {
					element((org.w3c.dom.Element) c, s);
				}
			}
		}

		void element(org.w3c.dom.Element e, Style parent) {
			String name = name(e);
			if (HIDDEN.contains(name) || "none".equals(styleOf(e, "display")) || e.hasAttribute("hidden")) {
				return;
			}
			Style s = parent.copy();
			if (name.matches("h[1-6]")) {
				int[] sizes = {32, 24, 19, 16, 13, 11};
				s.size = Math.max(1, Math.round(sizes[name.charAt(1) - '1'] * zoom));
				s.bold = true;
			} else if (name.equals("b") || name.equals("strong") || name.equals("th")) {
				s.bold = true;
			} else if (name.equals("i") || name.equals("em") || name.equals("cite") || name.equals("var")) {
				s.italic = true;
			} else if (name.equals("pre") || name.equals("code") || name.equals("tt") || name.equals("kbd") || name.equals("samp")) {
				s.family = "Monospaced";
				s.pre |= name.equals("pre");
			} else if (name.equals("small")) {
				s.size = Math.max(1, s.size * 5 / 6);
			} else if (name.equals("big")) {
				s.size = s.size * 6 / 5;
			} else if (name.equals("u") || name.equals("ins")) {
				s.underline = true;
			} else if (name.equals("a") && e.hasAttribute("href")) {
				s.color = LINK;
				s.underline = true;
			}
			String color = styleOf(e, "color");
			if (color == null && name.equals("font")) {
				color = e.getAttribute("color");
			}
			Color c = color(color);
			if (c != null) {
				s.color = c;
			}
			if (name.equals("br")) {
				if (x == indent && lineHeight == 0) {
					lineHeight = s.fm().GetMaxHeight();
				}
				newLine();
				return;
			}
			if (control(e, name, s)) {
				return;
			}
			boolean block = BLOCKS.contains(name);
			int oldIndent = indent;
			if (block) {
				newLine();
				if (name.equals("p") || name.matches("h[1-6]") || name.equals("ul") || name.equals("ol") || name.equals("blockquote") || name.equals("pre") || name.equals("dl")) {
					if (y > MARGIN) {
						gap(s);
					}
				}
				if (name.equals("ul") || name.equals("ol") || name.equals("blockquote") || name.equals("dd")) {
					indent += 32;
					x = indent;
				}
				if (name.equals("li")) {
					SwingFontMetrics fm = s.fm();
					String bullet = "\u2022";
					Node list = e.getParentNode();
					if (list != null && is(list, "ol")) {
						int k = 1;
						for (Node p = e.getPreviousSibling(); p != null; p = p.getPreviousSibling()) {
							if (is(p, "li")) {
								k++;
							}
						}
						bullet = k + ".";
					}
					int bw = fm.MeasureString(bullet);
					result.blocks.add(new Block(e, e, bullet, new Rectangle(indent - bw - 6, y, bw, fm.GetMaxHeight()), null, fm, s.color, false));
				}
				if (name.equals("hr")) {
					result.blocks.add(new Block(e, e, "", new Rectangle(indent, y + 4, right() - indent, 2), null, s.fm(), Color.gray, false));
					y += 10;
				}
			}
			flow(e, s);
			if (block) {
				newLine();
				if (name.equals("p") || name.matches("h[1-6]") || name.equals("ul") || name.equals("ol") || name.equals("blockquote") || name.equals("pre") || name.equals("dl")) {
					gap(s);
				}
				indent = oldIndent;
				x = indent;
			}
		}

		/** a form control or embedded object: one atomic block; false if e is none */
		boolean control(org.w3c.dom.Element e, String name, Style s) {
			SwingFontMetrics fm = metrics("SansSerif", false, false, Math.max(1, Math.round(13 * zoom)));
			int h = fm.GetMaxHeight() + 6;
			String text;
			int w;
			if (name.equals("input")) {
				String type = e.getAttribute("type").toLowerCase();
				if (type.equals("hidden")) {
					return true;
				}
				if (type.equals("checkbox") || type.equals("radio")) {
					text = e.hasAttribute("checked") ? "x" : "";
					w = h = 13;
				} else if (type.equals("submit") || type.equals("button") || type.equals("reset")) {
					text = e.hasAttribute("value") ? e.getAttribute("value") : type.equals("submit") ? "Submit" : type.equals("reset") ? "Reset" : "";
					w = fm.MeasureString(text) + 16;
				} else if (type.equals("image")) {
					text = e.getAttribute("alt");
					w = size(e.getAttribute("width"), 24);
					h = size(e.getAttribute("height"), 24);
				} else {
					text = e.getAttribute("value");
					if (type.equals("password")) {
						char[] stars = new char[text.length()];
						Arrays.fill(stars, '*');
						text = new String(stars);
					}
					w = size(e.getAttribute("size"), 20) * fm.GetAveCharWidth() + 8;
				}
			} else if (name.equals("button")) {
				text = e.getTextContent().replaceAll("\\s+", " ").trim();
				w = fm.MeasureString(text) + 16;
			} else if (name.equals("select")) {
				text = "";
				int max = 0;
				String chosen = EngineDomDoc.value(e);
				for (org.w3c.dom.Element o : options(e)) {
					String t = o.getTextContent().trim();
					max = Math.max(max, fm.MeasureString(t));
					if ((o.hasAttribute("value") ? o.getAttribute("value") : t).equals(chosen) && text.length() == 0) {
						text = t;
					}
				}
				w = max + 28;
			} else if (name.equals("textarea")) {
				text = e.getTextContent();
				w = size(e.getAttribute("cols"), 20) * fm.GetAveCharWidth() + 8;
				h = size(e.getAttribute("rows"), 2) * fm.GetMaxHeight() + 6;
			} else if (name.equals("img")) {
				text = e.getAttribute("alt");
				w = size(e.getAttribute("width"), Math.max(16, text.length() == 0 ? 16 : fm.MeasureString(text) + 8));
				h = size(e.getAttribute("height"), Math.max(16, h));
			} else if (name.equals("applet") || name.equals("object") || name.equals("embed") || name.equals("iframe") || name.equals("canvas") || name.equals("video")) {
				text = "";
				w = size(e.getAttribute("width"), name.equals("iframe") ? 300 : 150);
				h = size(e.getAttribute("height"), 150);
			} else {
				return false;
			}
			if (x > indent && x + w > right()) {
				newLine();
			}
			if (space && x > indent) {
				x += s.fm().MeasureString(" ");
			}
			Rectangle r = new Rectangle(x, y, w, h);
			result.blocks.add(new Block(e, e, text, r, null, fm, Color.black, false));
			x += w + 2;
			maxX = Math.max(maxX, x);
			lineHeight = Math.max(lineHeight, h + 2);
			space = false;
			return true;
		}

		void text(Node t, Style s) {
			String raw = t.getNodeValue();
			int start = base.containsKey(t) ? base.get(t) : -1;
			org.w3c.dom.Element parent = t.getParentNode() instanceof org.w3c.dom.Element ? (org.w3c.dom.Element) t.getParentNode() : null;
			SwingFontMetrics fm = s.fm();
			int lh = fm.GetMaxHeight();
			if (s.pre) {
				int i = 0;
				while (i <= raw.length()) {
					int nl = raw.indexOf('\n', i);
					int end = nl < 0 ? raw.length() : nl;
					if (end > i) {
						StringBuilder run = new StringBuilder();
						int[] offs = new int[end - i];
						for (int k = i; k < end; k++) {
							char ch = raw.charAt(k);
							run.append(ch == '\t' ? ' ' : ch);
							offs[k - i] = start < 0 ? -1 : start + k;
						}
						place(t, parent, run.toString(), offs, fm, s);
					}
					if (nl < 0) {
						break;
					}
					if (lineHeight == 0) {
						lineHeight = lh;
					}
					newLine();
					i = nl + 1;
				}
				return;
			}
			StringBuilder run = new StringBuilder();
			List<Integer> offs = new ArrayList<Integer>();
			int runX = x;
			int i = 0;
			int spaceAt = -1;
			while (i < raw.length()) {
				if (Character.isWhitespace(raw.charAt(i))) {
					if (!space) {
						spaceAt = i;
					}
					space = true;
					i++;
					continue;
				}
				int j = i;
				while (j < raw.length() && !Character.isWhitespace(raw.charAt(j))) {
					j++;
				}
				String word = raw.substring(i, j);
				boolean lead = space && (x > indent || run.length() > 0);
				String candidate = run.toString() + (lead ? " " : "") + word;
				int cw = fm.MeasureString(candidate);
				if (runX + cw > right() && (run.length() > 0 || x > indent)) {
					if (run.length() > 0) {
						place(t, parent, run.toString(), ints(offs), fm, s);
						run.setLength(0);
						offs.clear();
					}
					newLine();
					runX = x;
					lead = false;
				}
				if (lead && run.length() == 0) {
					// the space before a run starts the run after it (no underline under it)
					x += fm.MeasureString(" ");
					runX = x;
				} else if (lead) {
					run.append(' ');
					offs.add(start < 0 || spaceAt < 0 ? -1 : start + spaceAt);
				}
				for (int k = i; k < j; k++) {
					run.append(raw.charAt(k));
					offs.add(start < 0 ? -1 : start + k);
				}
				space = false;
				spaceAt = -1;
				i = j;
			}
			if (run.length() > 0) {
				place(t, parent, run.toString(), ints(offs), fm, s);
			}
		}

		/** places a run at the current point and moves on */
		void place(Node t, org.w3c.dom.Element parent, String run, int[] offs, SwingFontMetrics fm, Style s) {
			int w = fm.MeasureString(run);
			Block bl = new Block(t, parent, run, new Rectangle(x, y, w, fm.GetMaxHeight()), offs, fm, s.color, s.underline);
			result.blocks.add(bl);
			x += w;
			maxX = Math.max(maxX, x);
			lineHeight = Math.max(lineHeight, fm.GetMaxHeight());
		}
	}

	static int[] ints(List<Integer> l) {
		int[] a = new int[l.size()];
		for (int i = 0; i < a.length; i++) {
			a[i] = l.get(i);
		}
		return a;
	}

	static int size(String v, int dflt) {
		try {
			int n = Integer.parseInt(v.trim().replace("px", ""));
			return n > 0 ? n : dflt;
		} catch (Exception e) {
			return dflt;
		}
	}

	static Color color(String c) {
		if (c == null || c.length() == 0) {
			return null;
		}
		c = c.trim().toLowerCase();
		try {
			if (c.startsWith("#") && c.length() == 7) {
				return new Color(Integer.parseInt(c.substring(1), 16));
			}
			if (c.startsWith("#") && c.length() == 4) {
				int r = Integer.parseInt(c.substring(1, 2), 16), g = Integer.parseInt(c.substring(2, 3), 16), b = Integer.parseInt(c.substring(3, 4), 16);
				return new Color(r * 17, g * 17, b * 17);
			}
			java.lang.reflect.Field f = Color.class.getField(c);
			return (Color) f.get(null);
		} catch (Exception e) {
			return null;
		}
	}

	/** a property of the element's declared style (its page's style sheets, attributes and style attribute), or null */
	static String styleOf(org.w3c.dom.Element e, String prop) {
		String v;
		synchronized (EngineW3C.class) {
			v = EngineW3C.specified(e).get(prop);
		}
		return v == null ? null : v.trim().toLowerCase();
	}

	/** the body (or frameset) of the document, or null */
	static org.w3c.dom.Element body(org.w3c.dom.Document doc) {
		org.w3c.dom.Element root = doc == null ? null : doc.getDocumentElement();
		if (root == null) {
			return null;
		}
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (is(n, "body") || is(n, "frameset")) {
				return (org.w3c.dom.Element) n;
			}
		}
		return null;
	}

	static boolean is(Node n, String name) {
		if (n == null || n.getNodeType() != Node.ELEMENT_NODE) {
			return false;
		}
		String local = n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
		return name.equalsIgnoreCase(local);
	}

	static List<org.w3c.dom.Element> options(org.w3c.dom.Element select) {
		List<org.w3c.dom.Element> l = new ArrayList<org.w3c.dom.Element>();
		org.w3c.dom.NodeList nl = select.getElementsByTagName("option");
		for (int i = 0; i < nl.getLength(); i++) {
			l.add((org.w3c.dom.Element) nl.item(i));
		}
		return l;
	}

	static boolean isText(Node n) {
		return n != null && (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE);
	}

	static String name(Node n) {
		String s = n.getLocalName();
		return (s != null ? s : n.getNodeName()).toLowerCase();
	}

	static boolean isAncestor(Node a, Node n) {
		for (Node p = n == null ? null : n.getParentNode(); p != null; p = p.getParentNode()) {
			if (p == a) {
				return true;
			}
		}
		return false;
	}

	// ================================================================ painting

	/** The paint primitives of the blocks in the clip; dx/dy move page coordinates to the target's. */
	static List<DrawQueueItem> items(EngineBrowser b, Layout l, Rectangle clip, int dx, int dy, SwingWindow window) {
		List<DrawQueueItem> items = new ArrayList<DrawQueueItem>();
		int selStart, selEnd;
		org.w3c.dom.Element focus;
		synchronized (b) {
			selStart = Math.min(b.selectionStart, b.selectionEnd);
			selEnd = Math.max(b.selectionStart, b.selectionEnd);
		}
		State st = state(b);
		focus = st.focus;
		synchronized (LOCK) {
			items(b, l, clip, dx, dy, window, items, selStart, selEnd, focus, st);
		}
		return items;
	}

	static void items(EngineBrowser b, Layout l, Rectangle clip, int dx, int dy, SwingWindow window, List<DrawQueueItem> items, int selStart, int selEnd, org.w3c.dom.Element focus, State st) {
		items.add(new DrawQueueItem.FillRect(clip.x, clip.y, clip.width, clip.height, Color.white));
		for (Block bl : l.blocks) {
			Rectangle r = new Rectangle(bl.bounds.x + dx, bl.bounds.y + dy, bl.bounds.width, bl.bounds.height);
			if (!r.intersects(clip) && !(r.width == 0 && clip.contains(r.x, r.y))) {
				continue;
			}
			int baseline = r.y + bl.ascent;
			if (bl.offsets != null) {
				if (selEnd > selStart) {
					int from = -1, to = -1;
					for (int i = 0; i < bl.offsets.length; i++) {
						if (bl.offsets[i] >= selStart && bl.offsets[i] < selEnd) {
							if (from < 0) {
								from = i;
							}
							to = i + 1;
						}
					}
					if (from >= 0) {
						int x1 = bl.xOf(from) + dx, x2 = bl.xOf(to) + dx;
						items.add(new DrawQueueItem.FillRect(x1, r.y, x2 - x1, r.height, SELECTION));
					}
				}
				items.add(new DrawQueueItem.Text(window, bl.text, r.x, baseline, bl.font, bl.color));
				if (bl.underline) {
					items.add(new DrawQueueItem.Line(r.x, baseline + 2, r.x + r.width, baseline + 2, bl.color));
				}
				continue;
			}
			String name = name(bl.element);
			String type = bl.element.getAttribute("type").toLowerCase();
			if (name.equals("li") || name.equals("hr")) {
				if (bl.text.length() == 0) {
					items.add(new DrawQueueItem.FillRect(r.x, r.y, r.width, r.height, bl.color));
				} else {
					items.add(new DrawQueueItem.Text(window, bl.text, r.x, baseline, bl.font, bl.color));
				}
				continue;
			}
			if (name.equals("img") && EnginePrint.madeImage(b, bl.element.getAttribute("src")) != null) {
				items.add(new DrawQueueItem.ImageItem(EnginePrint.madeImage(b, bl.element.getAttribute("src")), r.x, r.y, r.width, r.height));
				continue;
			}
			boolean button = name.equals("button") || (name.equals("input") && (type.equals("submit") || type.equals("button") || type.equals("reset")));
			if (name.equals("input") && (type.equals("checkbox") || type.equals("radio"))) {
				items.add(new DrawQueueItem.FillRect(r.x, r.y, r.width, r.height, Color.white));
				items.add(new DrawQueueItem.Rect(r.x, r.y, r.width - 1, r.height - 1, Color.darkGray));
				if (bl.element.hasAttribute("checked")) {
					items.add(new DrawQueueItem.FillRect(r.x + 3, r.y + 3, r.width - 6, r.height - 6, Color.black));
				}
				continue;
			}
			items.add(new DrawQueueItem.FillRect(r.x, r.y, r.width, r.height, button ? new Color(221, 221, 221) : Color.white));
			items.add(new DrawQueueItem.Rect(r.x, r.y, r.width - 1, r.height - 1, Color.gray));
			if (bl.element == focus && bl.element == st.selectedField && bl.text.length() > 0) {
				items.add(new DrawQueueItem.FillRect(r.x + 3, r.y + 3, r.width - 6, r.height - 6, SELECTION));
			}
			if (bl.text.length() > 0) {
				int tx = button ? r.x + (r.width - bl.metrics.MeasureString(bl.text)) / 2 : r.x + 4;
				int ty = name.equals("textarea") ? r.y + 3 + bl.ascent : r.y + (r.height - bl.metrics.GetMaxHeight()) / 2 + bl.ascent;
				if (name.equals("textarea")) {
					for (String line : bl.text.split("\n", -1)) {
						items.add(new DrawQueueItem.Text(window, line, tx, ty, bl.font, Color.black));
						ty += bl.metrics.GetMaxHeight();
					}
				} else {
					items.add(new DrawQueueItem.Text(window, bl.text, tx, ty, bl.font, Color.black));
				}
			}
			if (name.equals("select")) {
				int ax = r.x + r.width - 14, ay = r.y + r.height / 2 - 2;
				for (int k = 0; k < 4; k++) {
					items.add(new DrawQueueItem.Line(ax + k, ay + k, ax + 8 - k, ay + k, Color.black));
				}
			}
			if (bl.element == focus && st.focused && (name.equals("input") || name.equals("textarea"))) {
				items.add(new DrawQueueItem.Rect(r.x + 1, r.y + 1, r.width - 3, r.height - 3, SELECTION));
			}
		}
	}

	static void startSwingWindowPaintNow(int widgetPtr, int x, int y, int w, int h, Graphics g) {
		SwingWindow window = EngineBrowser.window(widgetPtr);
		if (window == null) {
			return;
		}
		Rectangle clip = new Rectangle(x, y, w, h);
		Popup p;
		synchronized (popups) {
			p = popups.get(window);
		}
		if (p != null) {
			for (DrawQueueItem item : p.items(clip)) {
				window.paintItem(item, g);
			}
			return;
		}
		EngineBrowser b = browserOf(window);
		if (b == null || window != b.view) {
			return;
		}
		Layout l = layout(b, 0);
		int dx, dy;
		synchronized (b) {
			dx = -b.scrollX;
			dy = -b.scrollY;
		}
		for (DrawQueueItem item : items(b, l, clip, dx, dy, window)) {
			window.paintItem(item, g);
		}
	}

	/** the browser whose view or root widget is w */
	/** the browser whose root or page widget has this pointer, or null */
	static EngineBrowser browserOf(int widgetPtr) {
		SwingWindow w = EngineBrowser.window(widgetPtr);
		return w == null ? null : browserOf(w);
	}

	static EngineBrowser browserOf(SwingWindow w) {
		synchronized (EngineBrowser.browsers) {
			for (EngineBrowser b : EngineBrowser.browsers.values()) {
				if (b.view == w || b.root == w) {
					return b;
				}
			}
		}
		return null;
	}

	// ================================================================ per-browser view state

	static class State {
		/** the focused form control */
		org.w3c.dom.Element focus;
		/** the text field whose whole text is selected (select all in it); typing replaces that text */
		org.w3c.dom.Element selectedField;
		/** the view has the keyboard focus */
		boolean focused;
		int cursor = 0;
		String tip;
		/** the resolved URL of the link under the mouse, "" when none */
		String link = "";
		org.w3c.dom.Element pressed;
		boolean dragging;
		int pressX, pressY;
	}

	static final Map<EngineBrowser, State> states = new IdentityHashMap<EngineBrowser, State>();

	static State state(EngineBrowser b) {
		synchronized (states) {
			State s = states.get(b);
			if (s == null) {
				s = new State();
				states.put(b, s);
			}
			return s;
		}
	}

	/** Called by EngineBrowser on the engine thread after a new page became the browser's page. */
	static void pageLoaded(EngineBrowser b) {
		State s = state(b);
		s.focus = null;
		s.pressed = null;
		s.tip = null;
		closePopups(b);
		repaint(b);
	}

	static int createOSXPluginPort() {
		return 0;
	}

	static void setRenderingOptimizations(int ptr, boolean windowlessFlashSmoothScrolling) {
		// the stand-in paints no windowless plug-ins: nothing scrolls differently
	}

	// ================================================================ hit tests

	/** widget coordinates of a point in the canvas's coordinates */
	static Point toWidget(EngineBrowser b, SwingWindow w, int x, int y) {
		Point p = new Point(x, y);
		for (java.awt.Component c = w; c != null && c != b.canvas; c = c.getParent()) {
			p.x -= c.getX();
			p.y -= c.getY();
		}
		return p;
	}

	static IElement browserElementFromPoint(int ptr, int widgetPtr, int x, int y, Object lock, boolean edt) {
		EngineBrowser b = EngineBrowser.get(ptr);
		SwingWindow w = EngineBrowser.window(widgetPtr);
		if (b == null || w == null) {
			return null;
		}
		if (w == b.root) {
			w = b.view;
		}
		Point p = toWidget(b, w, x, y);
		org.w3c.dom.Element e = elementAt(b, p.x, p.y);
		return e == null ? null : wrap(b, e);
	}

	/** the element under a point of the view (view coordinates): the block's element, else the body */
	static org.w3c.dom.Element elementAt(EngineBrowser b, int x, int y) {
		Layout l = layout(b, 0);
		int sx, sy;
		org.w3c.dom.Document d;
		synchronized (b) {
			sx = b.scrollX;
			sy = b.scrollY;
			d = b.dom;
		}
		Block bl = l.blockAt(x + sx, y + sy);
		if (bl != null) {
			return bl.element;
		}
		return body(d);
	}

	static Element wrap(EngineBrowser b, Node n) {
		return new Element(EngineBrowser.handleOf(n), b.canvas, b.canvas.controls);
	}

	/** the node nodePtr names when it is the page of b or in it, else null */
	static Node pageNode(EngineBrowser b, int nodePtr) {
		Object o = EngineBrowser.objectOf(nodePtr);
		return b != null && o instanceof Node && (o == b.dom || ((Node) o).getOwnerDocument() == b.dom) ? (Node) o : null;
	}

	static Rectangle getNodeBounds(int ptr, int nodePtr, Object lock, boolean edt) {
		EngineBrowser b = EngineBrowser.get(ptr);
		Node n = pageNode(b, nodePtr);
		if (n == null) {
			return null;
		}
		Layout l = layout(b, 0);
		if (n == b.dom || is(n, "html") || is(n, "body")) {
			return new Rectangle(0, 0, l.width, l.height);
		}
		Rectangle r = l.bounds(n);
		return r == null ? new Rectangle(0, 0, 0, 0) : r;
	}

	static SwingWindow getSwingWindowForNode(int ptr, int nodePtr, Object lock, boolean edt) {
		EngineBrowser b = EngineBrowser.get(ptr);
		return pageNode(b, nodePtr) == null ? null : b.view;
	}

	// ================================================================ transferables (drag and drop)

	static String[] swingTransferableGetFlavours(int id) {
		return null;
	}

	static boolean swingTransferableIsFlavourSupported(int id, String humanPresentableName) {
		return false;
	}

	static Object swingTransferableGetData(int id, String humanPresentableName, Object lock, boolean edt) {
		return null;
	}

	// ================================================================ input

	static void swingWindowMouseEvent(final int widgetPtr, final int type, final int x, final int y, final int modifiersEx, final int clickCount, final int button) {
		final SwingWindow w = EngineBrowser.window(widgetPtr);
		if (w == null) {
			return;
		}
		Popup p;
		synchronized (popups) {
			p = popups.get(w);
		}
		if (p != null) {
			if (type == SwingWindow.MOUSE_RELEASED_EVENT) {
				final Popup pp = p;
				EngineBrowser.runOnEngine(new Runnable() {
					public void run() {
						pp.choose(y);
					}
				});
			}
			return;
		}
		final EngineBrowser b = browserOf(w);
		if (b == null) {
			return;
		}
		EngineBrowser.runOnEngine(new Runnable() {
			public void run() {
				mouse(b, w, type, x, y, modifiersEx, clickCount, button);
			}
		});
	}

	static void mouse(final EngineBrowser b, final SwingWindow w, int type, final int x, final int y, int mods, int clickCount, int button) {
		final MozillaBrowserCanvas canvas = b.canvas;
		State st = state(b);
		org.w3c.dom.Element target = elementAt(b, x, y);
		if (type == SwingWindow.MOUSE_PRESSED_EVENT) {
			final com.melralix.swing.event.MouseEvent down = new com.melralix.swing.event.MouseEvent(canvas, java.awt.event.MouseEvent.MOUSE_PRESSED, mods, x, y, clickCount, button);
			b.post(new Runnable() {
				public void run() {
					canvas.domMouseDownPropogator(down);
				}
			});
			closePopups(b);
			if (button == java.awt.event.MouseEvent.BUTTON3) {
				contextMenu(b, w, target, x, y);
				st.pressed = null;
				return;
			}
			if (button != java.awt.event.MouseEvent.BUTTON1) {
				return;
			}
			st.pressed = target;
			st.pressX = x;
			st.pressY = y;
			st.dragging = false;
			int off = offsetAt(b, x, y);
			synchronized (b) {
				b.selectionStart = b.selectionEnd = Math.max(0, off);
				st.selectedField = null;
			}
			if (st.focus != target) {
				st.focus = isField(target) ? target : null;
				repaint(b);
			}
			if (!st.focused) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						w.requestFocus();
					}
				});
			}
		} else if (type == SwingWindow.MOUSE_RELEASED_EVENT) {
			final com.melralix.swing.event.MouseEvent up = new com.melralix.swing.event.MouseEvent(canvas, java.awt.event.MouseEvent.MOUSE_RELEASED, mods, x, y, clickCount, button);
			b.post(new Runnable() {
				public void run() {
					canvas.domMouseUpPropogator(up);
				}
			});
			if (button != java.awt.event.MouseEvent.BUTTON1 || st.pressed == null || st.pressed != target || st.dragging) {
				st.pressed = null;
				return;
			}
			st.pressed = null;
			final com.melralix.swing.event.MouseEvent click = new com.melralix.swing.event.MouseEvent(canvas, java.awt.event.MouseEvent.MOUSE_CLICKED, mods, x, y, clickCount, button);
			final boolean dbl = clickCount == 2;
			b.post(new Runnable() {
				public void run() {
					canvas.domClickPropogator(click);
					if (dbl) {
						canvas.domDblClickPropogator(click);
					}
				}
			});
			activate(b, w, target, x, y);
		} else if (type == SwingWindow.MOUSE_DRAGGED_EVENT) {
			move(b, canvas, mods, x, y, clickCount, button);
			if (st.pressed != null && (Math.abs(x - st.pressX) > 3 || Math.abs(y - st.pressY) > 3)) {
				st.dragging = true;
			}
			int off = offsetAt(b, x, y);
			if (off >= 0) {
				synchronized (b) {
					b.selectionEnd = off;
				}
				repaint(b);
			}
		} else if (type == SwingWindow.MOUSE_MOVED_EVENT) {
			move(b, canvas, mods, x, y, clickCount, button);
			hover(b, w, target, x, y);
		} else if (type == SwingWindow.MOUSE_EXITED_EVENT) {
			hover(b, w, null, x, y);
		}
	}

	static void move(EngineBrowser b, final MozillaBrowserCanvas canvas, int mods, int x, int y, int clickCount, int button) {
		final com.melralix.swing.event.MouseEvent mv = new com.melralix.swing.event.MouseEvent(canvas, java.awt.event.MouseEvent.MOUSE_MOVED, mods, x, y, clickCount, button);
		b.post(new Runnable() {
			public void run() {
				canvas.domMouseMovePropogator(mv);
			}
		});
	}

	/** the body text offset at a view point (the nearest char of the text block there), or -1 */
	static int offsetAt(EngineBrowser b, int x, int y) {
		Layout l = layout(b, 0);
		int sx, sy;
		synchronized (b) {
			sx = b.scrollX;
			sy = b.scrollY;
		}
		Block bl = l.blockAt(x + sx, y + sy);
		if (bl == null || bl.offsets == null) {
			return -1;
		}
		int i = bl.indexAt(x + sx);
		if (i >= bl.offsets.length) {
			return bl.offsets[bl.offsets.length - 1] + 1;
		}
		return bl.offsets[i];
	}

	/** the cursor, the link change and the tool tip follow the element under the mouse */
	static void hover(final EngineBrowser b, final SwingWindow w, org.w3c.dom.Element target, final int x, final int y) {
		State st = state(b);
		int cursor = 0;
		org.w3c.dom.Element a = link(target);
		if (a != null) {
			cursor = 3;
		} else if (isField(target) && !is(target, "select")) {
			cursor = 2;
		}
		if (cursor != st.cursor) {
			st.cursor = cursor;
			w.SetMozillaCursor(cursor);
		}
		String href = a == null ? "" : resolve(b, a.getAttribute("href"));
		if (!href.equals(st.link)) {
			st.link = href;
			final com.melralix.swing.event.BrowserEvent e = new com.melralix.swing.event.BrowserEvent(b.canvas);
			e.setLink(href);
			b.post(new Runnable() {
				public void run() {
					b.canvas.fireLinkChange(e);
				}
			});
		}
		String tip = null;
		for (Node n = target; n instanceof org.w3c.dom.Element; n = n.getParentNode()) {
			if (((org.w3c.dom.Element) n).hasAttribute("title")) {
				tip = ((org.w3c.dom.Element) n).getAttribute("title");
				break;
			}
		}
		if (tip == null ? st.tip == null : tip.equals(st.tip)) {
			return;
		}
		final boolean hadTip = st.tip != null;
		st.tip = tip;
		final String text = tip;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (hadTip) {
					b.canvas.hideToolTip();
				}
				if (text != null && text.length() > 0 && w.isShowing()) {
					Point p = SwingUtilities.convertPoint(w, x, y, b.canvas);
					b.canvas.showToolTip(p.x, p.y, text);
				}
			}
		});
	}

	/** the link (a or area with href) the element is in, or null */
	static org.w3c.dom.Element link(Node n) {
		for (; n instanceof org.w3c.dom.Element; n = n.getParentNode()) {
			if ((is(n, "a") || is(n, "area")) && ((org.w3c.dom.Element) n).hasAttribute("href")) {
				return (org.w3c.dom.Element) n;
			}
		}
		return null;
	}

	static boolean isField(org.w3c.dom.Element e) {
		if (e == null) {
			return false;
		}
		if (is(e, "textarea") || is(e, "select")) {
			return true;
		}
		if (!is(e, "input")) {
			return false;
		}
		String t = e.getAttribute("type").toLowerCase();
		return t.length() == 0 || t.equals("text") || t.equals("password") || t.equals("search") || t.equals("email") || t.equals("url") || t.equals("tel") || t.equals("number");
	}

	/** href as an absolute URL against the page's address */
	static String resolve(EngineBrowser b, String href) {
		try {
			return new URL(new URL(b.url), href).toString();
		} catch (Exception e) {
			return href;
		}
	}

	/** what a click on the element does: links navigate, form controls change and report it */
	static void activate(EngineBrowser b, SwingWindow w, org.w3c.dom.Element target, int x, int y) {
		if (target == null) {
			return;
		}
		String onclick = target.getAttribute("onclick");
		if (onclick.length() > 0) {
			NativeMozillaLibrary.executeScript(b.ptr, onclick);
		}
		String type = target.getAttribute("type").toLowerCase();
		if (is(target, "input") && type.equals("checkbox")) {
			boolean on = !target.hasAttribute("checked");
			if (on) {
				target.setAttribute("checked", "");
			} else {
				target.removeAttribute("checked");
			}
			domEvent(b, target, on ? 0 : 1);
			repaint(b);
			return;
		}
		if (is(target, "input") && type.equals("radio")) {
			Node scope = target.getOwnerDocument().getDocumentElement();
			for (Node p = target.getParentNode(); p != null; p = p.getParentNode()) {
				if (is(p, "form")) {
					scope = p;
					break;
				}
			}
			org.w3c.dom.NodeList inputs = ((org.w3c.dom.Element) scope).getElementsByTagName("input");
			for (int i = 0; i < inputs.getLength(); i++) {
				org.w3c.dom.Element r = (org.w3c.dom.Element) inputs.item(i);
				if (r != target && "radio".equalsIgnoreCase(r.getAttribute("type")) && r.getAttribute("name").equals(target.getAttribute("name"))) {
					r.removeAttribute("checked");
				}
			}
			target.setAttribute("checked", "");
			domEvent(b, target, 2);
			repaint(b);
			return;
		}
		if (is(target, "button") || (is(target, "input") && (type.equals("submit") || type.equals("button") || type.equals("reset") || type.equals("image")))) {
			domEvent(b, target, 4);
			String kind = is(target, "button") && !target.hasAttribute("type") ? "submit" : type;
			if (kind.equals("submit") || kind.equals("image")) {
				submit(b, target);
			}
			return;
		}
		if (is(target, "select")) {
			openPopup(b, w, target);
			return;
		}
		org.w3c.dom.Element a = link(target);
		if (a == null) {
			return;
		}
		String href = a.getAttribute("href").trim();
		if (href.toLowerCase().startsWith("javascript:")) {
			NativeMozillaLibrary.executeScript(b.ptr, href.substring(11));
		} else if ("_blank".equalsIgnoreCase(a.getAttribute("target"))) {
			EngineScript.openPopup(b, resolve(b, href));
		} else {
			NativeMozillaLibrary.loadURL(b.ptr, resolve(b, href));
		}
	}

	/** kind 0 checked, 1 unchecked, 2 radio selected, 3 text changed, 4 button clicked */
	static void domEvent(EngineBrowser b, org.w3c.dom.Element target, final int kind) {
		final MozillaBrowserCanvas canvas = b.canvas;
		final DOMEvent e = new DOMEvent(canvas);
		e.setTargetElement(wrap(b, target));
		b.post(new Runnable() {
			public void run() {
				switch (kind) {
				case 0:
					canvas.fireCheckBoxChecked(e);
					break;
				case 1:
					canvas.fireCheckBoxUnchecked(e);
					break;
				case 2:
					canvas.fireRadioSelected(e);
					break;
				case 3:
					canvas.fireInputTextChanged(e);
					break;
				default:
					canvas.fireButtonClicked(e);
				}
			}
		});
	}

	/** submits the form of a submit control: its named fields, by GET or POST */
	static void submit(EngineBrowser b, org.w3c.dom.Element control) {
		org.w3c.dom.Element form = null;
		for (Node p = control.getParentNode(); p != null; p = p.getParentNode()) {
			if (is(p, "form")) {
				form = (org.w3c.dom.Element) p;
				break;
			}
		}
		if (form == null) {
			return;
		}
		StringBuilder q = new StringBuilder();
		org.w3c.dom.NodeList all = form.getElementsByTagName("*");
		for (int i = 0; i < all.getLength(); i++) {
			org.w3c.dom.Element f = (org.w3c.dom.Element) all.item(i);
			String n = f.getAttribute("name");
			if (n.length() == 0 || f.hasAttribute("disabled")) {
				continue;
			}
			String t = f.getAttribute("type").toLowerCase();
			boolean field = is(f, "textarea") || is(f, "select") || (is(f, "input") && !t.equals("submit") && !t.equals("button") && !t.equals("reset") && !t.equals("image"));
			if (f == control && (is(f, "button") || is(f, "input"))) {
				field = true;
			}
			if (!field || ((t.equals("checkbox") || t.equals("radio")) && !f.hasAttribute("checked"))) {
				continue;
			}
			String v = EngineDomDoc.value(f);
			if ((t.equals("checkbox") || t.equals("radio")) && !f.hasAttribute("value")) {
				v = "on";
			}
			if (q.length() > 0) {
				q.append('&');
			}
			q.append(URLEncoder.encode(n, StandardCharsets.UTF_8)).append('=').append(URLEncoder.encode(v == null ? "" : v, StandardCharsets.UTF_8));
		}
		String action = resolve(b, form.getAttribute("action").length() == 0 ? b.url : form.getAttribute("action"));
		if ("post".equalsIgnoreCase(form.getAttribute("method"))) {
			NativeMozillaLibrary.loadURLWithPost(b.ptr, 0, action, q.toString().getBytes(StandardCharsets.UTF_8), null, "Content-Type: application/x-www-form-urlencoded");
		} else {
			int hash = action.indexOf('#');
			if (hash >= 0) {
				action = action.substring(0, hash);
			}
			int qm = action.indexOf('?');
			NativeMozillaLibrary.loadURL(b.ptr, (qm >= 0 ? action.substring(0, qm) : action) + "?" + q);
		}
	}

	/** the context flags of the element under the mouse, then the canvas's menu (on the Swing thread) */
	static void contextMenu(final EngineBrowser b, SwingWindow w, org.w3c.dom.Element target, final int x, final int y) {
		if (target == null) {
			return;
		}
		int ctx = 0;
		org.w3c.dom.Element a = link(target);
		if (a != null) {
			ctx |= MozillaBrowserCanvas.CONTEXT_LINK;
		}
		if (is(target, "img") || (is(target, "input") && "image".equalsIgnoreCase(target.getAttribute("type")))) {
			ctx |= MozillaBrowserCanvas.CONTEXT_IMAGE;
		}
		if (isField(target) && !is(target, "select")) {
			ctx |= MozillaBrowserCanvas.CONTEXT_INPUT;
		}
		if (ctx == 0) {
			ctx = MozillaBrowserCanvas.CONTEXT_DOCUMENT;
			if (offsetAt(b, x, y) >= 0) {
				ctx |= MozillaBrowserCanvas.CONTEXT_TEXT;
			}
		}
		final com.melralix.swing.dom.w3c.Node node = (com.melralix.swing.dom.w3c.Node) EngineW3C.wrap(target);
		final int flags = ctx;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				b.canvas.showContextMenu(node, flags, x, y);
			}
		});
	}

	static void swingWindowScrollEvent(int widgetPtr, final int type, int x, int y, int z, int clickCount, final int deltaX, final int deltaY) {
		final EngineBrowser b = browserOf(widgetPtr);
		if (b == null) {
			return;
		}
		EngineBrowser.runOnEngine(new Runnable() {
			public void run() {
				int line = metrics("Serif", false, false, BASE_SIZE).GetMaxHeight();
				int dx = type == 2 ? deltaX * viewWidth(b) : deltaX * line;
				int dy = type == 2 ? deltaY * viewHeight(b) : deltaY * line;
				scrollBy(b, dx, dy);
			}
		});
	}

	/** scrolls the view within the page; listeners hear of a change */
	static void scrollBy(EngineBrowser b, int dx, int dy) {
		int x, y;
		synchronized (b) {
			x = b.scrollX;
			y = b.scrollY;
		}
		EngineEdit.scrollTo(b.ptr, x + dx, y + dy);
	}

	static void swingWindowKeyEvent(int widgetPtr, final int type, final int keyCode, final int keyChar, final int modifiersEx) {
		final EngineBrowser b = browserOf(widgetPtr);
		if (b == null) {
			return;
		}
		EngineBrowser.runOnEngine(new Runnable() {
			public void run() {
				key(b, type, keyCode, (char) keyChar, modifiersEx);
			}
		});
	}

	static void key(final EngineBrowser b, int type, int keyCode, char keyChar, int mods) {
		int domType = type == SwingWindow.KEY_PRESSED_EVENT ? KeysEvents.DOMKEYDOWN : type == SwingWindow.KEY_RELEASED_EVENT ? KeysEvents.DOMKEYUP : KeysEvents.DOMKEYPRESS;
		b.post(new KeysEvents(b.canvas, domType, mods, keyCode, keyChar));
		State st = state(b);
		boolean ctrl = (mods & (InputEvent.CTRL_DOWN_MASK | InputEvent.META_DOWN_MASK | InputEvent.ALT_DOWN_MASK)) != 0;
		if (type == SwingWindow.KEY_PRESSED_EVENT) {
			if (keyCode == KeyEvent.VK_TAB) {
				tab(b, (mods & InputEvent.SHIFT_DOWN_MASK) != 0);
				return;
			}
			org.w3c.dom.Element f = st.focus;
			if (keyCode == KeyEvent.VK_BACK_SPACE && f != null && !is(f, "select")) {
				String v = EngineDomDoc.value(f);
				if (v != null && v.length() > 0) {
					EngineDomDoc.setValue(f, st.selectedField == f ? "" : v.substring(0, v.length() - 1));
					st.selectedField = null;
					domEvent(b, f, 3);
					repaint(b);
				}
				return;
			}
			if (keyCode == KeyEvent.VK_ENTER && f != null && is(f, "input")) {
				submit(b, f);
				return;
			}
			if (f != null) {
				return;
			}
			int vh = viewHeight(b), line = metrics("Serif", false, false, BASE_SIZE).GetMaxHeight();
			switch (keyCode) {
			case KeyEvent.VK_PAGE_DOWN:
			case KeyEvent.VK_SPACE:
				scrollBy(b, 0, vh - line);
				break;
			case KeyEvent.VK_PAGE_UP:
				scrollBy(b, 0, line - vh);
				break;
			case KeyEvent.VK_DOWN:
				scrollBy(b, 0, line);
				break;
			case KeyEvent.VK_UP:
				scrollBy(b, 0, -line);
				break;
			case KeyEvent.VK_RIGHT:
				scrollBy(b, line, 0);
				break;
			case KeyEvent.VK_LEFT:
				scrollBy(b, -line, 0);
				break;
			case KeyEvent.VK_HOME:
				scrollBy(b, -1 << 24, -1 << 24);
				break;
			case KeyEvent.VK_END:
				scrollBy(b, 0, 1 << 24);
				break;
			default:
			}
			return;
		}
		if (type == SwingWindow.KEY_TYPED_EVENT && !ctrl && keyChar >= ' ' && keyChar != KeyEvent.CHAR_UNDEFINED && keyChar != 127) {
			org.w3c.dom.Element f = st.focus;
			if (f != null && !is(f, "select")) {
				String v = EngineDomDoc.value(f);
				EngineDomDoc.setValue(f, (v == null || st.selectedField == f ? "" : v) + keyChar);
				st.selectedField = null;
				domEvent(b, f, 3);
				repaint(b);
			}
		}
	}

	/** Tab moves through the page's form controls and links; past the last one the focus leaves the page */
	static void tab(final EngineBrowser b, final boolean back) {
		State st = state(b);
		List<org.w3c.dom.Element> order = new ArrayList<org.w3c.dom.Element>();
		Layout l = layout(b, 0);
		for (Block bl : l.blocks) {
			org.w3c.dom.Element e = bl.element;
			if (bl.offsets == null && bl.node == e && (is(e, "input") || is(e, "textarea") || is(e, "select") || is(e, "button"))) {
				if (!order.contains(e)) {
					order.add(e);
				}
			}
		}
		int i = st.focus == null ? (back ? order.size() : -1) : order.indexOf(st.focus);
		i += back ? -1 : 1;
		if (i >= 0 && i < order.size()) {
			st.focus = order.get(i);
			repaint(b);
			return;
		}
		st.focus = null;
		repaint(b);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (back) {
					b.canvas.focusPreviousSwingComponent();
				} else {
					b.canvas.focusNextSwingComponent();
				}
			}
		});
	}

	static void swingWindowFocusEvent(int widgetPtr, boolean gained) {
		EngineBrowser b = browserOf(widgetPtr);
		if (b == null) {
			return;
		}
		state(b).focused = gained;
		repaint(b);
	}

	static void swingWindowResize(int widgetPtr, int x, int y, int w, int h) {
		EngineBrowser b = browserOf(widgetPtr);
		if (b != null) {
			// the page is laid out again at the new width when it paints
			closePopups(b);
			repaint(b);
		}
	}

	static void setPluginSize(int widgetPtr, int clipX, int clipY, int clipW, int clipH, int x, int y, int w, int h) {
		// the stand-in runs no native plug-ins: the port's Swing bounds are all there is
	}

	static void swingWindowClick(int widgetPtr, final int x, final int y) {
		final SwingWindow w = EngineBrowser.window(widgetPtr);
		final EngineBrowser b = w == null ? null : browserOf(w);
		if (b == null) {
			return;
		}
		EngineBrowser.runOnEngine(new Runnable() {
			public void run() {
				mouse(b, w, SwingWindow.MOUSE_PRESSED_EVENT, x, y, InputEvent.BUTTON1_DOWN_MASK, 1, java.awt.event.MouseEvent.BUTTON1);
				mouse(b, w, SwingWindow.MOUSE_RELEASED_EVENT, x, y, 0, 1, java.awt.event.MouseEvent.BUTTON1);
			}
		});
	}

	static void swingWindowPluginManage(int widgetPtr, boolean detach, java.awt.Component pluginPort) {
		// the stand-in's plug-ins are Java applets, which live in the port itself
	}

	/** the number of the given plug-in ports whose widget still exists */
	static int shutdownPlugins(int[] ports) {
		int n = 0;
		for (int p : ports) {
			if (EngineBrowser.window(p) != null) {
				n++;
			}
		}
		return n;
	}

	// ================================================================ drop-down popups (kind 2 widgets)

	static final Map<SwingWindow, Popup> popups = new IdentityHashMap<SwingWindow, Popup>();

	static class Popup {
		EngineBrowser browser;
		SwingWindow window;
		org.w3c.dom.Element select;
		List<org.w3c.dom.Element> options;
		SwingFontMetrics fm;
		int row;

		List<DrawQueueItem> items(Rectangle clip) {
			List<DrawQueueItem> l = new ArrayList<DrawQueueItem>();
			l.add(new DrawQueueItem.FillRect(clip.x, clip.y, clip.width, clip.height, Color.white));
			String chosen = EngineDomDoc.value(select);
			for (int i = 0; i < options.size(); i++) {
				org.w3c.dom.Element o = options.get(i);
				String t = o.getTextContent().trim();
				if ((o.hasAttribute("value") ? o.getAttribute("value") : t).equals(chosen)) {
					l.add(new DrawQueueItem.FillRect(0, i * row, window.getWidth(), row, SELECTION));
				}
				l.add(new DrawQueueItem.Text(window, t, 4, i * row + 1 + fm.GetMaxAscent(), fm.getFont(), Color.black));
			}
			l.add(new DrawQueueItem.Rect(0, 0, window.getWidth() - 1, window.getHeight() - 1, Color.darkGray));
			return l;
		}

		/** a click at y in the popup: that option becomes the select's value, and the popup closes */
		void choose(int y) {
			int i = y / row;
			if (i >= 0 && i < options.size()) {
				org.w3c.dom.Element o = options.get(i);
				String v = o.hasAttribute("value") ? o.getAttribute("value") : o.getTextContent().trim();
				if (!v.equals(EngineDomDoc.value(select))) {
					EngineDomDoc.setValue(select, v);
					domEvent(browser, select, 3);
				}
			}
			closePopups(browser);
			repaint(browser);
		}
	}

	/** opens the drop-down list of a select element below it: a popup widget (kind 2) */
	static void openPopup(EngineBrowser b, SwingWindow w, org.w3c.dom.Element select) {
		closePopups(b);
		Layout l = layout(b, 0);
		Rectangle r = l.bounds(select);
		List<org.w3c.dom.Element> options = options(select);
		if (r == null || options.isEmpty()) {
			return;
		}
		final Popup p = new Popup();
		p.browser = b;
		p.select = select;
		p.options = options;
		synchronized (LOCK) {
			p.fm = metrics("SansSerif", false, false, Math.max(1, Math.round(13 * b.textZoom)));
		}
		p.row = p.fm.GetMaxHeight() + 2;
		int sx, sy;
		synchronized (b) {
			sx = b.scrollX;
			sy = b.scrollY;
		}
		final Rectangle pr = new Rectangle(r.x - sx, r.y + r.height - sy, Math.max(r.width, 40), p.row * options.size() + 2);
		p.window = b.createWindow(null, new Rectangle(pr), 2, w);
		synchronized (popups) {
			popups.put(p.window, p);
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				p.window.Resize(pr.x, pr.y, pr.width, pr.height, true);
				p.window.Show(true);
			}
		});
	}

	/** closes the browser's drop-down popups */
	static void closePopups(EngineBrowser b) {
		final List<SwingWindow> gone = new ArrayList<SwingWindow>();
		synchronized (popups) {
			for (Popup p : new ArrayList<Popup>(popups.values())) {
				if (p.browser == b) {
					popups.remove(p.window);
					gone.add(p.window);
				}
			}
		}
		if (gone.isEmpty()) {
			return;
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				for (SwingWindow w : gone) {
					w.Show(false);
					EngineBrowser.release(w.getNativePointer());
					w.Destroy();
				}
			}
		});
	}

	/** the open drop-down popup widget of b, or null (for tests and other areas) */
	static SwingWindow popupOf(EngineBrowser b) {
		synchronized (popups) {
			for (Popup p : popups.values()) {
				if (p.browser == b) {
					return p.window;
				}
			}
		}
		return null;
	}
}
