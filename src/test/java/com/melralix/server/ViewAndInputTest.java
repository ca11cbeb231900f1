/*
 * Tests the page as shown in the browser's window: layout measured against the project's font
 * metrics, pixels painted on screen and off screen, text zoom, mouse, key and wheel input, focus
 * moving with Tab, the context menu's items and what they do, tool tips, the hand cursor and
 * select drop-downs. Input is built as AWT events and dispatched on the Swing thread straight to
 * the page's view widget, found by view(). After each step, settle() waits for the engine thread
 * and the callbacks so the effect can be checked. Element positions come from getNodeBounds, and
 * click() presses at an element's center.
 */
package com.melralix.server;

import static com.melralix.server.BrowserTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import com.melralix.se.event.internal.DOMEvent;
import com.melralix.se.event.internal.DOMListener;
import com.melralix.server.swing.SwingFontMetrics;
import com.melralix.server.swing.SwingWindow;
import com.melralix.swing.dom.IElement;
import com.melralix.swing.event.KeyListener;
import com.melralix.swing.event.MouseListener;

/** The page in the window: painting, font metrics, hit tests, mouse/key/wheel/focus input, context menu, tool tips, drop-downs. */
@Timeout(value = 60, unit = TimeUnit.SECONDS)
public class ViewAndInputTest {
	MozillaBrowserCanvas browser;

	@BeforeEach
	void open() throws Exception {
		browser = openBrowser();
		// The tests dispatch events to view() and read its size, so they start only once the
		// browser is showing and the view has a width.
		waitFor(() -> browser.isShowing() && view() != null && view().getWidth() > 0);
	}

	@AfterEach
	void close() throws Exception {
		closeBrowser(browser);
	}

	/** the page's view widget: the SwingWindow under the root one */
	SwingWindow view() {
		// Returns the first child of the first SwingWindow child of the browser that has children;
		// null until one exists.
		for (Component c : browser.getComponents())
			if (c instanceof SwingWindow && ((SwingWindow) c).getComponentCount() > 0)
				return (SwingWindow) ((SwingWindow) c).getComponent(0);
		return null;
	}

	Rectangle bounds(String id) {
		return browser.getNodeBounds(browser.getDocument().getElementById(id).convertToW3CNode());
	}

	Point center(String id) {
		Rectangle r = bounds(id);
		// Integer division rounds down: bounds at x 10 with width 51 give a center x of 35.
		return new Point(r.x + r.width / 2, r.y + r.height / 2);
	}

	void mouse(int id, Point p, int button, int mods, int clicks) throws Exception {
		SwingWindow v = view();
		// Dispatched on the Swing thread straight to the view, which skips the system event queue;
		// invokeAndWait returns after the view has handled it.
		SwingUtilities.invokeAndWait(() -> v.dispatchEvent(new MouseEvent(v, id, System.currentTimeMillis(), mods, p.x, p.y, clicks, false, button)));
	}

	void click(String id) throws Exception {
		Point p = center(id);
		// Only the press carries BUTTON1_DOWN_MASK because the button is down at that moment;
		// release and click follow with no modifiers, as AWT would send them.
		mouse(MouseEvent.MOUSE_PRESSED, p, MouseEvent.BUTTON1, InputEvent.BUTTON1_DOWN_MASK, 1);
		mouse(MouseEvent.MOUSE_RELEASED, p, MouseEvent.BUTTON1, 0, 1);
		mouse(MouseEvent.MOUSE_CLICKED, p, MouseEvent.BUTTON1, 0, 1);
		settle();
	}

	void key(int id, int code, char ch, int mods) throws Exception {
		SwingWindow v = view();
		SwingUtilities.invokeAndWait(() -> v.dispatchEvent(new KeyEvent(v, id, System.currentTimeMillis(), mods, code, ch)));
	}

	void type(char ch) throws Exception {
		// The typed event carries VK_UNDEFINED with the character, as AWT requires for KEY_TYPED;
		// pressed and released carry the key code, which is 72 for 'h'.
		key(KeyEvent.KEY_PRESSED, KeyEvent.getExtendedKeyCodeForChar(ch), ch, 0);
		key(KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, ch, 0);
		key(KeyEvent.KEY_RELEASED, KeyEvent.getExtendedKeyCodeForChar(ch), ch, 0);
	}

	/** lets the engine thread and the callbacks catch up */
	void settle() throws Exception {
		final boolean[] done = new boolean[1];
		// The no-op runs on the engine thread; once it has run, work queued there before it has
		// been handled.
		EngineBrowser.runOnEngine(() -> done[0] = true);
		waitFor(() -> done[0]);
		flushCallbacks(browser);
	}

	static int darkPixels(BufferedImage img, Rectangle r) {
		int n = 0;
		// The loops clip the rectangle to the image, so a rectangle that reaches past an edge does
		// not throw.
		for (int x = Math.max(0, r.x); x < Math.min(img.getWidth(), r.x + r.width); x++)
			for (int y = Math.max(0, r.y); y < Math.min(img.getHeight(), r.y + r.height); y++)
				if ((img.getRGB(x, y) & 0xff) < 128) n++;
		return n;
	}

	@Test
	void pageShowsOnScreenAndOffScreenMeasuredWithTheFontMetrics() throws Exception {
		loadHTMLAndWait(browser, "<body><p id=t>Hello painted world</p><p id=e></p><h1 id=h>Big</h1>"
				+ "<p id=w>" + "word ".repeat(200) + "</p></body>");
		settle();
		Rectangle t = bounds("t");
		// the text's width is what the project's font metrics measure for it
		SwingFontMetrics fm = new SwingFontMetrics(0);
		// Set up like the page's default font, Serif at 16, so the measured string should match
		// the laid-out paragraph's width and height exactly.
		fm.Init(false, false, "Serif", 16);
		fm.SwingFontEnumCallback("Serif", true);
		fm.SetupBaseFont();
		assertEquals(fm.MeasureString("Hello painted world"), t.width);
		assertEquals(fm.GetMaxHeight(), t.height);
		assertTrue(bounds("h").height > t.height, "h1 is set larger");
		// long text wraps to the view's width
		Rectangle w = bounds("w");
		// Two hundred words only fit within the view's width when wrapped onto more than three
		// lines of the single-line paragraph's height.
		assertTrue(w.width <= view().getWidth() && w.height > 3 * t.height, w.toString());

		// on screen (Xvfb): the text's pixels are dark, the empty paragraph's stay white
		Point onScreen = view().getLocationOnScreen();
		// The capture covers the view's top-left 300 by 60 pixels; the first paragraph's bounds
		// are relative to the view, so they index the capture directly.
		BufferedImage shot = new java.awt.Robot().createScreenCapture(new Rectangle(onScreen.x, onScreen.y, 300, 60));
		assertTrue(darkPixels(shot, t) > 20, "text painted on screen");
		// off screen: paintToBuffered and the canvas's off-screen buffer
		BufferedImage img = new BufferedImage(browser.getWidth(), browser.getHeight(), BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> browser.paintToBuffered(img.getGraphics()));
		assertTrue(darkPixels(img, t) > 20);
		// The 8-pixel strip starting 2 pixels below the first paragraph is where the empty
		// paragraph lies, and it must have no dark pixels.
		assertEquals(0, darkPixels(img, new Rectangle(t.x, t.y + t.height + 2, t.width, 8)));
		// The off-screen buffer is filled asynchronously, so the test polls, holding imagelock on
		// each read so a paint cannot change the buffer mid-count.
		waitFor(() -> { synchronized (browser.imagelock) { return darkPixels(toRGB(browser.getOffscreenBuffer()), t) > 20; } });
		synchronized (browser.imagelock) {
			assertTrue(darkPixels(toRGB(browser.getOffscreenBuffer()), t) > 20);
		}
		// text zoom lays the page out larger
		int before = bounds("t").width;
		// Raising the zoom lays out again, so the same paragraph comes back wider.
		EngineBrowser.get(browser.getMozPointer()).textZoom = 1.5f;
		assertTrue(bounds("t").width > before);
	}

	static BufferedImage toRGB(java.awt.Image i) {
		// Copies any Image into an RGB buffer so darkPixels can read it with getRGB.
		BufferedImage b = new BufferedImage(i.getWidth(null), i.getHeight(null), BufferedImage.TYPE_INT_RGB);
		b.getGraphics().drawImage(i, 0, 0, null);
		return b;
	}

	@Test
	void clicksAndKeysReachThePageAndItsListeners() throws Exception {
		LoopbackServer srv = new LoopbackServer().page("/next", "<p id=n>next</p>").start();
		try {
			loadHTMLAndWait(browser, "<body><input type=checkbox id=c><input type=radio name=r id=r1 checked><input type=radio name=r id=r2>"
					+ "<input type=text id=t><button id=b>Go</button><br><a id=a href='" + srv.url("/next") + "'>link</a></body>");
			List<String> heard = new CopyOnWriteArrayList<>();
			browser.addDOMListener(new DOMListener() {
				public void onCheckBoxChecked(DOMEvent e) { heard.add("checked " + e.getTargetElement().getAttribute("id", 0)); }
				public void onCheckBoxUnchecked(DOMEvent e) { heard.add("unchecked"); }
				public void onRadioSelected(DOMEvent e) { heard.add("radio " + e.getTargetElement().getAttribute("id", 0)); }
				public void onInputTextChanged(DOMEvent e) { heard.add("text"); }
				public void onButtonClicked(DOMEvent e) { heard.add("button"); }
			});
			browser.addMouseListener(new MouseListener() {
				public void onMouseDown(com.melralix.swing.event.MouseEvent e) { heard.add("down"); }
				public void onMouseUp(com.melralix.swing.event.MouseEvent e) { heard.add("up"); }
				public void onClick(com.melralix.swing.event.MouseEvent e) { heard.add("click"); }
				public void onDoubleClick(com.melralix.swing.event.MouseEvent e) { }
				public void onMouseMove(com.melralix.swing.event.MouseEvent e) { }
			});
			browser.addKeyListener(new KeyListener() {
				public void onKeyDown(com.melralix.swing.event.KeyEvent e) { heard.add("keydown " + e.getKeyCode()); }
				public void onKeyUp(com.melralix.swing.event.KeyEvent e) { }
				public void onKeyPress(com.melralix.swing.event.KeyEvent e) { heard.add("keypress " + e.getKeyChar()); }
			});
			IElement c = browser.getDocument().getElementById("c");
			click("c");
			assertNotNull(c.getAttribute("checked", 0));
			// The second click unchecks the box; clicking r2 then clears r1's checked attribute
			// because they share the group r.
			click("c");
			click("r2");
			assertNull(browser.getDocument().getElementById("r1").getAttribute("checked", 0));
			click("t");
			type('h');
			type('i');
			settle();
			// The two typed characters reach the focused field in order, giving "hi".
			assertEquals("hi", browser.getDocument().getElementById("t").getAttribute("value", 0));
			click("b");
			assertTrue(heard.containsAll(List.of("checked c", "unchecked", "radio r2", "text", "button", "down", "up", "click", "keydown 72", "keypress i")), heard.toString());
			// The click happens inside loadAndWait so the test waits for the page the link loads.
			loadAndWait(browser, () -> { try { click("a"); } catch (Exception e) { throw new RuntimeException(e); } });
			assertEquals(srv.url("/next"), browser.getURL());
		} finally {
			srv.stop();
		}
	}

	@Test
	void wheelScrollsAndTabLeavesThePage() throws Exception {
		// A button below the browser gives Tab a component to move to after the page.
		JButton after = new JButton("after");
		SwingUtilities.invokeAndWait(() -> {
			JFrame f = (JFrame) SwingUtilities.getWindowAncestor(browser);
			f.getContentPane().add(after, java.awt.BorderLayout.SOUTH);
			f.validate();
		});
		// Eighty lines make the page taller than the view, so the wheel has something to scroll.
		loadHTMLAndWait(browser, "<body><input id=t><p id=top>top</p>" + "<p>line</p>".repeat(80) + "</body>");
		Point p = center("top");
		IElement before = browser.elementFromPoint(p.x, p.y);
		assertEquals("top", before.getAttribute("id", 0));
		assertNull(browser.elementFromPoint(-5, browser.getHeight() + 5), "a point outside the page has no element");
		SwingWindow v = view();
		// A unit scroll of amount 3 and rotation 2, at the point where "top" was hit.
		SwingUtilities.invokeAndWait(() -> v.dispatchEvent(new MouseWheelEvent(v, MouseEvent.MOUSE_WHEEL, System.currentTimeMillis(), 0, p.x, p.y, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, 2)));
		settle();
		assertTrue(waitFor(() -> !"top".equals(browser.elementFromPoint(p.x, p.y).getAttribute("id", 0))), "the page scrolled");

		// focus: the view gets it, Tab goes through the field and then out of the page
		SwingUtilities.invokeAndWait(v::requestFocusInWindow);
		assertTrue(waitFor(v::isFocusOwner));
		settle();
		// The first Tab moves focus to the page's input and keeps it inside the page.
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_TAB, KeyEvent.CHAR_UNDEFINED, 0);
		settle();
		assertFalse(after.isFocusOwner());
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_TAB, KeyEvent.CHAR_UNDEFINED, 0);
		settle();
		assertTrue(waitFor(after::isFocusOwner), "Tab moved the focus out of the page");
	}

	@Test
	void contextMenuShowsTheItemsOfTheElementAndTheyAct() throws Exception {
		BufferedImage png = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		javax.imageio.ImageIO.write(png, "png", bytes);
		LoopbackServer srv = new LoopbackServer().page("/p2", "<p>two</p>").handle("/img.png", ex -> {
			ex.getResponseHeaders().set("Content-Type", "image/png");
			ex.sendResponseHeaders(200, bytes.size());
			ex.getResponseBody().write(bytes.toByteArray());
			ex.close();
		}).start();
		try {
			// Loading /p2 first puts a page in the history, so Back is enabled on the next page.
			loadAndWait(browser, () -> browser.loadURL(srv.url("/p2")));
			loadHTMLAndWait(browser, "<body><p id=d>plain text</p><a id=a href='" + srv.url("/p2") + "'>link</a> "
					+ "<a href='" + srv.url("/p2") + "'><img id=i src='" + srv.url("/img.png") + "' width=20 height=20></a><input id=t value=abc></body>");
			// document: back, forward, reload, stop
			mouse(MouseEvent.MOUSE_PRESSED, center("d"), MouseEvent.BUTTON3, InputEvent.BUTTON3_DOWN_MASK, 1);
			settle();
			assertTrue(waitFor(() -> browser.contextMenu != null && browser.contextMenu.isVisible()));
			assertMenu(browser.backMenuItem, browser.forwardMenuItem, browser.reloadMenuItem, browser.stopMenuItem);
			assertTrue(browser.backMenuItem.isEnabled());
			loadAndWait(browser, () -> SwingUtilities.invokeLater(browser.backMenuItem::doClick));
			assertEquals(srv.url("/p2"), browser.getURL());
			// The right-click after going back raises the menu again so Forward's state is fresh;
			// Forward returns to the page loaded from HTML, whose URL is about:blank.
			mouse(MouseEvent.MOUSE_PRESSED, new Point(20, 20), MouseEvent.BUTTON3, InputEvent.BUTTON3_DOWN_MASK, 1);
			settle();
			assertTrue(browser.forwardMenuItem.isEnabled());
			loadAndWait(browser, () -> SwingUtilities.invokeLater(browser.forwardMenuItem::doClick));
			assertEquals("about:blank", browser.getURL());
			loadAndWait(browser, () -> SwingUtilities.invokeLater(browser.reloadMenuItem::doClick));
			SwingUtilities.invokeAndWait(browser.stopMenuItem::doClick);
			// input: cut, copy, paste, select all
			mouse(MouseEvent.MOUSE_PRESSED, center("t"), MouseEvent.BUTTON3, InputEvent.BUTTON3_DOWN_MASK, 1);
			settle();
			assertMenu(browser.cutMenuItem, browser.copyMenuItem, browser.pasteMenuItem, browser.selectAllMenuItem);
			// Select all on a right-click in the field selected the document's text: the copied
			// text is the selection and includes the paragraph.
			SwingUtilities.invokeAndWait(browser.selectAllMenuItem::doClick);
			SwingUtilities.invokeAndWait(browser.copyMenuItem::doClick);
			assertEquals(browser.getSelectedText(), Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
			assertTrue(browser.getSelectedText().contains("plain text"));
			// image in a link: view, save, copy image
			mouse(MouseEvent.MOUSE_PRESSED, center("i"), MouseEvent.BUTTON3, InputEvent.BUTTON3_DOWN_MASK, 1);
			settle();
			assertMenu(browser.viewImageMenuItem, browser.saveImageMenuItem, browser.copyImageMenuItem);
			// Copy image must put an image flavor on the system clipboard.
			SwingUtilities.invokeAndWait(browser.copyImageMenuItem::doClick);
			assertTrue(Toolkit.getDefaultToolkit().getSystemClipboard().isDataFlavorAvailable(DataFlavor.imageFlavor));
			java.io.File saved = java.io.File.createTempFile("saved", ".png");
			SwingUtilities.invokeLater(browser.saveImageMenuItem::doClick);
			// Save image opens a file chooser, answered with the helpers from
			// ScriptsAndPromptsTest.
			ScriptsAndPromptsTest.answerDialog(d -> ScriptsAndPromptsTest.find(d.getContentPane(), JFileChooser.class, c -> true) != null, d -> {
				JFileChooser c = ScriptsAndPromptsTest.find(d.getContentPane(), JFileChooser.class, x -> true);
				c.setSelectedFile(saved);
				c.approveSelection();
			});
			// The saved file grows to the PNG's byte count, so the image's bytes were written to
			// the chosen path.
			assertTrue(waitFor(() -> saved.length() == bytes.size()), "the image is saved where the user chose");
			saved.delete();
			loadAndWait(browser, () -> SwingUtilities.invokeLater(browser.viewImageMenuItem::doClick));
			assertEquals(srv.url("/img.png"), browser.getURL());
			// link: open link and copy link are in the menu, with the link's URL
			loadHTMLAndWait(browser, "<body><a id=a href='" + srv.url("/p2") + "'>link</a></body>");
			mouse(MouseEvent.MOUSE_PRESSED, center("a"), MouseEvent.BUTTON3, InputEvent.BUTTON3_DOWN_MASK, 1);
			settle();
			assertMenu(browser.openLinkMenuItem, browser.copyLinkMenuItem);
			// A plain link's menu has the link items but not the image items, whose parent is then
			// not the menu.
			assertNotSame(browser.contextMenu, browser.viewImageMenuItem.getParent(), "no image items for a link");
			SwingUtilities.invokeAndWait(browser.copyLinkMenuItem::doClick);
			assertEquals(srv.url("/p2"), Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
			loadAndWait(browser, () -> SwingUtilities.invokeLater(browser.openLinkMenuItem::doClick));
			assertEquals(srv.url("/p2"), browser.getURL());
		} finally {
			srv.stop();
		}
	}

	@Test
	void fontMetricsLoadOnAOneOrTwoCharacterVersion() {
		// the runtime version as the metrics read it (under a property name that the code hides, here empty)
		java.util.Properties p = System.getProperties();
		// Runs once with a two-character and once with a one-character version string.
		for (String version : new String[] { "21", "9" }) {
			p.setProperty("", version);
			try {
				assertDoesNotThrow(SwingFontMetrics::initializeDefaultFonts, version);
			} finally {
				// Removed in finally so the property is not left set for later tests when the
				// assertion fails.
				p.remove("");
			}
		}
	}

	@Test
	void contextMenuEditsTheFocusedField() throws Exception {
		loadHTMLAndWait(browser, "<body><p id=d>plain text</p><input id=t value=abc></body>");
		IElement t = browser.getDocument().getElementById("t");
		click("t");
		// The click focused the field and the typed 'd' appended to "abc", making "abcd".
		type('d');
		java.awt.datatransfer.Clipboard clip = Toolkit.getDefaultToolkit().getSystemClipboard();
		// The clipboard is set to other text first, so the check below proves the copy and the cut
		// replaced it.
		clip.setContents(new java.awt.datatransfer.StringSelection("before"), null);
		// Clicking an item closes the menu, so each item gets its own right-click.
		for (JMenuItem item : new JMenuItem[] { browser.selectAllMenuItem, browser.copyMenuItem, browser.cutMenuItem }) {
			mouse(MouseEvent.MOUSE_PRESSED, center("t"), MouseEvent.BUTTON3, InputEvent.BUTTON3_DOWN_MASK, 1);
			settle();
			assertMenu(item);
			SwingUtilities.invokeAndWait(item::doClick);
			settle();
		}
		assertEquals("abcd", clip.getData(DataFlavor.stringFlavor), "the field's selected text is copied and cut");
		// Select all, copy and cut leave the whole field on the clipboard and the field empty; the
		// later 'x' shows the field still has focus.
		assertEquals("", t.getValue());
		type('x');
		settle();
		assertEquals("x", t.getValue());
	}

	void assertMenu(JMenuItem... items) {
		// An item counts as shown when the context menu is its parent.
		for (JMenuItem i : items)
			assertSame(browser.contextMenu, i.getParent(), "item in the menu");
	}

	@Test
	void toolTipCursorAndDropDown() throws Exception {
		loadHTMLAndWait(browser, "<body><p><span id=s title='the tip'>hover me</span> <a id=a href='x.html'>link</a></p>"
				+ "<select id=sel><option id=o1 value=1>one</option><option id=o2 value=2>two</option></select></body>");
		mouse(MouseEvent.MOUSE_MOVED, center("s"), 0, 0, 0);
		settle();
		assertTrue(waitFor(() -> browser.toolTipPopup != null && browser.toolTip.isShowing()), "tool tip shown");
		assertEquals("the tip", browser.toolTip.getTipText());
		// Moving onto the link must hide the span's tool tip and change the view's cursor to a
		// hand.
		mouse(MouseEvent.MOUSE_MOVED, center("a"), 0, 0, 0);
		settle();
		assertTrue(waitFor(() -> !browser.toolTip.isShowing()), "tool tip hidden");
		assertTrue(waitFor(() -> view().getCursor().getType() == Cursor.HAND_CURSOR));

		click("sel");
		// The drop-down is a SwingWindow held by the engine's view for this browser, inside its
		// own JWindow.
		SwingWindow popup = EngineView.popupOf(EngineBrowser.get(browser.getMozPointer()));
		assertNotNull(popup);
		JWindow w = (JWindow) SwingUtilities.getWindowAncestor(popup);
		assertTrue(waitFor(w::isVisible), "drop-down open");
		// With two options, half the popup's height plus 3 lands in the second row: a 40-pixel
		// popup gives y 23, below the midpoint at 20.
		int row = popup.getHeight() / 2;
		SwingUtilities.invokeAndWait(() -> {
			popup.dispatchEvent(new MouseEvent(popup, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 5, row + 3, 1, false, MouseEvent.BUTTON1));
			popup.dispatchEvent(new MouseEvent(popup, MouseEvent.MOUSE_RELEASED, 0, 0, 5, row + 3, 1, false, MouseEvent.BUTTON1));
		});
		settle();
		assertTrue(waitFor(() -> !w.isVisible()), "drop-down closed");
		// Choosing the option closes the drop-down and marks o2 as selected.
		assertNotNull(browser.getDocument().getElementById("o2").getAttribute("selected", 0), "the option clicked is chosen");
	}
}
