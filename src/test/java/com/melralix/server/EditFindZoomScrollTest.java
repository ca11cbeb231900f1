/*
 * Drives a fresh browser canvas in each test through editing commands, the system clipboard, find
 * in page, text zoom, scrolling and sizing. Results are read back from the page's DOM, the
 * selected text and the scroll-bar figures. Each test loads its own page and waits for it before
 * acting, so later calls work on a finished document. The helpers build the inputs and probes:
 * clipboard and clipText expose the system clipboard so copy and cut can be observed, tallPage
 * makes a page long enough to scroll, and dialog finds the find dialog among the open windows.
 */
package com.melralix.server;

import static com.melralix.server.BrowserTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import com.melralix.swing.ScrollBarInfo;
import com.melralix.swing.dom.IDocument;
import com.melralix.swing.dom.IElement;

/** Editing, clipboard, find in page, text zoom, scrolling and size, through the canvas from the real start. */
@Timeout(60)
public class EditFindZoomScrollTest {

	/**
	 * Replaced before every test, so no canvas state carries from one test into the next.
	 */
	MozillaBrowserCanvas browser;

	@BeforeEach
	void open() throws Exception {
		browser = openBrowser();
	}

	@AfterEach
	void close() throws Exception {
		// Runs even after a failed assertion, so a failing test still releases its canvas.
		closeBrowser(browser);
	}

	static Clipboard clipboard() {
		// The one system clipboard shared with every other program; tests first store a known
		// marker in it, so a stale value cannot pass for copied text.
		return Toolkit.getDefaultToolkit().getSystemClipboard();
	}

	static String clipText() throws Exception {
		// Reads the clipboard as a plain string; getData throws when the clipboard holds no string
		// flavor.
		return (String) clipboard().getData(DataFlavor.stringFlavor);
	}

	static String tallPage(int lines) {
		StringBuilder sb = new StringBuilder("<body>");
		for (int i = 0; i < lines; i++) sb.append("<p>line ").append(i).append("</p>");
		return sb.append("<p id=\"end\">the end</p></body>").toString();
	}

	@Test
	void selectCopyCutAndPasteOnlyWhereEditable() throws Exception {
		// The script is there so the test can show that its text stays out of the selection.
		loadHTMLAndWait(browser, "<body><p id=\"p\">Hello <b>big</b> World</p><script>var hidden = 1;</script></body>");
		browser.selectAll();
		assertEquals("Hello big World", browser.getSelectedText(), "script text is not page text");
		// A marker goes in first, so the next assertion proves that copy replaced it.
		clipboard().setContents(new StringSelection("before"), null);
		browser.copy();
		assertEquals("Hello big World", clipText());

		IDocument doc = browser.getDocument();
		// Marker again: on a read-only page cut must leave the clipboard alone, and paste must not
		// insert the marker.
		clipboard().setContents(new StringSelection("before"), null);
		browser.cut();
		browser.paste();
		assertEquals("Hello <b>big</b> World", doc.getElementById("p").getInnerHTML(), "a read-only page is not changed");
		assertEquals("before", clipText());

		// Cut and paste change the page only while editing mode is on.
		browser.setHTMLEditingMode(true);
		assertTrue(browser.getHTMLEditingMode());
		// Arguments after the text are match case, backwards and wrap, as the find tests below
		// show; the found word stays selected, and that selection is what cut removes.
		assertTrue(browser.findInPage("big", false, false, true));
		browser.cut();
		assertEquals("big", clipText());
		browser.selectAll();
		// Cutting big leaves the spaces on both sides of it, hence the double space.
		assertEquals("Hello  World", browser.getSelectedText());
		assertTrue(browser.findInPage("World", false, false, true));
		clipboard().setContents(new StringSelection("new"), null);
		// The pasted text takes the place of the selected World.
		browser.paste();
		browser.selectAll();
		assertEquals("Hello  new", browser.getSelectedText(), "pasted in place of the selection");
	}

	@Test
	void insertHtmlAndEditingModeKeptAcrossLoads() throws Exception {
		loadHTMLAndWait(browser, "<body><p id=\"p\">one two</p></body>");
		// A case-sensitive search selects two, giving insertHTML a selection to act on.
		assertTrue(browser.findInPage("two", true, false, false));
		browser.insertHTML("<i>x</i>");
		// Editing mode is off, so insertHTML leaves the paragraph as it was.
		assertEquals("one two", browser.getDocument().getElementById("p").getInnerHTML(), "not editable");

		browser.setHTMLEditingMode(true);
		browser.insertHTML("<i>2</i>");
		assertEquals("one <i>2</i>", browser.getDocument().getElementById("p").getInnerHTML(), "the selection is replaced");

		loadHTMLAndWait(browser, "<body><p id=\"q\">three</p></body>");
		assertTrue(browser.getHTMLEditingMode());
		browser.insertHTML("<u>3</u>");
		// Editing mode survives the load, and with no selection the markup goes in before the
		// existing text.
		assertEquals("<u>3</u>three", browser.getDocument().getElementById("q").getInnerHTML(),
				"edit mode comes back on the new page; the caret is at its start");

		browser.setHTMLEditingMode(false);
		assertFalse(browser.getHTMLEditingMode());
		// Once editing is off, insertHTML does nothing again, so the earlier insertion is all that
		// remains.
		browser.insertHTML("<u>4</u>");
		assertEquals("<u>3</u>three", browser.getDocument().getElementById("q").getInnerHTML());
	}

	@Test
	void keysGoToTheFocusedFieldOrTheEditablePage() throws Exception {
		loadHTMLAndWait(browser, "<body><input id=\"f\" value=\"a\"><p id=\"p\">text</p></body>");
		IElement field = browser.getDocument().getElementById("f");
		// No field has focus yet, so with editing on the key is typed into the page itself.
		browser.setHTMLEditingMode(true);
		browser.sendKeyPressToElement(InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_Q);
		IElement p = browser.getDocument().getElementById("p");
		// Checked through waitFor, which lets the typed text arrive after sendKeyPressToElement
		// returns.
		assertTrue(waitFor(() -> "Qtext".equals(p.getInnerHTML())), "no field focused: the editable page types at its caret");
		browser.setHTMLEditingMode(false);

		// The field's bounds in canvas coordinates; a click 3 pixels in from its corner lands
		// inside the field and focuses it.
		Rectangle r = browser.getNodeBounds(field.convertToW3CNode());
		SwingUtilities.invokeAndWait(() -> browser.dispatchClickEventToPoint(r.x + 3, r.y + 3));
		// Shift+H, i and x, then Backspace erases the x, so the field's original a gains Hi and
		// reads aHi.
		browser.sendKeyPressToElement(InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_H);
		browser.sendKeyPressToElement(0, KeyEvent.VK_I);
		browser.sendKeyPressToElement(0, KeyEvent.VK_X);
		browser.sendKeyPressToElement(0, KeyEvent.VK_BACK_SPACE);
		assertTrue(waitFor(() -> "aHi".equals(field.getValue())), "typed into the focused field: " + field.getValue());
		// With editing off and the keys going to the field, the paragraph keeps its earlier Qtext.
		assertEquals("Qtext", p.getInnerHTML());
	}

	@Test
	void findInPageMatchCaseBackwardsAndWrap() throws Exception {
		// The three spaces between ALPHA and gamma are there for the white-space match below.
		loadHTMLAndWait(browser, "<body><p>Alpha beta</p><p>ALPHA   gamma alpha</p></body>");
		// Without match case the first hit is Alpha; each later call searches on from the current
		// selection, so the next hit is ALPHA.
		assertTrue(browser.findInPage("alpha", false, false, false));
		assertEquals("Alpha", browser.getSelectedText());
		assertTrue(browser.findInPage("alpha", false, false, false));
		assertEquals("ALPHA", browser.getSelectedText());
		assertTrue(browser.findInPage("alpha gamma", false, false, true), "white space matches a run of white space");
		assertEquals("ALPHA   gamma", browser.getSelectedText());
		// With match case only the lowercase alpha at the end matches; searching again finds
		// nothing further and, without wrap, fails.
		assertTrue(browser.findInPage("alpha", true, false, false));
		assertFalse(browser.findInPage("alpha", true, false, false), "no more matches without wrap");
		assertEquals("alpha", browser.getSelectedText(), "a miss keeps the selection");
		// With wrap on, the search passes the end and starts over at the top, where the
		// case-sensitive Alpha is.
		assertTrue(browser.findInPage("Alpha", true, false, true), "wraps to the start");
		assertEquals("Alpha", browser.getSelectedText());
		assertFalse(browser.findInPage("delta", false, false, true));

		// Selecting beta puts the starting point between Alpha and ALPHA for the backward
		// searches.
		assertTrue(browser.findInPage("beta", false, false, false));
		assertTrue(browser.findInPage("alpha", false, true, false), "backwards from the selection");
		assertEquals("Alpha", browser.getSelectedText());
		// Nothing comes before the first Alpha, and without wrap the backward search fails there.
		assertFalse(browser.findInPage("alpha", false, true, false));
		// Backwards with wrap and match case, the search goes round to the lowercase alpha at the
		// end.
		assertTrue(browser.findInPage("alpha", true, true, true), "backwards wraps to the end");
		assertEquals("alpha", browser.getSelectedText());
	}

	@Test
	void findDialogFindsFromItsFieldAndCloses() throws Exception {
		// With a hundred lines, the end paragraph lies below the view, so finding it has to
		// scroll.
		loadHTMLAndWait(browser, tallPage(100));
		// Started with invokeLater so the test thread does not wait on the call; it then polls
		// until a dialog shows.
		SwingUtilities.invokeLater(browser::launchFindInPageDialog);
		assertTrue(waitFor(() -> dialog() != null), "the find dialog opens");
		JDialog dialog = dialog();
		// typed into the field and answered by the real mouse: each part is on screen
		click(browser.findTextField);
		type(browser.findTextField, KeyEvent.VK_E, KeyEvent.VK_N, KeyEvent.VK_D);
		click(ScriptsAndPromptsTest.button(dialog, FindButtonAction.class));
		// Success needs both the selection and a vertical scroll position above zero.
		assertTrue(waitFor(() -> "end".equals(browser.getSelectedText()) && browser.getScrollBarInfo().getYPos() > 0), "the find button finds the typed text and scrolls it into view");
		click(ScriptsAndPromptsTest.button(dialog, CloseDialogAction.class));
		// isDisplayable turns false only once the window is disposed, so the close button must
		// dispose the dialog, not merely hide it.
		assertTrue(waitFor(() -> !dialog.isDisplayable()), "the close button closes it");
	}

	static JDialog dialog() {
		// Returns the first showing JDialog in the process, or null while none is open, so only
		// one dialog may be showing during the find test.
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog && w.isShowing()) return (JDialog) w;
		}
		return null;
	}

	@Test
	void textZoomChangesTheRenderedSize() throws Exception {
		loadHTMLAndWait(browser, tallPage(60));
		// Zoom is measured by the total page height, which grows with larger text.
		int normal = browser.getScrollBarInfo().getTotalHeight();
		browser.increaseTextZoom();
		int larger = browser.getScrollBarInfo().getTotalHeight();
		assertTrue(larger > normal, normal + " -> " + larger);
		browser.decreaseTextZoom();
		// One decrease undoes one increase exactly, back to the same height.
		assertEquals(normal, browser.getScrollBarInfo().getTotalHeight(), "decrease is one step back");
		browser.decreaseTextZoom();
		// A second decrease goes below the normal size.
		assertTrue(browser.getScrollBarInfo().getTotalHeight() < normal);
	}

	@Test
	void scrollingAndScrollBarsAgree() throws Exception {
		loadHTMLAndWait(browser, tallPage(100));
		ScrollBarInfo info = browser.getScrollBarInfo();
		// The page has to be taller than the view for the scroll checks to mean anything.
		assertTrue(info.getTotalHeight() > info.getCurrentHeight());
		assertEquals(0, info.getYPos());
		browser.scrollToY(150);
		assertEquals(150, browser.getScrollBarInfo().getYPos());
		// 1 << 20 is 1048576, far past the page, so the position is held at the total height less
		// the view height.
		browser.scrollToY(1 << 20);
		info = browser.getScrollBarInfo();
		assertEquals(info.getTotalHeight() - info.getCurrentHeight(), info.getYPos(), "kept within the page");
		browser.scrollToX(40);
		// The page is no wider than the view, so a sideways scroll stays at 0.
		assertEquals(0, browser.getScrollBarInfo().getXPos(), "nothing to scroll sideways");

		// The view width while the vertical bar shows, taken from the info read after scrolling.
		int withBar = info.getCurrentWidth();
		browser.showScrollBars(false);
		assertFalse(browser.isScrollBarsVisible());
		assertTrue(browser.getScrollBarInfo().getCurrentWidth() > withBar, "the hidden bar gives its room to the page");
		browser.showScrollBars(true);
		assertEquals(withBar, browser.getScrollBarInfo().getCurrentWidth());
	}

	@Test
	void setSizeAndMinimumWidth() throws Exception {
		// Four hundred words in paragraph p, followed by the tall page's paragraphs; substring(6)
		// drops tallPage's leading body tag, so the page has a single body element.
		loadHTMLAndWait(browser, "<body><p id=\"p\">" + "word ".repeat(400) + "</p>" + tallPage(100).substring(6));
		// The height at normal width, for comparison: wider lines wrap less, so the height must
		// not grow.
		int height = browser.getScrollBarInfo().getTotalHeight();
		browser.setMinimumWidth(2000);
		ScrollBarInfo info = browser.getScrollBarInfo();
		assertEquals(2000, info.getTotalWidth());
		assertTrue(info.getTotalHeight() <= height, "the minimum width leaves the height alone");
		Rectangle p = browser.getNodeBounds(browser.getDocument().getElementById("p").convertToW3CNode());
		// The paragraph's right edge must pass 1900 pixels, showing that the text really flowed
		// across the 2000-pixel width.
		assertTrue(p.x + p.width > 1900, "the page is laid out that wide: " + p);
		browser.scrollToX(300);
		assertEquals(300, browser.getScrollBarInfo().getXPos());

		// setSize runs on the Swing thread; flushCallbacks then drains the queued engine callbacks
		// before the polled check.
		SwingUtilities.invokeAndWait(() -> browser.setSize(300, 200));
		flushCallbacks(browser);
		// The view height is 200 less EngineEdit.BAR; the width check below takes off the same
		// amount.
		assertTrue(waitFor(() -> browser.getScrollBarInfo().getCurrentHeight() == 200 - EngineEdit.BAR), "the view takes the new size, less the bottom bar");
		info = browser.getScrollBarInfo();
		assertEquals(300 - EngineEdit.BAR, info.getCurrentWidth(), "less the vertical bar");
		assertEquals(2000, info.getTotalWidth(), "the minimum width outlives resizes");
		// Zero clears the minimum, so the page is laid out at the view width again and the total
		// width equals the current width.
		browser.setMinimumWidth(0);
		info = browser.getScrollBarInfo();
		assertEquals(info.getCurrentWidth(), info.getTotalWidth(), "laid out at the new width");
	}
}
