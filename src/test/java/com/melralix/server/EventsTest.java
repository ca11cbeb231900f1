/*
 * Checks that each kind of listener registered on a browser canvas receives its events on the
 * matching method. The events covered are navigation, link hover, page icons, key and mouse input,
 * form controls, custom protocol schemes and certificate notices. Some events come from real loads
 * served by a loopback server or from real mouse moves through Robot. Others are injected by
 * posting callbacks to the canvas's callback queue or by calling its fire and propagator methods
 * directly. Every listener appends a short label to the shared seen list, and each test compares
 * the list with an exact sequence, so both order and count matter.
 */
package com.melralix.server;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import javax.imageio.ImageIO;

import com.melralix.se.event.internal.DOMEvent;
import com.melralix.se.event.internal.DOMListener;
import com.melralix.swing.dom.IElement;
import com.melralix.swing.event.BadCertificateAdapter;
import com.melralix.swing.event.BadCertificateEvent;
import com.melralix.swing.event.BrowserAdapter;
import com.melralix.swing.event.BrowserEvent;
import com.melralix.swing.event.BrowserListener;
import com.melralix.swing.event.KeyEvent;
import com.melralix.swing.event.KeyListener;
import com.melralix.swing.event.MouseEvent;
import com.melralix.swing.event.MouseListener;
import com.melralix.swing.event.ProtocolEvent;

/** The listener managers: each engine event reaches the listeners of its kind through the canvas, on the right method. */
@Timeout(60)
public class EventsTest {

	MozillaBrowserCanvas browser;
	/**
	 * A thread-safe list, because listeners may add to it from threads other than the test's.
	 */
	final List<String> seen = new CopyOnWriteArrayList<>();

	@BeforeEach
	void open() throws Exception {
		browser = BrowserTestSupport.openBrowser();
	}

	@AfterEach
	void close() throws Exception {
		BrowserTestSupport.closeBrowser(browser);
	}

	@Test
	void navigationReachesBrowserListeners() throws Exception {
		BrowserTestSupport.LoopbackServer server = new BrowserTestSupport.LoopbackServer()
				.page("/a", "<title>Page A</title>a").start();
		BrowserListener l = new BrowserListener() {
			public void onLinkChange(BrowserEvent e) { seen.add("link " + e.getLink()); }
			public void onURLChange(BrowserEvent e) { seen.add("url " + e.getURL()); }
			public void onTitleChange(BrowserEvent e) { seen.add("title " + e.getTitle()); }
			public void onFavicon(BrowserEvent e) { seen.add("favicon " + e.getFavicon().getWidth()); }
			public void onBeforeNavigate(BrowserEvent e) { seen.add("before " + e.getURL()); }
			public void onNavigationCancelled(BrowserEvent e) { seen.add("cancelled " + e.getURL()); }
			public void onLoadIntercept(BrowserEvent e) { seen.add("intercept " + e.getURL()); }
		};
		try {
			browser.addBrowserListener(l);
			String a = server.url("/a");
			BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL(a));
			// The order of one load: intercept, before-navigate, URL change, then title. The link,
			// favicon and cancel methods must stay silent for this page.
			assertEquals(List.of("intercept " + a, "before " + a, "url " + a, "title Page A"), seen);
			// After removal, a second load must add nothing, so the list keeps its four entries.
			browser.removeBrowserListener(l);
			BrowserTestSupport.loadHTMLAndWait(browser, "<title>B</title>b");
			assertEquals(4, seen.size(), "a removed listener hears nothing");
		} finally {
			server.stop();
		}
	}

	@Test
	void mouseOnALinkReportsItsURLAndOffItAnEmptyLink() throws Exception {
		// The page is served under /d/, so the relative href resolves against that folder to
		// /d/x.html.
		BrowserTestSupport.LoopbackServer server = new BrowserTestSupport.LoopbackServer().page("/d/p", "<p><a id=a href='x.html'>a link</a></p>").start();
		try {
			BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL(server.url("/d/p")));
			// Added after the load, so only hover events reach the list.
			browser.addBrowserListener(new BrowserAdapter() {
				public void onLinkChange(BrowserEvent e) { seen.add(e.getLink()); }
			});
			// The link's bounds are relative to the canvas; adding the canvas's screen position
			// gives Robot the screen point at the link's centre.
			Rectangle r = browser.getNodeBounds(browser.getDocument().getElementById("a").convertToW3CNode());
			Point p = browser.getLocationOnScreen();
			Robot robot = new Robot();
			robot.mouseMove(p.x + r.x + r.width / 2, p.y + r.y + r.height / 2);
			assertTrue(BrowserTestSupport.waitFor(() -> seen.size() == 1));
			// The point 300,300 from the canvas corner is off the link, and the canvas reports
			// leaving it with an empty link string.
			robot.mouseMove(p.x + 300, p.y + 300);
			assertTrue(BrowserTestSupport.waitFor(() -> seen.size() == 2));
			assertEquals(List.of(server.url("/d/x.html"), ""), seen);
		} finally {
			server.stop();
		}
	}

	@Test
	void aPagesIconIsFetchedAndReported() throws Exception {
		// A blank 16 by 16 PNG; a reported width of 16 shows the icon was fetched and decoded.
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), "png", png);
		BrowserTestSupport.LoopbackServer server = new BrowserTestSupport.LoopbackServer().page("/p", "<link rel='shortcut icon' href='i.png'>p")
				.handle("/i.png", ex -> {
					// The length is sent first and matches the bytes written after it.
					ex.sendResponseHeaders(200, png.size());
					ex.getResponseBody().write(png.toByteArray());
					ex.close();
				}).start();
		try {
			browser.addBrowserListener(new BrowserAdapter() {
				public void onFavicon(BrowserEvent e) { seen.add(e.getURL() + " " + e.getFavicon().getWidth()); }
			});
			BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL(server.url("/p")));
			// The event carries the icon's absolute URL, resolved from the relative href, together
			// with its width.
			assertEquals(List.of(server.url("/i.png") + " 16"), seen);
		} finally {
			server.stop();
		}
	}

	@Test
	void domKeyAndMouseEventsReachTheirOwnMethods() throws Exception {
		browser.addKeyListener(new KeyListener() {
			public void onKeyDown(KeyEvent e) { seen.add("down " + e.getKeyCode()); }
			public void onKeyUp(KeyEvent e) { seen.add("up " + e.getKeyCode()); }
			public void onKeyPress(KeyEvent e) { seen.add("press " + e.getKeyCode() + " " + e.getKeyChar()); }
		});
		browser.addMouseListener(new MouseListener() {
			public void onClick(MouseEvent e) { seen.add("click " + e.getX()); }
			public void onDoubleClick(MouseEvent e) { seen.add("dblclick " + e.getClickCount()); }
			public void onMouseDown(MouseEvent e) { seen.add("mousedown " + e.getButton()); }
			public void onMouseUp(MouseEvent e) { seen.add("mouseup " + e.getButton()); }
			public void onMouseMove(MouseEvent e) { seen.add("mousemove " + e.getX() + "," + e.getY()); }
		});
		// Key events go through the callback queue, and flushCallbacks waits for the queue to
		// drain before the list is read.
		CallbackQueue q = browser.getCallbackQueue();
		q.postCallback(new KeysEvents(browser, KeysEvents.DOMKEYDOWN, 0, 65, 'a'));
		q.postCallback(new KeysEvents(browser, KeysEvents.DOMKEYPRESS, 0, 0, 'a'));
		q.postCallback(new KeysEvents(browser, KeysEvents.DOMKEYUP, 0, 13, '\n'));
		BrowserTestSupport.flushCallbacks(browser);
		// The reported codes follow the character, not the posted code: the press posted with 0
		// and 'a' reports 65, and the key-up posted with 13 and a newline reports 10.
		assertEquals(List.of("down 65", "press 65 a", "up 10"), seen);

		seen.clear();
		// The propagators are called on the test thread and the list is read straight after, so
		// every listener call has already happened. The listener reads x 5 and button 1 here, then
		// a click count of 2 for the double click and 7,8 for the move.
		browser.domMouseDownPropogator(new MouseEvent(browser, java.awt.event.MouseEvent.MOUSE_PRESSED, 0, 5, 6, 1, 1));
		browser.domMouseUpPropogator(new MouseEvent(browser, java.awt.event.MouseEvent.MOUSE_RELEASED, 0, 5, 6, 1, 1));
		browser.domClickPropogator(new MouseEvent(browser, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 5, 6, 1, 1));
		browser.domDblClickPropogator(new MouseEvent(browser, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 5, 6, 2, 1));
		browser.domMouseMovePropogator(new MouseEvent(browser, java.awt.event.MouseEvent.MOUSE_MOVED, 0, 7, 8, 0, 0));
		assertEquals(List.of("mousedown 1", "mouseup 1", "click 5", "dblclick 2", "mousemove 7,8"), seen);
	}

	@Test
	void formControlEventsReachDOMListenersWithTheirElement() throws Exception {
		BrowserTestSupport.loadHTMLAndWait(browser, "<form><input type=checkbox id=c></form>");
		IElement box = browser.getDocument().getElementById("c");
		browser.addDOMListener(new DOMListener() {
			public void onCheckBoxChecked(DOMEvent e) { seen.add("checked " + e.getTargetElement().getId()); }
			public void onCheckBoxUnchecked(DOMEvent e) { seen.add("unchecked " + e.getTargetElement().getId()); }
			public void onRadioSelected(DOMEvent e) { seen.add("radio " + e.getTargetElement().getId()); }
			public void onInputTextChanged(DOMEvent e) { seen.add("text " + e.getTargetElement().getId()); }
			public void onButtonClicked(DOMEvent e) { seen.add("button " + e.getTargetElement().getId()); }
		});
		// One event targeting the checkbox is reused for all five fire calls; each listener reads
		// the id c from that target.
		DOMEvent e = new DOMEvent(browser);
		e.setTargetElement(box);
		browser.fireCheckBoxChecked(e);
		browser.fireCheckBoxUnchecked(e);
		browser.fireRadioSelected(e);
		browser.fireInputTextChanged(e);
		browser.fireButtonClicked(e);
		assertEquals(List.of("checked c", "unchecked c", "radio c", "text c", "button c"), seen);
	}

	@Test
	void protocolRequestsGoToTheListenerOfTheirScheme() throws Exception {
		// Each scheme gets its own handler, which answers with a page titled with that scheme's
		// name. The title and the seen list show which handler took each load.
		for (String scheme : new String[] { "evta", "evtb" })
			browser.registerProtocol(scheme, (ProtocolEvent e) -> {
				seen.add(scheme + " " + e.getURL());
				// The handler answers in stream order: start with the content type, then the data,
				// then stop with REQUEST_OK.
				e.onStartRequest("text/html");
				e.onDataAvailable(("<title>" + scheme + "</title>").getBytes(StandardCharsets.UTF_8));
				e.onStopRequest(ProtocolEvent.REQUEST_OK);
			});
		// Lets queued registration work finish before the first load uses the scheme.
		BrowserTestSupport.flushCallbacks(browser);
		// The scheme registered second is loaded first, so matching cannot depend on registration
		// order.
		BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL("evtb:one"));
		assertEquals("evtb", browser.getTitle());
		BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL("evta:two"));
		assertEquals("evta", browser.getTitle());
		assertEquals(List.of("evtb evtb:one", "evta evta:two"), seen);
	}

	@Test
	void crlNoticeReachesItsOwnBadCertificateMethod() throws Exception {
		// Only notifyCrlNextupdate should fire; the other three methods would add their labels if
		// the notice went to the wrong method.
		browser.addBadCertificateListener(new BadCertificateAdapter() {
			public void confirmUnknownIssuer(BadCertificateEvent e) { seen.add("issuer"); }
			public void confirmCertExpired(BadCertificateEvent e) { seen.add("expired"); }
			public void confirmMismatchDomain(BadCertificateEvent e) { seen.add("domain"); }
			public void notifyCrlNextupdate(BadCertificateEvent e) {
				seen.add("crl " + e.getReason() + " " + e.getTargetURL());
				// The listener answers by setting the action on the event; the test reads it back
				// from the same object.
				e.setAction(BadCertificateEvent.ADD_NOT_TRUSTED);
			}
		});
		// No certificate is given; the notice carries only the target URL and its reason code.
		BadCertificateEvent e = new BadCertificateEvent(browser, null, "https://crl.test/", BadCertificateEvent.NOTIFY_CRL_NEXT_UPDATE);
		// The task reports back through the results array; the test polls results[0] under the
		// array's lock until it turns true.
		boolean[] results = new boolean[2];
		// Building the task is enough to hand the notice to the callback queue; the object is not
		// used again.
		new BadCertCrlNextupdateTask(browser.getCallbackQueue(), browser, results, e, 0);
		assertTrue(BrowserTestSupport.waitFor(() -> { synchronized (results) { return results[0]; } }));
		assertEquals(List.of("crl " + BadCertificateEvent.NOTIFY_CRL_NEXT_UPDATE + " https://crl.test/"), seen);
		assertEquals(BadCertificateEvent.ADD_NOT_TRUSTED, e.getAction());
	}
}
