/*
 * Checks the DOM wrappers that the browser canvas hands out for a loaded page: traversal,
 * character data, HTML element properties, style sheets and computed style, ranges, and wrapper
 * identity and release. One browser is opened before all tests and closed after them. Each test
 * first loads its own page through load or a loopback server, then gets the wrapper document with
 * getW3CDocument. Changes made through the wrappers are checked against pageDom, the page's
 * org.w3c.dom document held by the canvas's EngineBrowser, to show they reach the live page and do
 * not stay in a copy.
 */
package com.melralix.server;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import com.melralix.swing.dom.w3c.CharacterData;
import com.melralix.swing.dom.w3c.Comment;
import com.melralix.swing.dom.w3c.DOMException;
import com.melralix.swing.dom.w3c.DocumentFragment;
import com.melralix.swing.dom.w3c.Element;
import com.melralix.swing.dom.w3c.Node;
import com.melralix.swing.dom.w3c.Text;
import com.melralix.swing.dom.w3c.css.CSS2Properties;
import com.melralix.swing.dom.w3c.css.CSSPrimitiveValue;
import com.melralix.swing.dom.w3c.css.CSSRuleList;
import com.melralix.swing.dom.w3c.css.CSSStyleDeclaration;
import com.melralix.swing.dom.w3c.css.CSSStyleRule;
import com.melralix.swing.dom.w3c.css.CSSStyleSheet;
import com.melralix.swing.dom.w3c.css.ViewCSS;
import com.melralix.swing.dom.w3c.html2.HTMLAreaElement;
import com.melralix.swing.dom.w3c.html2.HTMLBodyElement;
import com.melralix.swing.dom.w3c.html2.HTMLDocument;
import com.melralix.swing.dom.w3c.html2.HTMLFormElement;
import com.melralix.swing.dom.w3c.html2.HTMLTextAreaElement;
import com.melralix.swing.dom.w3c.html2.HTMLTitleElement;
import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;
import com.melralix.swing.dom.w3c.ranges.DocumentRange;
import com.melralix.swing.dom.w3c.ranges.Range;
import com.melralix.swing.dom.w3c.stylesheets.DocumentStyle;
import com.melralix.swing.dom.w3c.traversal.DocumentTraversal;
import com.melralix.swing.dom.w3c.traversal.NodeIterator;
import com.melralix.swing.dom.w3c.traversal.TreeWalker;
import com.melralix.swing.dom.w3c.views.DocumentView;

/** W3C DOM access (MozillaBrowserCanvas.getW3CDocument and the wrappers) on pages loaded through the canvas. */
@Timeout(value = 60, unit = TimeUnit.SECONDS)
public class W3CDomTest {
	/**
	 * NodeFilter whatToShow bit masks (element 0x1, text 0x4, comment 0x80); tests that pass -1
	 * set every bit.
	 */
	static final int SHOW_ELEMENT = 1, SHOW_TEXT = 4, SHOW_COMMENT = 128;

	/**
	 * Shared by every test, so no test may rely on a page left by another; each one loads its own.
	 */
	static MozillaBrowserCanvas browser;

	@BeforeAll
	static void open() throws Exception {
		browser = BrowserTestSupport.openBrowser();
	}

	@AfterAll
	static void close() throws Exception {
		BrowserTestSupport.closeBrowser(browser);
	}

	static HTMLDocument load(String body) throws Exception {
		BrowserTestSupport.loadHTMLAndWait(browser, "<html><head><title>Start</title><style>p { color: red; margin: 3pt }\n"
				+ "#b { color: #00ff00 !important } @media print { p { color: blue } }</style></head><body bgcolor=white>"
				+ body + "</body></html>");
		return (HTMLDocument) browser.getW3CDocument();
	}

	/**
	 * A TreeWalker's nextNode never returns its root, so the body itself is left out and the list
	 * holds only its descendants in document order.
	 */
	static List<Node> walk(HTMLDocument doc, int what) {
		TreeWalker w = ((DocumentTraversal) doc).createTreeWalker(doc.getBody(), what, null, false);
		List<Node> out = new ArrayList<Node>();
		for (Node n = w.nextNode(); n != null; n = w.nextNode()) {
			out.add(n);
		}
		return out;
	}

	static org.w3c.dom.Document pageDom() {
		return EngineBrowser.forCanvas(browser).dom;
	}

	/**
	 * Returns the DOMException code (1 index size, 7 no modification allowed, 9 not supported, 11
	 * invalid state, 12 syntax) or 0 when the call succeeds; other exceptions still propagate.
	 */
	static short code(Runnable r) {
		try {
			r.run();
		} catch (DOMException e) {
			return e.code;
		}
		return 0;
	}

	@Test
	void walksTheTreeAndChangesText() throws Exception {
		HTMLDocument doc = load("<p id=a>Hello <b>big</b> world</p><!--note--><p id=b>B</p>");
		List<String> texts = new ArrayList<String>();
		// SHOW_TEXT skips the comment, and whitespace inside the text nodes is kept as written.
		for (Node n : walk(doc, SHOW_TEXT)) {
			texts.add(((CharacterData) n).getData());
		}
		assertEquals(List.of("Hello ", "big", " world", "B"), texts);
		// Index 1 is "big", the text inside the b element.
		Text big = (Text) walk(doc, SHOW_TEXT).get(1);
		big.setData("huge");
		((CharacterData) big).appendData("!");
		assertEquals("Hello huge! world", pageDom().getElementsByTagName("p").item(0).getTextContent());
		assertTrue(big.getParentNode() instanceof Element);
		assertEquals(doc, big.getOwnerDocument());

		// a filter written in Java: asked for every node, only comments accepted
		List<Node> asked = new ArrayList<Node>();
		// whatToShow -1 hands every node to the filter, which returns 1 (accept) only for comments
		// and 3 (skip) for everything else, so the lone comment is the only node the iterator
		// yields.
		NodeIterator it = ((DocumentTraversal) doc).createNodeIterator(doc.getBody(), -1, n -> {
			asked.add(n);
			return (short) (n instanceof Comment ? 1 : 3);
		}, false);
		Node c = it.nextNode();
		assertEquals("note", ((CharacterData) c).getData());
		// Every node after the comment is skipped by the filter, so the iterator runs off the end.
		assertNull(it.nextNode());
		// The iterator's reference now sits after the comment, so previousNode returns the comment
		// again.
		assertEquals(c, it.previousNode());
		// More than five calls shows the filter saw the paragraphs and text nodes too, not just
		// the comment.
		assertTrue(asked.size() > 5, "the filter saw " + asked.size() + " nodes");
		it.detach();
		assertEquals(11, code(() -> it.nextNode()));
		// A null root is refused with code 9.
		assertEquals(9, code(() -> ((DocumentTraversal) doc).createTreeWalker(null, -1, null, false)));
		// "Hello " has length 6, so offset 50 is out of range and gives code 1.
		assertEquals(1, code(() -> ((CharacterData) walk(doc, SHOW_TEXT).get(0)).substringData(50, 1)));
	}

	@Test
	void readsAndSetsHtmlProperties() throws Exception {
		// The page lives under /dir/, so the area's href "../x.html" must resolve to /x.html at
		// the server root.
		BrowserTestSupport.LoopbackServer server = new BrowserTestSupport.LoopbackServer().page("/dir/page.html",
				"<html><head><title>Old</title></head><body bgcolor=white text=black><form>"
						+ "<textarea name=t rows=4>first</textarea></form><map><area href='../x.html' shape=rect></map></body></html>")
				.start();
		// The finally block stops the server even when an assertion fails.
		try {
			BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL(server.url("/dir/page.html")));
			HTMLDocument doc = (HTMLDocument) browser.getW3CDocument();
			HTMLBodyElement body = (HTMLBodyElement) doc.getBody();
			assertEquals("white", body.getBgColor());
			body.setBgColor("#123456");
			body.setText("navy");
			assertEquals("#123456", body.getBgColor());
			// setText writes the body's "text" attribute, read back here from the page DOM.
			assertEquals("navy", ((org.w3c.dom.Element) pageDom().getElementsByTagName("body").item(0)).getAttribute("text"));

			HTMLTitleElement title = null;
			HTMLTextAreaElement area = null;
			HTMLAreaElement link = null;
			// Rooted at the document rather than the body, so the title in the head is reached
			// too; each instanceof line keeps the latest match, and the page has one of each
			// element.
			TreeWalker w = ((DocumentTraversal) doc).createTreeWalker(doc, SHOW_ELEMENT, null, false);
			for (Node n = w.nextNode(); n != null; n = w.nextNode()) {
				title = n instanceof HTMLTitleElement ? (HTMLTitleElement) n : title;
				area = n instanceof HTMLTextAreaElement ? (HTMLTextAreaElement) n : area;
				link = n instanceof HTMLAreaElement ? (HTMLAreaElement) n : link;
			}
			assertEquals("Old", title.getText());
			title.setText("New title");
			// The title reaches the browser asynchronously, so waitFor polls for it; the message
			// shows the title actually seen.
			assertTrue(BrowserTestSupport.waitFor(() -> "New title".equals(browser.getTitle())), browser.getTitle());

			assertEquals("first", area.getValue());
			area.setValue("second");
			// A textarea's value is its text content in the page DOM.
			assertEquals("second", pageDom().getElementsByTagName("textarea").item(0).getTextContent());
			assertEquals(4, area.getRows());
			// The markup sets no cols, so 20 is the expected default.
			assertEquals(20, area.getCols());
			assertEquals("t", area.getName());
			assertFalse(area.getDisabled());
			area.setDisabled(true);
			assertTrue(area.getDisabled());
			assertTrue(area.getForm() instanceof HTMLFormElement);

			assertEquals(server.url("/x.html"), link.getHref());
			assertEquals("rect", link.getShape());
			assertFalse(link.getNoHref());
		} finally {
			server.stop();
		}
	}

	@Test
	void styleSheetsRulesAndComputedStyle() throws Exception {
		HTMLDocument doc = load("<p id=a style='font-size: 20px'>A</p><p id=b style='color: black'>B</p>");
		// The two p elements, a first and b second.
		List<Node> ps = walk(doc, SHOW_ELEMENT);
		Element a = (Element) ps.get(0), b = (Element) ps.get(1);

		assertEquals(1, ((DocumentStyle) doc).getStyleSheets().getLength());
		CSSStyleSheet sheet = (CSSStyleSheet) ((DocumentStyle) doc).getStyleSheets().item(0);
		CSSRuleList rules = sheet.getCssRules();
		// Three rules: p, #b, and the @media print block.
		assertEquals(3, rules.getLength());
		CSSStyleRule p = (CSSStyleRule) rules.item(0);
		assertEquals("p", p.getSelectorText());
		// The declaration is serialized with a semicolon after every property, the last one
		// included.
		assertEquals("color: red; margin: 3pt;", p.getStyle().getCssText());
		// 4 is the media rule type.
		assertEquals(4, rules.item(2).getType());

		ViewCSS view = (ViewCSS) ((DocumentView) doc).getDefaultView();
		CSSStyleDeclaration ca = view.getComputedStyle(a, "");
		assertEquals("rgb(255, 0, 0)", ca.getPropertyValue("color"));
		assertEquals("20px", ca.getPropertyValue("font-size"));
		// 3pt is 4px at 96 pixels per inch: 3 × 96 / 72 = 4.
		assertEquals("4px", ca.getPropertyValue("margin-top"));
		// !important in a sheet beats the style attribute
		assertEquals("rgb(0, 255, 0)", view.getComputedStyle(b, "").getPropertyValue("color"));
		CSSPrimitiveValue color = (CSSPrimitiveValue) ca.getPropertyCSSValue("color");
		// Unit 1 is a plain number; 9 in the next line asks for points, turning the computed 4px
		// back into 3.
		assertEquals(255f, color.getRGBColorValue().getRed().getFloatValue((short) 1));
		assertEquals(3f, ((CSSPrimitiveValue) ca.getPropertyCSSValue("margin-top")).getFloatValue((short) 9), 0.001f);
		// A computed declaration is read-only, giving code 7.
		assertEquals(7, code(() -> ca.setProperty("color", "blue", "")));

		// a changed declaration changes the cascade
		p.getStyle().setProperty("color", "blue", "");
		assertEquals("blue", ((CSS2Properties) p.getStyle()).getColor());
		// ca was fetched before the rule changed, yet it reports blue, so the computed declaration
		// reads the cascade at query time.
		assertEquals("rgb(0, 0, 255)", ca.getPropertyValue("color"));
		((CSS2Properties) p.getStyle()).setFontSize("2em");
		// b has no inline font size, so 2em of a 16px parent gives 32px.
		assertEquals("32px", view.getComputedStyle(b, "").getPropertyValue("font-size"));

		// Inserted at index 0; "p#a" is more specific than "p", so a becomes centered.
		assertEquals(0, sheet.insertRule("p#a { text-align: center }", 0));
		assertEquals("center", ca.getPropertyValue("text-align"));
		// Text that does not parse as a rule gives code 12.
		assertEquals(12, code(() -> sheet.insertRule("}}", 0)));
		// Index 9 is past the end of the four rules, giving code 1.
		assertEquals(1, code(() -> sheet.insertRule("p { }", 9)));
		sheet.setDisabled(true);
		// With the sheet disabled, a has no color rule left and falls back to black.
		assertEquals("rgb(0, 0, 0)", ca.getPropertyValue("color"));
	}

	@Test
	void linkedStyleSheetIsReadInDocumentOrder() throws Exception {
		// The inline style (red) comes before the linked sheet (green), so the linked sheet is
		// item 1 and, at the same specificity, wins.
		BrowserTestSupport.LoopbackServer server = new BrowserTestSupport.LoopbackServer().page("/look.css", "p { color: #00ff00 }")
				.page("/p.html", "<html><head><style>p { color: red }</style><link rel=stylesheet href=look.css></head>"
						+ "<body><p>Green text</p></body></html>").start();
		try {
			BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL(server.url("/p.html")));
			HTMLDocument doc = (HTMLDocument) browser.getW3CDocument();
			assertEquals(2, ((DocumentStyle) doc).getStyleSheets().getLength());
			assertEquals(server.url("/look.css"), ((DocumentStyle) doc).getStyleSheets().item(1).getHref());
			ViewCSS view = (ViewCSS) ((DocumentView) doc).getDefaultView();
			assertEquals("rgb(0, 255, 0)", view.getComputedStyle((Element) walk(doc, SHOW_ELEMENT).get(0), "").getPropertyValue("color"));
			// Besides the computed style, the painted page image must show the pure green color.
			assertTrue(PrintAndSaveTest.has(browser.saveToBufferedImage(true, false), 0, 0, 300, 100,
					rgb -> rgb == 0x00ff00), "painted green");
		} finally {
			server.stop();
		}
	}

	@Test
	void rangeOverText() throws Exception {
		HTMLDocument doc = load("<p>Hello <b>big</b> world</p>");
		Text hello = (Text) walk(doc, SHOW_TEXT).get(0);
		Range r = ((DocumentRange) doc).createRange();
		r.setStart(hello, 1);
		r.setEnd(hello, 4);
		// Offsets 1 to 4 of "Hello " cover "ell".
		assertEquals("ell", r.toString());
		assertFalse(r.getCollapsed());
		assertEquals(hello, r.getStartContainer());
		assertTrue(r.cloneContents() instanceof DocumentFragment);
		r.deleteContents();
		// Deleting "ell" leaves "Ho ", and the range collapses to where the text was removed.
		assertEquals("Ho big world", pageDom().getElementsByTagName("p").item(0).getTextContent());
		assertTrue(r.getCollapsed());

		Range whole = ((DocumentRange) doc).createRange();
		// Selects all of the paragraph's children, so toString spans the text inside the b element
		// as well.
		whole.selectNodeContents(hello.getParentNode());
		assertEquals("Ho big world", whole.toString());
		// "Ho " now has length 3, so offset 99 gives code 1.
		assertEquals(1, code(() -> r.setStart(hello, 99)));
		r.detach();
		// Any use of a detached range gives code 11.
		assertEquals(11, code(() -> r.toString()));
	}

	@Test
	void identityReleaseAndBounds() throws Exception {
		HTMLDocument doc = load("<p id=a>text</p>");
		Element body1 = doc.getBody(), body2 = doc.getBody();
		// Each getBody call makes a new wrapper; equality and hashing follow the underlying node.
		assertNotSame(body1, body2);
		assertEquals(body1, body2);
		assertTrue(new java.util.HashSet<Object>(List.of(body1)).contains(body2), "equal wrappers hash alike");
		assertNotEquals(body1, doc);
		Node p = walk(doc, SHOW_ELEMENT).get(0);
		// The same element reached through the other document API converts to a wrapper equal to
		// the one from the walker.
		assertEquals(p, browser.getDocument().getElementById("a").convertToW3CNode());

		// a dropped wrapper releases the engine's object; other wrappers of the same node stay valid
		int rangePtr = ((MozillaDOMWRSupports) ((DocumentRange) doc).createRange()).getPointer();
		assertNotNull(EngineBrowser.objectOf(rangePtr));
		// The second body wrapper is dropped as well; body1 wraps the same node and must keep
		// working after collection.
		body2 = null;
		// Collection is requested repeatedly until the range's registry entry is removed or
		// waitFor gives up.
		assertTrue(BrowserTestSupport.waitFor(() -> {
			System.gc();
			return EngineBrowser.objectOf(rangePtr) == null;
		}), "range never released");
		assertEquals("white", ((HTMLBodyElement) body1).getBgColor());

		// The laid-out rectangle of the paragraph must be non-empty.
		Rectangle bounds = browser.getNodeBounds(p);
		assertNotNull(bounds);
		assertTrue(bounds.width > 0 && bounds.height > 0, bounds.toString());
	}
}
