/*
 * Drives the IE-style IDocument and IElement interfaces against pages loaded into a fresh browser
 * per test, mostly via loadHTML and once through a LoopbackServer that also supplies a referrer
 * and an HTTP charset. The tests cover document properties and collections, attribute and markup
 * editing, geometry and hit testing, document.write, editing commands, selections and ranges,
 * scroll listeners, and a document that outlives its browser. Each load waits for completion and a
 * callback flush; waitFor polls for effects that arrive later, such as title changes and scroll
 * events.
 */
package com.melralix.server;

import static com.melralix.server.BrowserTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import com.melralix.swing.dom.IDocument;
import com.melralix.swing.dom.IElement;
import com.melralix.swing.dom.IElementCollection;
import com.melralix.swing.dom.IRange;
import com.melralix.swing.event.ScrollEvent;

/** IE-style document access (com.melralix.dom.server through GetDomDoc) on pages loaded through the canvas. */
@Timeout(60)
public class DocumentAccessTest {

	MozillaBrowserCanvas browser;
	/**
	 * Set only by documentPropertiesAndCollections; close stops it when set.
	 */
	LoopbackServer server;

	@BeforeEach
	void open() throws Exception {
		browser = openBrowser();
	}

	@AfterEach
	void close() throws Exception {
		// browser is null when a test already closed it itself; closeBrowser then returns at once.
		closeBrowser(browser);
		if (server != null) server.stop();
	}

	/**
	 * Fetches the document only after the load completed, so tests see the new page and not the
	 * previous one.
	 */
	IDocument load(String html) throws Exception {
		loadHTMLAndWait(browser, html);
		return browser.getDocument();
	}

	/**
	 * The meta tag declares iso-8859-1 while LoopbackServer.send labels the response UTF-8. The
	 * title's spaces test trimming: ends are trimmed, the double inner space stays. The body holds
	 * one named anchor, two links (a and area), two images, one embed, one form and one iframe
	 * titled inner.
	 */
	static final String PAGE = "<html><head><meta charset=\"iso-8859-1\"><title> Doc  Title </title></head>"
			+ "<body bgcolor=\"#ffeedd\" text=\"#111111\" link=\"#0000ff\" alink=\"#ff0000\" vlink=\"#800080\">"
			+ "<a name=\"top\">anchor</a><a href=\"x.html\">one</a><map><area href=\"y.html\"></map>"
			+ "<img src=\"a.png\"><img src=\"b.png\"><embed src=\"e.swf\"><form><input name=\"q\"></form>"
			+ "<iframe srcdoc=\"&lt;title&gt;inner&lt;/title&gt;framed\"></iframe></body></html>";

	@Test
	void documentPropertiesAndCollections() throws Exception {
		server = new LoopbackServer().page("/p.html", PAGE).start();
		String from = server.url("/from.html");
		// The last argument carries extra request headers, here the Referer that getReferrer reads
		// back.
		loadAndWait(browser, () -> browser.loadURL(0, server.url("/p.html"), null, null, "Referer: " + from));
		IDocument doc = browser.getDocument();
		assertEquals("Doc  Title", doc.getTitle());
		assertEquals(server.url("/p.html"), doc.getURL());
		// The domain is the host part of the loopback URL.
		assertEquals("127.0.0.1", doc.getDomain());
		assertEquals("UTF-8", doc.getCharSet(), "the HTTP header's charset wins over the page's meta");
		assertEquals(from, doc.getReferrer());
		assertEquals("#ffeedd", doc.getBgColour());
		assertEquals("#111111", doc.getFgColour());
		assertEquals("#0000ff", doc.getLinkColour());
		assertEquals("#ff0000", doc.getAlinkColour());
		assertEquals("#800080", doc.getVlinkColour());
		doc.putBgColour("#000000");
		doc.putVlinkColour("#00ff00");
		assertEquals("#000000", doc.getBgColour());
		assertEquals("#00ff00", doc.getVlinkColour());
		doc.putCookie("flavour=mint");
		// getCookie returns the whole cookie string, so only containment is checked.
		assertTrue(doc.getCookie().contains("flavour=mint"), doc.getCookie());
		assertTrue(doc.getDocumentSource().contains("<img src=\"b.png\">"), doc.getDocumentSource());
		doc.putTitle("Renamed");
		assertEquals("Renamed", doc.getTitle());
		// The canvas's own title follows the document's later, hence polling.
		assertTrue(waitFor(() -> "Renamed".equals(browser.getTitle())), browser.getTitle());

		IElementCollection all = doc.getAll();
		assertEquals(2, all.tags("IMG").length());
		assertEquals(0, all.tags("img").length(), "IE tag names are upper case");
		assertEquals(1, doc.getAnchors().length());
		assertEquals("top", doc.getAnchors().item(0).getAttribute("name", 0));
		IElementCollection links = doc.getLinks();
		// Both the a and the area link count, in document order, so item(1) is the AREA.
		assertEquals(2, links.length());
		assertEquals("AREA", links.item(1).getTagName());
		assertEquals(2, doc.getImages().length());
		assertEquals(1, doc.getEmbeds().length());
		assertEquals(1, doc.getForms().length());
		assertEquals(0, doc.getApplets().length());
		// getFrames exists on the concrete Document class, hence the cast; getChildFrames gives
		// the frame's own document with its title.
		assertEquals(1, ((com.melralix.dom.server.Document) doc).getFrames().length());
		IDocument[] frames = doc.getChildFrames();
		assertEquals(1, frames.length);
		assertEquals("inner", frames[0].getTitle());
	}

	@Test
	void elementsReadAndEdit() throws Exception {
		IDocument doc = load("<html><head><title>E</title></head><body>"
				+ "<div id=\"box\" class=\"c1\" title=\"t\" lang=\"en\"><p id=\"p1\">Hello <b>bold</b> text</p></div>"
				+ "<form><input id=\"cb\" type=\"checkbox\"><input id=\"t1\" value=\"v1\">"
				+ "<select id=\"s\"><option>a</option><option value=\"bv\" selected>b</option></select>"
				+ "<textarea id=\"ta\">tt</textarea></form>"
				+ "<a id=\"go\" href=\"javascript:document.title='clicked'\">go</a></body></html>");
		IElement body = doc.getBody();
		assertEquals("BODY", body.getTagName());
		// Nothing has the focus after loading, so the active element is the body.
		assertTrue(doc.getActiveElement().equals(body));
		IElement box = doc.getElementById("box");
		IElement p = doc.getElementById("p1");
		assertNull(doc.getElementById("missing"));
		assertEquals("DIV", box.getTagName());
		assertEquals("c1", box.getClassName());
		assertEquals("t", box.getTitle());
		assertEquals("en", box.getLang());
		box.putClassName("c2");
		box.putLang("fr");
		box.setAttribute("data-x", "1", 0);
		assertEquals("c2", box.getAttribute("class", 0));
		assertEquals("fr", box.getLang());
		// Attribute names match case-insensitively: DATA-X finds the data-x just set.
		assertEquals("1", box.getAttribute("DATA-X", 0));
		// removeAttribute reports whether anything was removed: true once, then false, and the
		// attribute then reads as null.
		assertTrue(box.removeAttribute("data-x", 0));
		assertFalse(box.removeAttribute("data-x", 0));
		assertNull(box.getAttribute("data-x", 0));

		assertEquals("Hello <b>bold</b> text", p.getInnerHTML());
		IElementCollection kids = p.getChildElements();
		// Text nodes count as children: "Hello ", the B element and " text" make three.
		assertEquals(3, kids.length());
		assertTrue(kids.item(0).isTextNode());
		assertEquals("Hello ", kids.item(0).getTextNodeText());
		assertEquals("B", kids.item(1).getTagName());
		assertTrue(p.getParentElement().equals(box));
		assertTrue(box.contains(kids.item(1)));
		assertFalse(p.contains(box));

		// BeforeBegin and AfterEnd add siblings of p inside box, AfterBegin and BeforeEnd add
		// children of p, as the expected markup traces.
		p.insertAdjacentHTML("BeforeBegin", "<i>1</i>");
		p.insertAdjacentHTML("AfterBegin", "<i>2</i>");
		p.insertAdjacentHTML("BeforeEnd", "<i>3</i>");
		p.insertAdjacentHTML("AfterEnd", "<i>4</i>");
		assertEquals("<i>1</i><p id=\"p1\"><i>2</i>Hello <b>bold</b> text<i>3</i></p><i>4</i>", box.getInnerHTML());
		p.putInnerHTML("<u>new</u>");
		assertEquals("<p id=\"p1\"><u>new</u></p>", p.getOuterHTML());
		// Replacing the outer markup replaces the element itself, so p1 disappears and h takes its
		// place.
		p.putOuterHTML("<h2 id=\"h\">Head</h2>");
		assertNull(doc.getElementById("p1"));
		assertEquals("H2", doc.getElementById("h").getTagName());
		IElement made = doc.createElement("span");
		assertEquals("SPAN", made.getTagName());
		// A created element has no parent until inserted.
		assertNull(made.getParentElement());

		assertEquals("v1", doc.getElementById("t1").getValue());
		// A select's value comes from the selected option's value attribute, bv, not its text.
		assertEquals("bv", doc.getElementById("s").getValue());
		doc.getElementById("ta").setValue("typed");
		assertEquals("typed", doc.getElementById("ta").getValue());
		IElement cb = doc.getElementById("cb");
		cb.click();
		// Clicking toggles the checkbox, which then reports a checked attribute.
		assertNotNull(cb.getAttribute("checked", 0));
		doc.getElementById("go").click();
		// The javascript: link runs its script on click; the title change is polled.
		assertTrue(waitFor(() -> "clicked".equals(doc.getTitle())), doc.getTitle());

		// the W3C node of the same element: its parent is the page's body
		doc.putBgColour("#abcdef");
		// The background colour set just above shows through the W3C body node, so both views read
		// one document.
		com.melralix.swing.dom.w3c.Node w3c = box.convertToW3CNode();
		assertTrue(w3c instanceof com.melralix.swing.dom.w3c.html2.HTMLElement);
		assertEquals("#abcdef", ((com.melralix.swing.dom.w3c.html2.HTMLBodyElement) w3c.getParentNode()).getBgColor());
	}

	@Test
	void elementGeometryAndHitTest() throws Exception {
		// The paragraph before the div pushes it down, so its offsetTop is above zero.
		IDocument doc = load("<body><p>first line</p><div id=\"d\">a block of text</div></body>");
		IElement d = doc.getElementById("d");
		assertTrue(d.getOffsetWidth() > 0 && d.getOffsetHeight() > 0);
		assertTrue(d.getOffsetTop() > 0);
		// Two pixels inside the div's corner the hit may be the div or something inside it, hence
		// the either check.
		IElement hit = doc.elementFromPoint(d.getOffsetLeft() + 2, d.getOffsetTop() + 2);
		assertNotNull(hit);
		assertTrue(d.equals(hit) || d.contains(hit));
	}

	@Test
	void writeAndCommands() throws Exception {
		IDocument doc = load("<body>old</body>");
		// open, write and writeln build the new page; close ends it and produces the completion
		// that loadAndWait awaits.
		doc.open();
		doc.write("<html><head><title>W</title></head><body>");
		doc.writeln("<p id=\"w\">written</p>");
		loadAndWait(browser, doc::close);
		IDocument written = browser.getDocument();
		assertEquals("W", written.getTitle());
		assertEquals("written", written.getElementById("w").getInnerHTML());

		IDocument cmd = load("<body><p id=\"p\">hello world</p></body>");
		// SelectAll followed by Bold wraps the whole paragraph text in one b element.
		cmd.execCommand("SelectAll", false, "");
		cmd.execCommand("Bold", false, "");
		assertEquals("<b>hello world</b>", cmd.getElementById("p").getInnerHTML());
		cmd.execCommand("ForeColor", false, "red");
		assertTrue(cmd.getElementById("p").getInnerHTML().contains("<font color=\"red\">"));
		assertEquals("hello world", cmd.getSelectedText(), "the engine's selection, as the view reads it");
	}

	@Test
	void selectionAndRanges() throws Exception {
		IDocument doc = load("<body><p id=\"p\">hello world</p><p id=\"q\">second</p></body>");
		// A freshly loaded page has no selection.
		assertNull(doc.getSelectionAsRange(), "nothing selected");
		doc.execCommand("SelectAll", false, "");
		// The range's text joins both paragraphs with no separator.
		assertEquals("hello worldsecond", doc.getSelectionAsRange().toString());

		IElement p = doc.getElementById("p");
		IElement q = doc.getElementById("q");
		// The paragraph's first child is its text node "hello world".
		IElement text = p.getChildElements().item(0);
		IRange r = doc.createRange();
		r.setStart(text, 0);
		r.setEnd(text, 5);
		assertEquals("hello", r.toString());
		assertTrue(r.getStartContainer().equals(text));
		assertEquals(5, r.getEndOffset());
		// Deleting offsets 0 to 5 removes "hello" and leaves " world".
		r.deleteContents();
		assertEquals(" world", p.getInnerHTML());
		r.setStartBefore(q);
		r.setEndAfter(q);
		assertEquals("second", r.toString());
		// q sits directly in the body, so the body is the range's common ancestor.
		assertTrue(r.getCommonAncestorContainer().equals(doc.getBody()));
		// Collapsing to the start leaves an empty range.
		r.collapse(true);
		assertEquals("", r.toString());
		r.setStartAfter(p);
		r.setEndBefore(q);
		// After p and before q are the same boundary, so the range has zero length.
		assertEquals(0, r.getEndOffset() - r.getStartOffset());
		r.setEnd(text, 99); // beyond the text: refused, the range stays
		assertEquals(r.getStartOffset(), r.getEndOffset());

		doc.execCommand("SelectAll", false, "");
		// Deleting the full selection empties the first body child and clears the selection.
		doc.deleteSelectedText();
		assertEquals("", doc.getBody().getChildElements().item(0).getInnerHTML());
		assertNull(doc.getSelectionAsRange());

		IDocument marked = load("<body><p id=\"m\">mark me</p></body>");
		marked.execCommand("SelectAll", false, "");
		// Highlighting wraps the selected text in one new element; the loop fails if a second
		// non-text child appears.
		browser.highlightSelectedText(Color.YELLOW);
		IElementCollection kids = marked.getElementById("m").getChildElements();
		IElement wrapper = null;
		for (int i = 0; i < kids.length(); i++) {
			if (!kids.item(i).isTextNode()) {
				assertNull(wrapper, "one new element");
				wrapper = kids.item(i);
			}
		}
		assertEquals("mark me", wrapper.getInnerHTML());
	}

	@Test
	void selectionAtTheStartOfATextNodeStartsInIt() throws Exception {
		IDocument doc = load("<body><p id=\"a\">x</p><p id=\"p\">Apples and pears</p><p id=\"b\">y</p></body>");
		// The find selects the first match; Bold then wraps exactly Apples, so the selection
		// begins inside the text node.
		assertTrue(browser.findInPage("Apples", false, false, true));
		doc.execCommand("Bold", false, "");
		assertEquals("<b>Apples</b> and pears", doc.getElementById("p").getInnerHTML());
	}

	@Test
	void styleSheetsAndScrollListeners() throws Exception {
		StringBuilder tall = new StringBuilder("<head><style>p { color: red }</style></head><body>");
		// Two hundred paragraphs make the page tall enough to scroll.
		for (int i = 0; i < 200; i++) tall.append("<p>line ").append(i).append("</p>");
		IDocument doc = load(tall + "</body>");
		// the count script is a hidden (empty) string: no count comes back and the code's fallback answers null
		assertNull(doc.getStyleSheets());

		List<ScrollEvent> heard = new CopyOnWriteArrayList<>();
		// The CopyOnWriteArrayList lets the test poll the list while events are added.
		doc.addScrollPositionListener(heard::add);
		doc.scrollTo(0, 120);
		assertTrue(waitFor(() -> heard.size() == 1));
		// The event's source is the listened-to document and getBrowser the canvas.
		assertSame(doc, heard.get(0).getSource());
		assertSame(browser, heard.get(0).getBrowser());
		assertEquals(120, heard.get(0).getScrollY());
		// Scrolling through the canvas also reaches the document's listener.
		browser.scrollToY(60);
		assertTrue(waitFor(() -> heard.size() >= 2));
		assertEquals(60, heard.get(heard.size() - 1).getScrollY());
	}

	@Test
	void everyDocumentOfThePageHearsScrollsOnce() throws Exception {
		// first and second are two separately fetched documents of the same page, each with its
		// own listener.
		IDocument first = load(EditFindZoomScrollTest.tallPage(60)), second = browser.getDocument();
		List<ScrollEvent> one = new CopyOnWriteArrayList<>(), two = new CopyOnWriteArrayList<>();
		first.addScrollPositionListener(one::add);
		second.addScrollPositionListener(two::add);
		browser.scrollToY(80);
		// After the second list gets its event, flushing callbacks lets any further events arrive
		// before asserting exactly one each.
		assertTrue(waitFor(() -> two.size() == 1));
		flushCallbacks(browser);
		assertEquals(1, one.size());
		assertEquals(1, two.size());
		assertSame(second, two.get(0).getSource());
	}

	@Test
	void documentOfAClosedBrowserAnswersEmpty() throws Exception {
		IDocument doc = load("<body><img src=\"a.png\"><p id=\"p\">x</p></body>");
		IElement p = doc.getElementById("p");
		// Clearing the field first keeps close from closing the browser a second time.
		MozillaBrowserCanvas closed = browser;
		browser = null;
		closeBrowser(closed);
		// Once the browser is closed, queries answer with empty collections, false, zero or null
		// instead of failing.
		assertEquals(0, doc.getImages().length());
		assertEquals(0, doc.getAll().length());
		assertFalse(p.contains(p));
		assertEquals(0, p.getOffsetTop());
		assertEquals(0, p.getChildElements().length());
		assertNull(doc.getTitle());
	}
}
