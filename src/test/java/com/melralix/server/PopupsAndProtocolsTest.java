/*
 * Tests a browser canvas's popup and window callbacks and its custom URL schemes, each test using
 * a fresh browser and a loopback server that serves "/pop". The shared recorder turns every
 * new-window, destroy and resize callback into a short string in windowEvents and keeps each
 * new-window event in newWindows, so tests can compare the exact callbacks and their order.
 * Teardown destroys the popup browser of every recorded new window before closing the main browser
 * and stopping the server.
 */
package com.melralix.server;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import com.melralix.swing.event.BrowserEvent;
import com.melralix.swing.event.NetworkAdapter;
import com.melralix.swing.event.NetworkEvent;
import com.melralix.swing.event.ProtocolEvent;
import com.melralix.swing.event.WindowEvent;
import com.melralix.swing.event.WindowListener;

/**
 * Applied to each test, so a callback that never arrives fails the test after 60 seconds instead
 * of hanging the run.
 */
@Timeout(60)
public class PopupsAndProtocolsTest {

	MozillaBrowserCanvas browser;
	BrowserTestSupport.LoopbackServer server;
	/**
	 * Thread-safe lists, so the test thread can poll them while browser callbacks append to them.
	 */
	final List<String> windowEvents = new java.util.concurrent.CopyOnWriteArrayList<>();
	final List<WindowEvent> newWindows = new java.util.concurrent.CopyOnWriteArrayList<>();

	/**
	 * Entries are formatted from the event, so a 300 by 200 popup is recorded as "new 300x200".
	 */
	final WindowListener recorder = new WindowListener() {
		public void onNewWindow(WindowEvent e) {
			newWindows.add(e);
			windowEvents.add("new " + e.getWidth() + "x" + e.getHeight());
		}

		public void onWindowDestroy(WindowEvent e) {
			windowEvents.add("destroy");
		}

		public void onWindowResize(WindowEvent e) {
			windowEvents.add("resize " + e.getWidth() + "x" + e.getHeight());
		}
	};

	@BeforeEach
	void open() throws Exception {
		browser = BrowserTestSupport.openBrowser();
		server = new BrowserTestSupport.LoopbackServer().page("/pop", "<title>Pop</title>popup page").start();
	}

	@AfterEach
	void close() throws Exception {
		// The main browser is closed after this, so the popup browser handed out with each
		// new-window event is destroyed here first.
		for (WindowEvent e : newWindows) ((MozillaBrowserCanvas) e.getPopupBrowser()).destroy();
		BrowserTestSupport.closeBrowser(browser);
		server.stop();
	}

	@Test
	void windowOpenReachesWindowListenerWithItsBrowser() throws Exception {
		browser.addWindowListener(recorder);
		BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL(server.url("/pop")));
		// The relative 'pop' resolves against the loaded /pop page, so the popup's URL is
		// server.url("/pop"), and the width and height features become the event's 300x200.
		browser.executeScript("window.open('pop', 'w', 'width=300,height=200')");
		assertTrue(BrowserTestSupport.waitFor(() -> newWindows.size() == 1));
		assertEquals(List.of("new 300x200"), windowEvents);
		assertEquals(server.url("/pop"), newWindows.get(0).getURL());
		MozillaBrowserCanvas popup = (MozillaBrowserCanvas) newWindows.get(0).getPopupBrowser();
		// Polled, because the popup's load need not have finished when its new-window event was
		// recorded.
		assertTrue(BrowserTestSupport.waitFor(() -> "Pop".equals(popup.getTitle())));
		assertEquals(server.url("/pop"), popup.getURL());
	}

	@Test
	void withoutListenersTheDefaultFrameFollowsThePopupsTitleAndClosesWithIt() throws Exception {
		BrowserTestSupport.loadHTMLAndWait(browser, "<p>x</p>");
		browser.executeScript("window.open('" + server.url("/pop") + "')");
		// A one-element array lets the polling lambda hand the found frame back to the test.
		MozillaPopupLinux[] frame = new MozillaPopupLinux[1];
		assertTrue(BrowserTestSupport.waitFor(() -> {
			// With no window listener added, the popup is looked for among all AWT frames as a
			// showing MozillaPopupLinux.
			for (Frame f : Frame.getFrames())
				if (f instanceof MozillaPopupLinux && f.isShowing()) frame[0] = (MozillaPopupLinux) f;
			return frame[0] != null && "Pop".equals(frame[0].getTitle());
		}));
		MozillaBrowserCanvas popup = (MozillaBrowserCanvas) frame[0].browser;
		popup.executeScript("window.close()");
		// Closing the popup from its own script disposes the frame, and the popup canvas's engine
		// pointer is then expected to be 0.
		assertTrue(BrowserTestSupport.waitFor(() -> !frame[0].isDisplayable()));
		assertEquals(0, popup.getMozPointer());
	}

	@Test
	void resizeAndCloseReachWindowListenersUnlessPopupsAreBlocked() throws Exception {
		browser.addWindowListener(recorder);
		BrowserTestSupport.loadHTMLAndWait(browser, "<title>a</title>");
		// Only resizeTo and close are expected to reach the listener; moveTo and moveBy add
		// nothing, which is why exactly two entries are awaited.
		browser.executeScript("window.moveTo(5, 5); window.moveBy(1, 1); window.resizeTo(320, 240); window.close();");
		assertTrue(BrowserTestSupport.waitFor(() -> windowEvents.size() == 2));
		assertEquals(List.of("resize 320x240", "destroy"), windowEvents);
		browser.allowPopups(false);
		// With popups blocked, window.open returns null, String(w) makes it the text "null", and
		// the resize and close in the same script must add no further events.
		assertEquals("null", browser.executeScriptWithReturn("var w = window.open('" + server.url("/pop") + "'); window.resizeTo(1, 1); window.close(); String(w)"));
		// Lets any late callback arrive before the event count is checked, so a missing event is
		// not just a slow one.
		BrowserTestSupport.flushCallbacks(browser);
		assertEquals(2, windowEvents.size());
		assertTrue(newWindows.isEmpty());
	}

	@Test
	void customSchemeServesAPageInSeveralChunksAndReportsAFailedRequest() throws Exception {
		List<String> errors = new java.util.concurrent.CopyOnWriteArrayList<>();
		browser.addNetworkListener(new NetworkAdapter() {
			public void onNetworkError(NetworkEvent e) {
				errors.add(e.getURL());
			}
		});
		browser.registerProtocol("demo", (ProtocolEvent e) -> {
			if (e.getURL().endsWith("fail")) {
				e.onStopRequest(ProtocolEvent.REQUEST_FAILED);
				return;
			}
			e.onStartRequest("text/html");
			for (String chunk : new String[] { "<title>Demo</title>", "<p id=a>one ", "two</p>" })
				e.onDataAvailable(chunk.getBytes(StandardCharsets.UTF_8));
			e.onStopRequest(ProtocolEvent.REQUEST_OK);
		});
		BrowserTestSupport.flushCallbacks(browser);
		BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL("demo://page"));
		assertEquals("Demo", browser.getTitle());
		assertEquals("demo://page", browser.getURL());
		assertEquals("one two", browser.executeScriptWithReturn("document.getElementById('a').textContent"));
		BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL("demo://fail"));
		assertEquals(List.of("demo://fail"), errors);
		// A failed request leaves the browser on the page it showed before.
		assertEquals("demo://page", browser.getURL());
		// a scheme that no listener takes fails its request too
		browser.registerProtocol("delta", null);
		BrowserTestSupport.flushCallbacks(browser);
		BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL("delta:x"));
		assertEquals(List.of("demo://fail", "delta:x"), errors);
		// in legacy mode the request's calls go to the event's source canvas as well
		BrowserEvent.legacyMode = true;
		try {
			BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL("demo://legacy"));
		} finally {
			// The flag is static, so it is reset even when the load fails, to keep other tests out
			// of legacy mode.
			BrowserEvent.legacyMode = false;
		}
		assertEquals("demo://legacy", browser.getURL());
		// The legacy load gets the same three chunks from the handler, so the text matches again.
		assertEquals("one two", browser.executeScriptWithReturn("document.getElementById('a').textContent"));
	}
}
