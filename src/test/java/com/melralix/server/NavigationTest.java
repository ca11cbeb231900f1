/*
 * Runs a fresh canvas against a loopback HTTP server in each test. It covers creation, loading
 * from URLs, files, strings, streams and bytes, reload, stop, back and forward, the history
 * object, POST, URL blocking, the order of load events, connection errors and header editing. The
 * server serves three fixed pages, a counter page whose title changes on every request, an echo
 * page that records each request into seen, and a slow page. The slow page holds back its second
 * half until release is counted down. close counts release down before stopping the server, so a
 * held response can finish.
 */
package com.melralix.server;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import com.melralix.swing.IHistory;
import com.melralix.swing.IHistoryPage;
import com.melralix.swing.event.BrowserAdapter;
import com.melralix.swing.event.BrowserEvent;
import com.melralix.swing.event.NetworkAdapter;
import com.melralix.swing.event.NetworkEvent;
import com.sun.net.httpserver.HttpExchange;

/** Issue 6: creating the browser, navigation, POST, history, blocking, load events and the header intercept. */
@Timeout(60)
public class NavigationTest {

	MozillaBrowserCanvas browser;
	BrowserTestSupport.LoopbackServer server;
	/** what the server saw of each request to /echo: method, body, headers */
	final Map<String, String> seen = new ConcurrentHashMap<>();
	/**
	 * Counts requests to /count; the page title is N followed by the count, so N1 then N2 shows a
	 * second fetch.
	 */
	final AtomicInteger hits = new AtomicInteger();
	/**
	 * Stays at one until a test or close counts it down; slow waits on it for up to 20 seconds.
	 */
	final CountDownLatch release = new CountDownLatch(1);

	@BeforeEach
	void open() throws Exception {
		browser = BrowserTestSupport.openBrowser();
		server = new BrowserTestSupport.LoopbackServer()
				.page("/a", "<title>A</title>page a").page("/b", "<title>B</title>page b").page("/c", "<title>C</title>page c")
				.handle("/count", ex -> BrowserTestSupport.LoopbackServer.send(ex, 200, "text/html", "<title>N" + hits.incrementAndGet() + "</title>"))
				.handle("/echo", this::echo)
				.handle("/slow", this::slow)
				.start();
	}

	@AfterEach
	void close() throws Exception {
		// Frees any slow response still waiting, so its handler can finish before the server
		// stops.
		release.countDown();
		BrowserTestSupport.closeBrowser(browser);
		server.stop();
	}

	void echo(HttpExchange ex) throws java.io.IOException {
		seen.put("method", ex.getRequestMethod());
		// ISO-8859-1 maps each byte to exactly one char, so any body bytes come through unchanged.
		seen.put("body", new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
		// Header names are lower-cased to give tests fixed keys such as x-extra; repeated values
		// are joined with commas.
		ex.getRequestHeaders().forEach((k, v) -> seen.put(k.toLowerCase(), String.join(",", v)));
		BrowserTestSupport.LoopbackServer.send(ex, 200, "text/html", "<title>" + ex.getRequestMethod() + "</title>");
	}

	/** sends the first part of the page, then waits for the test before sending the rest */
	void slow(HttpExchange ex) throws java.io.IOException {
		byte[] head = "<title>Slow</title>".getBytes(), rest = "<p>rest</p>".getBytes();
		// The declared length covers both parts, so after the first flush the browser expects more
		// and keeps loading.
		ex.sendResponseHeaders(200, head.length + rest.length);
		try (OutputStream o = ex.getResponseBody()) {
			o.write(head);
			o.flush();
			try {
				// Waits at most 20 seconds; if never released, the rest is sent anyway.
				release.await(20, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			o.write(rest);
		}
	}

	void load(String url) throws Exception {
		BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL(url));
	}

	// ---------------------------------------------------------------- create, load, reload, stop

	@Test
	void spawnedBrowserIsEmbeddedAndShowsAPage() throws Exception {
		assertNotEquals(0, browser.getMozPointer());
		// Polled until the canvas is on screen.
		assertTrue(BrowserTestSupport.waitFor(browser::isShowing));
		BrowserTestSupport.loadHTMLAndWait(browser, "<html><head><title>Hello</title></head><body>hi</body></html>");
		assertEquals("Hello", browser.getTitle());
		// Loading an HTML string leaves the URL at about:blank.
		assertEquals("about:blank", browser.getURL());
	}

	@Test
	void loadURLFromStringAndFromURL() throws Exception {
		load(server.url("/a"));
		assertEquals(server.url("/a"), browser.getURL());
		assertEquals("A", browser.getTitle());
		File f = File.createTempFile("nav", ".html");
		f.deleteOnExit();
		Files.writeString(f.toPath(), "<title>File page</title><p>from a file</p>");
		BrowserTestSupport.loadAndWait(browser, () -> {
			try {
				browser.loadURL(f.toURI().toURL());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		assertEquals("File page", browser.getTitle());
		// A file URL is checked only by its scheme and file name, because the temp folder's path
		// varies.
		assertTrue(browser.getURL().startsWith("file:") && browser.getURL().endsWith(f.getName()));
	}

	@Test
	void loadHTMLFromStringStreamAndBytes() throws Exception {
		BrowserTestSupport.loadHTMLAndWait(browser, "<title>S</title>");
		assertEquals("S", browser.getTitle());
		BrowserTestSupport.loadAndWait(browser, () -> browser.loadHTML(new ByteArrayInputStream("<title>Stream</title>".getBytes()), "about:blank"));
		assertEquals("Stream", browser.getTitle());
		// a stream that has only part of its content available at first is read to its end
		BrowserTestSupport.loadAndWait(browser, () -> browser.loadHTML(new java.io.SequenceInputStream(
				new ByteArrayInputStream("<title>Stream in".getBytes()), new ByteArrayInputStream(" two parts</title>".getBytes())), "about:blank"));
		assertEquals("Stream in two parts", browser.getTitle());
		// Every read of this stream fails; loadHTML must report the failure as
		// UncheckedIOException instead of treating it as a load.
		java.io.InputStream failing = new java.io.InputStream() {
			public int read() throws java.io.IOException {
				throw new java.io.IOException("connection reset");
			}
		};
		assertThrows(java.io.UncheckedIOException.class, () -> browser.loadHTML(failing, "about:blank"), "a read error is not taken for a load");
		BrowserTestSupport.loadAndWait(browser, () -> browser.loadHTML("<title>Bytes</title>".getBytes(), "about:blank"));
		assertEquals("Bytes", browser.getTitle());
	}

	@Test
	void reloadFetchesThePageAgainWithoutANewHistoryEntry() throws Exception {
		load(server.url("/count"));
		assertEquals("N1", browser.getTitle());
		// Reload with flags 0 must fetch the page again, moving N1 to N2, and still leave a single
		// history entry.
		BrowserTestSupport.loadAndWait(browser, () -> browser.reload(0));
		assertEquals("N2", browser.getTitle());
		assertEquals(1, browser.getHistory().getCount());
	}

	@Test
	void stopCancelsTheLoadWithAUserCancelErrorAndKeepsThePage() throws Exception {
		load(server.url("/a"));
		CountDownLatch progress = new CountDownLatch(1), error = new CountDownLatch(1);
		AtomicInteger failure = new AtomicInteger(-1);
		browser.addNetworkListener(new NetworkAdapter() {
			public void onProgressChange(NetworkEvent e) {
				progress.countDown();
			}

			public void onNetworkError(NetworkEvent e) {
				failure.set(e.getFailure());
				error.countDown();
			}
		});
		// Started without waiting, because the slow page stays open until release.
		browser.loadURL(server.url("/slow"));
		// The first progress event shows the load is under way before it is stopped.
		assertTrue(progress.await(20, TimeUnit.SECONDS));
		browser.stopLoad();
		// Released only after stopLoad, so the load cannot complete before it is cancelled.
		release.countDown();
		assertTrue(error.await(20, TimeUnit.SECONDS));
		assertEquals(NetworkEvent.FAILED_USER_CANCEL, failure.get());
		// Pending callbacks are drained so the URL and title show the settled state, which is
		// still page a.
		BrowserTestSupport.flushCallbacks(browser);
		assertEquals(server.url("/a"), browser.getURL());
		assertEquals("A", browser.getTitle());
	}

	// ---------------------------------------------------------------- back/forward and history

	@Test
	void backAndForwardFollowTheHistory() throws Exception {
		assertFalse(browser.canGoBack());
		load(server.url("/a"));
		load(server.url("/b"));
		assertTrue(browser.canGoBack());
		assertFalse(browser.canGoForward());
		BrowserTestSupport.loadAndWait(browser, browser::goBack);
		assertEquals(server.url("/a"), browser.getURL());
		assertEquals("A", browser.getTitle());
		assertFalse(browser.canGoBack());
		assertTrue(browser.canGoForward());
		BrowserTestSupport.loadAndWait(browser, browser::goForward);
		assertEquals("B", browser.getTitle());
		assertFalse(browser.canGoForward());
	}

	@Test
	void historyCountIndexPagesMaxLengthAndClear() throws Exception {
		load(server.url("/a"));
		load(server.url("/b"));
		load(server.url("/c"));
		IHistory h = browser.getHistory();
		assertEquals(3, h.getCount());
		assertEquals(2, h.getIndex());
		// With false the index is absolute; with true it is relative to the current index, so -1
		// from index 2 gives B. Index 3 is past the end and returns null.
		IHistoryPage first = h.getPageAtIndex(0, false);
		assertEquals(server.url("/a"), first.getURL());
		assertEquals("A", first.getTitle());
		assertEquals("B", h.getPageAtIndex(-1, true).getTitle());
		assertNull(h.getPageAtIndex(3, false));
		// Cutting the maximum to 2 drops the oldest entry, A, so index 0 now holds B.
		h.setMaxLength(2);
		assertEquals(2, h.getMaxLength());
		assertEquals(2, h.getCount());
		assertEquals("B", h.getPageAtIndex(0, false).getTitle());
		// clearHistory(1) leaves one entry, the current page C.
		h.clearHistory(1);
		assertEquals(1, h.getCount());
		assertEquals("C", h.getPageAtIndex(h.getIndex(), false).getTitle());
	}

	// ---------------------------------------------------------------- POST

	@Test
	void loadURLWithPostDataSendsAPostWithItsHeaders() throws Exception {
		// Post bytes turn the load into a POST; the last argument adds one extra request header.
		BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL(0, server.url("/echo"), "q=1&r=2".getBytes(), null, "X-Extra: yes"));
		assertEquals("POST", seen.get("method"));
		assertEquals("q=1&r=2", seen.get("body"));
		assertEquals("yes", seen.get("x-extra"));
		assertEquals("POST", browser.getTitle());
	}

	@Test
	void httpPOSTSendsFieldsAndAFile() throws Exception {
		BrowserTestSupport.loadAndWait(browser, () -> browser.httpPOST(server.url("/echo"), "name=value"));
		assertEquals("POST", seen.get("method"));
		assertEquals("name=value", seen.get("body"));
		seen.clear();
		File f = File.createTempFile("upload", ".txt");
		f.deleteOnExit();
		Files.writeString(f.toPath(), "file contents 123");
		// The upload body must carry both the file's contents and its name.
		BrowserTestSupport.loadAndWait(browser, () -> browser.httpPOST(server.url("/echo"), f, "upfile", "a=b"));
		assertEquals("POST", seen.get("method"));
		assertTrue(seen.get("body").contains("file contents 123"), seen.get("body"));
		assertTrue(seen.get("body").contains(f.getName()), seen.get("body"));
	}

	// ---------------------------------------------------------------- blocking

	@Test
	void blockedURLsAndAnInterceptingListenerCancelTheLoad() throws Exception {
		load(server.url("/a"));
		List<String> cancelled = new CopyOnWriteArrayList<>();
		browser.addBrowserListener(new BrowserAdapter() {
			public void onLoadIntercept(BrowserEvent e) {
				// /c is blocked by the listener and /b by the block list, so both routes to
				// cancellation are exercised.
				if (e.getURL().endsWith("/c")) e.blockLoad();
			}

			public void onNavigationCancelled(BrowserEvent e) {
				cancelled.add(e.getURL());
			}
		});
		browser.addBlockedURL(server.url("/b"));
		browser.loadURL(server.url("/b"));
		assertTrue(BrowserTestSupport.waitFor(() -> cancelled.size() == 1), cancelled.toString());
		browser.loadURL(server.url("/c"));
		assertTrue(BrowserTestSupport.waitFor(() -> cancelled.size() == 2), cancelled.toString());
		assertEquals(List.of(server.url("/b"), server.url("/c")), cancelled);
		// Neither cancelled load replaced page a.
		assertEquals(server.url("/a"), browser.getURL());
		browser.removeBlockedURL(server.url("/b"));
		load(server.url("/b"));
		assertEquals("B", browser.getTitle());
	}

	// ---------------------------------------------------------------- events

	@Test
	void aLoadReportsUrlTitleAndNetworkEventsInOrder() throws Exception {
		List<String> events = new CopyOnWriteArrayList<>();
		browser.addBrowserListener(new BrowserAdapter() {
			public void onURLChange(BrowserEvent e) {
				events.add("url " + e.getURL());
			}

			public void onTitleChange(BrowserEvent e) {
				events.add("title " + e.getTitle());
			}
		});
		browser.addNetworkListener(new NetworkAdapter() {
			public void onDocumentLoad(NetworkEvent e) {
				events.add("load");
			}

			public void onNetworkStatus(NetworkEvent e) {
				// Status and progress can fire several times; only the first of each is recorded
				// so the order can be compared exactly.
				if (!events.contains("status")) events.add("status");
			}

			public void onProgressChange(NetworkEvent e) {
				if (!events.contains("progress")) events.add("progress");
			}

			public void onDocumentComplete(NetworkEvent e) {
				events.add("complete");
			}
		});
		load(server.url("/a"));
		assertEquals(List.of("load", "status", "progress", "url " + server.url("/a"), "title A", "complete"), events);
	}

	@Test
	void anUnreachableURLGivesTheNetworkErrorEvent() throws Exception {
		int port;
		// Binds a free loopback port and closes it again, so nothing is listening there when the
		// browser connects.
		try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
			port = s.getLocalPort();
		}
		CountDownLatch error = new CountDownLatch(1);
		List<NetworkEvent> errors = new CopyOnWriteArrayList<>();
		browser.addNetworkListener(new NetworkAdapter() {
			public void onNetworkError(NetworkEvent e) {
				errors.add(e);
				error.countDown();
			}
		});
		String url = "http://127.0.0.1:" + port + "/";
		browser.loadURL(url);
		assertTrue(error.await(20, TimeUnit.SECONDS));
		assertEquals(NetworkEvent.FAILED_CONNECT, errors.get(0).getFailure());
		assertEquals(url, errors.get(0).getURL());
	}

	@Test
	void aListenersEditOfTheRequestHeadersReachesTheServer() throws Exception {
		browser.addNetworkListener(new NetworkAdapter() {
			public void onHttpInterceptHeaders(NetworkEvent e) {
				// The intercept replaces X-A's value and adds X-Probe; X-B is left alone and must
				// still arrive unchanged.
				e.getMutableRequestHeaders().getHeader("X-A").setValue("changed");
				e.getMutableRequestHeaders().setHeader("X-Probe", "42");
			}
		});
		// Two extra header lines separated by CRLF; null post data keeps the request a GET.
		BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL(0, server.url("/echo"), null, null, "X-A: 1\r\nX-B: kept"));
		assertEquals("GET", seen.get("method"));
		assertEquals("changed", seen.get("x-a"));
		assertEquals("42", seen.get("x-probe"));
		assertEquals("kept", seen.get("x-b"));
	}
}
