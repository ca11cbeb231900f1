// Stand-in for the native engine: editing and viewing a page (selection, cut/copy/paste through the
// system clipboard, insertHTML, edit mode, keys sent to the focused field, find in page, text zoom,
// scroll bars, scrolling and the widget's size).
package com.melralix.server;

import com.melralix.server.swing.SwingWindow;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.helper.W3CDom;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

class EngineEdit {

	/** the room a shown scroll bar takes from the view */
	static final int BAR = 16;
	/** the text zoom steps */
	static final float[] ZOOM = { 0.3f, 0.5f, 0.67f, 0.8f, 0.9f, 1f, 1.1f, 1.2f, 1.33f, 1.5f, 1.7f, 2f, 2.4f, 3f };

	/** per browser handle: the scroll bars' visibility, the widget's requested size, its minimum width */
	static final Map<Integer, Boolean> scrollBars = new HashMap<Integer, Boolean>();
	static final Map<Integer, Dimension> requested = new HashMap<Integer, Dimension>();
	static final Map<Integer, Integer> minimumWidth = new HashMap<Integer, Integer>();

	// ================================================================ scroll bars

	/**
	 * The page's scroll metrics: total width, height, visible width, height, x, y (positions kept in range)
	 * and the width the page is laid out at: the view's, less a shown vertical bar, or the widget's requested
	 * or minimum width if that is more.
	 */
	static int[] metrics(EngineBrowser b) {
		int viewW = EngineView.viewWidth(b), viewH = EngineView.viewHeight(b);
		Dimension min;
		int minW;
		boolean show;
		synchronized (EngineEdit.class) {
			min = requested.get(b.ptr);
			minW = minimumWidth.getOrDefault(b.ptr, 0);
			show = !Boolean.FALSE.equals(scrollBars.get(b.ptr));
		}
		minW = Math.max(min == null ? 0 : min.width, minW);
		int minH = min == null ? 0 : min.height;
		int layoutW = Math.max(viewW, minW);
		Dimension page = EngineView.pageSize(b, layoutW);
		boolean vbar = show && Math.max(page.height, minH) > viewH;
		if (vbar && viewW >= minW) {
			layoutW = viewW - BAR;
			page = EngineView.pageSize(b, layoutW);
		}
		int totalW = Math.max(layoutW, page.width);
		int totalH = Math.max(page.height, minH);
		boolean hbar = show && totalW > viewW - (vbar ? BAR : 0);
		vbar = vbar || show && totalH > viewH - (hbar ? BAR : 0);
		int curW = Math.max(0, viewW - (vbar ? BAR : 0));
		int curH = Math.max(0, viewH - (hbar ? BAR : 0));
		totalW = Math.max(totalW, curW);
		totalH = Math.max(totalH, curH);
		synchronized (b) {
			b.scrollX = Math.max(0, Math.min(b.scrollX, totalW - curW));
			b.scrollY = Math.max(0, Math.min(b.scrollY, totalH - curH));
			return new int[] { totalW, totalH, curW, curH, b.scrollX, b.scrollY, layoutW };
		}
	}

	static int metric(int ptr, int i) {
		EngineBrowser b = EngineBrowser.get(ptr);
		return b == null ? 0 : metrics(b)[i];
	}

	static int getScrollBarTotalHeight(int ptr, Object lock, boolean edt) {
		return metric(ptr, 1);
	}
	static int getScrollBarCurrentHeight(int ptr, Object lock, boolean edt) {
		return metric(ptr, 3);
	}
	static int getScrollBarYPos(int ptr, Object lock, boolean edt) {
		return metric(ptr, 5);
	}
	static int getScrollBarTotalWidth(int ptr, Object lock, boolean edt) {
		return metric(ptr, 0);
	}
	static int getScrollBarCurrentWidth(int ptr, Object lock, boolean edt) {
		return metric(ptr, 2);
	}
	static int getScrollBarXPos(int ptr, Object lock, boolean edt) {
		return metric(ptr, 4);
	}

	static void scrollToX(int ptr, int x) {
		scrollTo(ptr, x, KEEP);
	}

	static void scrollToY(int ptr, int y) {
		scrollTo(ptr, KEEP, y);
	}

	static final int KEEP = Integer.MIN_VALUE;

	/** Scrolls to x and y (KEEP keeps the position) within the page; a change is told to the listeners and repainted. */
	static void scrollTo(int ptr, int x, int y) {
		EngineBrowser b = EngineBrowser.get(ptr);
		if (b == null) {
			return;
		}
		int oldX, oldY;
		synchronized (b) {
			oldX = b.scrollX;
			oldY = b.scrollY;
			if (x != KEEP) {
				b.scrollX = x;
			}
			if (y != KEEP) {
				b.scrollY = y;
			}
		}
		int[] m = metrics(b);
		if (m[4] == oldX && m[5] == oldY) {
			return;
		}
		EngineDomDoc.scrollPositionChanged(ptr, m[4], m[5]);
		EngineView.repaint(b);
	}

	static void showScrollBars(int ptr, boolean show) {
		EngineBrowser b = EngineBrowser.get(ptr);
		if (b == null) {
			return;
		}
		synchronized (EngineEdit.class) {
			scrollBars.put(ptr, show);
		}
		EngineView.repaint(b);
	}

	/**
	 * The size the widget requests: the page is laid out at least this wide and this high. A height of 1
	 * (setMinimumWidth) sets the minimum width alone, which the canvas's later sizes leave in place.
	 */
	static void setSize(int ptr, int width, int height) {
		EngineBrowser b = EngineBrowser.get(ptr);
		if (b == null) {
			return;
		}
		synchronized (EngineEdit.class) {
			if (height == 1) {
				minimumWidth.put(ptr, Math.max(0, width));
			} else {
				requested.put(ptr, new Dimension(Math.max(0, width), Math.max(0, height)));
			}
		}
		EngineView.repaint(b);
	}

	/** One step larger (direction 1) or smaller (0 or less) text. */
	static void textZoom(int ptr, int direction) {
		EngineBrowser b = EngineBrowser.get(ptr);
		if (b == null) {
			return;
		}
		synchronized (b) {
			int i = 0;
			while (i < ZOOM.length - 1 && ZOOM[i] < b.textZoom - 0.001f) {
				i++;
			}
			if (direction > 0) {
				b.textZoom = ZOOM[ZOOM[i] > b.textZoom + 0.001f ? i : Math.min(i + 1, ZOOM.length - 1)];
			} else {
				b.textZoom = ZOOM[Math.max(i - 1, 0)];
			}
		}
		metrics(b);
		EngineView.repaint(b);
	}

	// ================================================================ selection and find

	/** The text nodes of the page's body in document order, without script and style text. */
	static List<Text> texts(EngineBrowser b) {
		List<Text> list = new ArrayList<Text>();
		Element body = EngineView.body(b.dom);
		if (body != null) {
			texts(body, list);
		}
		return list;
	}

	static void texts(Node n, List<Text> list) {
		for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
			if (c instanceof Text) {
				list.add((Text) c);
			} else if (c.getNodeType() == Node.ELEMENT_NODE && !EngineView.is(c, "script") && !EngineView.is(c, "style")) {
				texts(c, list);
			}
		}
	}

	static String pageText(List<Text> texts) {
		StringBuilder sb = new StringBuilder();
		for (Text t : texts) {
			sb.append(t.getData());
		}
		return sb.toString();
	}

	/** Selects the focused text field's text, else the page's. */
	static void selectAll(int ptr) {
		EngineBrowser b = EngineBrowser.get(ptr);
		if (b == null) {
			return;
		}
		synchronized (b) {
			EngineView.state(b).selectedField = focused(b);
			if (focused(b) == null) {
				b.selectionStart = 0;
				b.selectionEnd = pageText(texts(b)).length();
			}
		}
		EngineView.repaint(b);
	}

	static String getSelectedText(int ptr, Object lock, boolean edt) {
		EngineBrowser b = EngineBrowser.get(ptr);
		if (b == null) {
			return null;
		}
		synchronized (b) {
			if (selectedField(b) != null) {
				return EngineDomDoc.value(selectedField(b));
			}
			String text = pageText(texts(b));
			int start = Math.min(Math.min(b.selectionStart, b.selectionEnd), text.length());
			int end = Math.min(Math.max(b.selectionStart, b.selectionEnd), text.length());
			return text.substring(start, end);
		}
	}

	/**
	 * Finds text from the selection on (or before it, backwards), white space matching any run of white space;
	 * wraps around if asked. The match becomes the selection. 1 when found, else 0.
	 */
	static int findInPage(int ptr, String text, boolean matchCase, boolean backwards, boolean wrap, Object lock, boolean edt) {
		EngineBrowser b = EngineBrowser.get(ptr);
		if (b == null || text == null) {
			return 0;
		}
		String needle = text.replaceAll("\\s+", " ");
		if (needle.length() == 0) {
			return 0;
		}
		synchronized (b) {
			String raw = pageText(texts(b));
			StringBuilder norm = new StringBuilder();
			int[] map = new int[raw.length() + 1];
			for (int i = 0; i < raw.length(); i++) {
				char c = raw.charAt(i);
				if (Character.isWhitespace(c)) {
					if (norm.length() > 0 && norm.charAt(norm.length() - 1) == ' ') {
						continue;
					}
					c = ' ';
				}
				map[norm.length()] = i;
				norm.append(c);
			}
			map[norm.length()] = raw.length();
			int selStart = Math.min(b.selectionStart, b.selectionEnd);
			int selEnd = Math.max(b.selectionStart, b.selectionEnd);
			int from = 0;
			while (from < norm.length() && map[from] < (backwards ? selStart : selEnd)) {
				from++;
			}
			int found = search(norm, needle, matchCase, backwards, backwards ? from - needle.length() : from);
			if (found < 0 && wrap) {
				found = search(norm, needle, matchCase, backwards, backwards ? norm.length() - needle.length() : 0);
			}
			if (found < 0) {
				return 0;
			}
			b.selectionStart = map[found];
			b.selectionEnd = map[found + needle.length() - 1] + 1;
		}
		EngineView.repaint(b);
		scrollIntoView(b);
		return 1;
	}

	/** Scrolls the selection's start into the middle of the view when it is out of sight. */
	static void scrollIntoView(EngineBrowser b) {
		int start;
		synchronized (b) {
			start = Math.min(b.selectionStart, b.selectionEnd);
		}
		int[] m = metrics(b);
		EngineView.Block block = EngineView.layout(b, m[6]).blockForOffset(start);
		if (block == null) {
			return;
		}
		Rectangle r = block.bounds;
		int x = KEEP, y = KEEP;
		if (r.x < m[4] || r.x >= m[4] + m[2]) {
			x = Math.max(0, r.x - m[2] / 2);
		}
		if (r.y < m[5] || r.y + r.height > m[5] + m[3]) {
			y = Math.max(0, r.y - m[3] / 2);
		}
		if (x != KEEP || y != KEEP) {
			scrollTo(b.ptr, x, y);
		}
	}

	static int search(CharSequence hay, String needle, boolean matchCase, boolean backwards, int from) {
		String s = hay.toString();
		int step = backwards ? -1 : 1;
		for (int i = from; backwards ? i >= 0 : i + needle.length() <= s.length(); i += step) {
			if (i + needle.length() <= s.length() && s.regionMatches(!matchCase, i, needle, 0, needle.length())) {
				return i;
			}
		}
		return -1;
	}

	// ================================================================ clipboard and editing

	static Clipboard clipboard() {
		return Toolkit.getDefaultToolkit().getSystemClipboard();
	}

	static void copy(int ptr) {
		String text = getSelectedText(ptr, null, false);
		if (text != null && text.length() > 0) {
			clipboard().setContents(new StringSelection(text), null);
		}
	}

	/** Copies the selection and removes it from the focused text field or an editable page. */
	static void cut(int ptr) {
		EngineBrowser b = EngineBrowser.get(ptr);
		if (b == null || !b.editMode && selectedField(b) == null) {
			return;
		}
		copy(ptr);
		synchronized (b) {
			if (selectedField(b) != null) {
				type(b, "");
			} else {
				deleteSelection(b);
			}
		}
		b.changed();
	}

	/** Inserts the clipboard's text into the focused field, or at the caret of an editable page. */
	static void paste(int ptr) {
		EngineBrowser b = EngineBrowser.get(ptr);
		if (b == null) {
			return;
		}
		String text;
		try {
			text = (String) clipboard().getData(DataFlavor.stringFlavor);
		} catch (Exception e) {
			return;
		}
		if (text != null) {
			type(b, text);
		}
	}

	/** Types text: into the focused field, else at the caret of an editable page. False when nothing takes it. */
	static boolean type(EngineBrowser b, String text) {
		synchronized (b) {
			Element field = focused(b);
			if (field != null) {
				String value = EngineDomDoc.value(field);
				EngineDomDoc.setValue(field, (value == null || selectedField(b) != null ? "" : value) + (EngineView.is(field, "textarea") ? text : text.replaceAll("[\r\n]", "")));
				EngineView.state(b).selectedField = null;
			} else if (b.editMode) {
				int caret = deleteSelection(b);
				List<Text> texts = texts(b);
				int pos = 0;
				Text at = null;
				for (Text t : texts) {
					if (caret <= pos + t.getLength()) {
						at = t;
						break;
					}
					pos += t.getLength();
				}
				if (at != null) {
					at.insertData(caret - pos, text);
				} else if (EngineView.body(b.dom) != null) {
					EngineView.body(b.dom).appendChild(b.dom.createTextNode(text));
				} else {
					return false;
				}
				b.selectionStart = b.selectionEnd = caret + text.length();
			} else {
				return false;
			}
		}
		b.changed();
		return true;
	}

	/** Removes the selected text from the page; the caret (the selection's start) stays. Returns the caret. */
	static int deleteSelection(EngineBrowser b) {
		int start = Math.min(b.selectionStart, b.selectionEnd);
		int end = Math.max(b.selectionStart, b.selectionEnd);
		int pos = 0;
		for (Text t : texts(b)) {
			int len = t.getLength();
			int from = Math.max(start, pos), to = Math.min(end, pos + len);
			if (from < to) {
				t.deleteData(from - pos, to - from);
			}
			pos += len;
		}
		b.selectionStart = b.selectionEnd = start;
		return start;
	}

	/** Adds markup at the caret of an editable page (in place of the selection). */
	static void insertHTML(int ptr, String html) {
		EngineBrowser b = EngineBrowser.get(ptr);
		if (b == null || html == null || !b.editMode) {
			return;
		}
		synchronized (b) {
			Element body = EngineView.body(b.dom);
			if (body == null) {
				return;
			}
			int caret = deleteSelection(b);
			org.w3c.dom.Document frag = W3CDom.convert(Jsoup.parseBodyFragment(html));
			Element fragBody = EngineView.body(frag);
			List<Node> nodes = new ArrayList<Node>();
			List<Text> inserted = new ArrayList<Text>();
			for (Node n = fragBody == null ? null : fragBody.getFirstChild(); n != null; n = n.getNextSibling()) {
				Node copy = b.dom.importNode(n, true);
				nodes.add(copy);
				if (copy instanceof Text) {
					inserted.add((Text) copy);
				} else if (copy.getNodeType() == Node.ELEMENT_NODE && !EngineView.is(copy, "script") && !EngineView.is(copy, "style")) {
					texts(copy, inserted);
				}
			}
			Node parent = body, before = null;
			int pos = 0;
			for (Text t : texts(b)) {
				if (caret <= pos + t.getLength()) {
					parent = t.getParentNode();
					before = caret == pos ? t : caret == pos + t.getLength() ? t.getNextSibling() : t.splitText(caret - pos);
					break;
				}
				pos += t.getLength();
			}
			for (Node n : nodes) {
				parent.insertBefore(n, before);
			}
			b.selectionStart = b.selectionEnd = caret + pageText(inserted).length();
		}
		b.changed();
	}

	static void switchEditingMode(int ptr, boolean on) {
		EngineBrowser b = EngineBrowser.get(ptr);
		if (b == null) {
			return;
		}
		synchronized (b) {
			b.editMode = on;
		}
		EngineView.repaint(b);
	}

	// ================================================================ focus and keys

	/** The page's form field that has the view's focus and takes text (not a drop-down), or null. */
	static Element focused(EngineBrowser b) {
		Element f = EngineView.state(b).focus;
		return f != null && f.getOwnerDocument() == b.dom && EngineView.isField(f) && !EngineView.is(f, "select") ? f : null;
	}

	/** The focused text field whose whole text is selected, or null. */
	static Element selectedField(EngineBrowser b) {
		Element f = focused(b);
		return f != null && f == EngineView.state(b).selectedField ? f : null;
	}

	/**
	 * A key press (Java virtual key code and modifiers) for the focused element, handled on the engine thread
	 * in order with the view's input: the focused field (or the page) gets it as the view gets keys; with no
	 * focused field an editable page takes the typed character at its caret.
	 */
	static void sendKeyToFocused(int ptr, int modifiers, final int keyCode) {
		final EngineBrowser b = EngineBrowser.get(ptr);
		if (b == null) {
			return;
		}
		int ex = modifiers;
		int[][] old = { { InputEvent.SHIFT_MASK, InputEvent.SHIFT_DOWN_MASK }, { InputEvent.CTRL_MASK, InputEvent.CTRL_DOWN_MASK },
				{ InputEvent.META_MASK, InputEvent.META_DOWN_MASK }, { InputEvent.ALT_MASK, InputEvent.ALT_DOWN_MASK } };
		for (int[] m : old) {
			if ((modifiers & m[0]) != 0) {
				ex |= m[1];
			}
		}
		final int mods = ex;
		boolean shift = (ex & InputEvent.SHIFT_DOWN_MASK) != 0;
		char c = KeyEvent.CHAR_UNDEFINED;
		if (keyCode >= KeyEvent.VK_A && keyCode <= KeyEvent.VK_Z) {
			c = shift ? (char) keyCode : Character.toLowerCase((char) keyCode);
		} else if (keyCode >= KeyEvent.VK_NUMPAD0 && keyCode <= KeyEvent.VK_NUMPAD9) {
			c = (char) ('0' + keyCode - KeyEvent.VK_NUMPAD0);
		} else if (keyCode < 128 && " ,-./0123456789;=[\\]".indexOf(keyCode) >= 0) {
			c = (char) keyCode;
		}
		final char typed = c;
		EngineBrowser.runOnEngine(new Runnable() {
			public void run() {
				if (EngineBrowser.get(b.ptr) != b) {
					return;
				}
				boolean command = (mods & (InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK | InputEvent.META_DOWN_MASK)) != 0;
				if (focused(b) == null && b.editMode && !command) {
					if (keyCode == KeyEvent.VK_BACK_SPACE) {
						backspace(b);
					} else if (keyCode == KeyEvent.VK_ENTER) {
						insertHTML(b.ptr, "<br>");
					} else if (typed != KeyEvent.CHAR_UNDEFINED) {
						type(b, String.valueOf(typed));
					}
					return;
				}
				EngineView.key(b, SwingWindow.KEY_PRESSED_EVENT, keyCode, typed, mods);
				if (typed != KeyEvent.CHAR_UNDEFINED) {
					EngineView.key(b, SwingWindow.KEY_TYPED_EVENT, KeyEvent.VK_UNDEFINED, typed, mods);
				}
				EngineView.key(b, SwingWindow.KEY_RELEASED_EVENT, keyCode, typed, mods);
			}
		});
	}

	/** Removes the character before the caret of the editable page (or its selection). */
	static void backspace(EngineBrowser b) {
		synchronized (b) {
			if (b.selectionStart == b.selectionEnd) {
				if (b.selectionStart == 0) {
					return;
				}
				b.selectionStart--;
			}
			deleteSelection(b);
		}
		b.changed();
	}
}
