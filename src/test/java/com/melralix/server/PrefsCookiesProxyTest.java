/*
 * Tests engine preferences, the JavaScript, image, plugin and popup switches, rendering hints,
 * cookies and proxy settings of a browser canvas against a loopback page server and, in the proxy
 * tests, a second loopback server that acts as an HTTP proxy. serve counts requests per path and
 * records the Cookie header each /check request carries, so tests can tell what the engine fetched
 * and what it sent. Teardown turns every switch back on, deletes cookies, disables the proxy,
 * restores the bypass list and clears the proxy servers before closing the browsers, since the
 * proxy servers are global and would otherwise leak into other tests.
 */
package com.melralix.server;

import static com.melralix.server.BrowserTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import com.melralix.server.swing.SwingWindow;
import com.melralix.swing.ProxySetting;
import com.melralix.swing.RenderingOptimization;
import com.melralix.swing.event.WindowEvent;
import com.melralix.swing.event.WindowListener;
import com.sun.net.httpserver.HttpExchange;

/** Issue 9: preferences, JavaScript and content switches, cookies and proxy, from BrowserFactory.spawnMozilla(). */
@Timeout(90)
public class PrefsCookiesProxyTest {

	/**
	 * second is opened only by the JavaScript test.
	 */
	MozillaBrowserCanvas browser, second;
	LoopbackServer server, proxy;
	/**
	 * Concurrent collections, because the server's handler fills them while the test thread reads
	 * them.
	 */
	final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();
	final List<String> seen = new CopyOnWriteArrayList<>();

	@BeforeEach
	void open() throws Exception {
		browser = openBrowser();
		server = new LoopbackServer().handle("/", this::serve).start();
	}

	@AfterEach
	void close() throws Exception {
		browser.setJavascriptEnabled(true);
		browser.allowPopups(true);
		browser.enableImageLoading(true);
		browser.enablePlugins(true);
		browser.enableCookies();
		browser.deleteCookies();
		browser.disableProxy();
		// Restores the bypass list that the proxy tests clear or replace.
		browser.setProxyBypasses("localhost, 127.0.0.1");
		ProxySetting none = new ProxySetting(); // the engine's proxy servers are global: clear them for all protocols
		none.setProtocol(31);
		browser.setProxyProtocol(none);
		closeBrowser(second);
		closeBrowser(browser);
		server.stop();
		if (proxy != null) proxy.stop();
	}

	/** The page server: counts requests per path, keeps the Cookie header of /check, sets a cookie on /set. */
	void serve(HttpExchange ex) throws java.io.IOException {
		String path = ex.getRequestURI().getPath();
		// The counter is made on the first request of a path, so hits reports 0 for a path never
		// requested.
		hits.computeIfAbsent(path, k -> new AtomicInteger()).incrementAndGet();
		if (path.equals("/set")) ex.getResponseHeaders().add("Set-Cookie", "sid=abc123; Path=/");
		// String.valueOf turns a missing Cookie header into the text "null", which tests assert to
		// show no cookie was sent.
		if (path.equals("/check")) seen.add(String.valueOf(ex.getRequestHeaders().getFirst("Cookie")));
		// /media references an image and a plugin so their hit counts show what the engine
		// fetched; every other path gets the title "direct <path>", e.g. "direct /c", which the
		// proxy tests use to tell a direct load from a proxied one.
		String body = path.equals("/media") ? "<img src='/pic.png'><embed src='/plug.bin'>" : "<title>direct " + path + "</title>";
		LoopbackServer.send(ex, 200, "text/html", body);
	}

	int hits(String path) {
		AtomicInteger n = hits.get(path);
		return n == null ? 0 : n.get();
	}

	void load(MozillaBrowserCanvas b, String url) throws Exception {
		// Loads the URL and waits for the load to finish before the test reads titles or counters.
		loadAndWait(b, () -> b.loadURL(url));
	}

	@Test
	void prefsAreKeptAndReadBack() {
		// One overload per value type; each is read back with the getter of the same type.
		browser.setPrefProperty("test.flag", true);
		browser.setPrefProperty("test.count", 42);
		browser.setPrefProperty("test.text", "hello");
		assertTrue(browser.getBoolPrefProperty("test.flag"));
		assertEquals(42, browser.getIntPrefProperty("test.count"));
		assertEquals("hello", browser.getStringPrefProperty("test.text"));
		browser.setPrefProperty("test.flag", false);
		assertFalse(browser.getBoolPrefProperty("test.flag"));
	}

	/** After JavaScript was turned off, a browser made later runs scripts again (its constructor's switch reaches the engine). */
	@Test
	void javascriptSwitch() throws Exception {
		String html = "<title>before</title><script>document.title = 'ran';</script>";
		// Turning JavaScript off on the first browser must not carry over to a browser opened
		// after it.
		browser.setJavascriptEnabled(false);
		assertFalse(browser.getJavascriptEnabled());
		second = openBrowser();
		assertTrue(second.getJavascriptEnabled());
		loadHTMLAndWait(second, html);
		assertEquals("ran", second.getTitle());
	}

	@Test
	void imagesAndPluginsFollowTheirSwitches() throws Exception {
		// With both switches off, loading /media must request neither /pic.png nor /plug.bin;
		// after turning them on, one load requests each exactly once.
		browser.enableImageLoading(false);
		browser.enablePlugins(false);
		load(browser, server.url("/media"));
		assertEquals(0, hits("/pic.png"));
		assertEquals(0, hits("/plug.bin"));
		browser.enableImageLoading(true);
		browser.enablePlugins(true);
		load(browser, server.url("/media"));
		assertEquals(1, hits("/pic.png"));
		assertEquals(1, hits("/plug.bin"));
	}

	@Test
	void popupsFollowTheSwitch() throws Exception {
		AtomicInteger opened = new AtomicInteger();
		browser.addWindowListener(new WindowListener() {
			public void onNewWindow(WindowEvent e) { opened.incrementAndGet(); }
			public void onWindowDestroy(WindowEvent e) { }
			public void onWindowResize(WindowEvent e) { }
		});
		String html = "<script>window.open('about:blank');</script>";
		browser.allowPopups(false);
		loadHTMLAndWait(browser, html);
		// Flushed so a popup that was not blocked would already have reached the listener before 0
		// is asserted.
		flushCallbacks(browser);
		assertEquals(0, opened.get());
		browser.allowPopups(true);
		loadHTMLAndWait(browser, html);
		assertTrue(waitFor(() -> opened.get() == 1));
	}

	@Test
	void renderingOptimizationsReachPainting() throws Exception {
		// The same options object is changed and set again, so the second set must switch
		// antialiasing off.
		RenderingOptimization ro = new RenderingOptimization();
		ro.setTextAntiAliasing(RenderingOptimization.TEXT_ANTIALIAS_ALL);
		browser.setRenderingOptimizations(ro);
		assertEquals(RenderingHints.VALUE_TEXT_ANTIALIAS_ON, textHintOfPaint());
		ro.setTextAntiAliasing(RenderingOptimization.TEXT_ANTIALIAS_OFF);
		browser.setRenderingOptimizations(ro);
		assertEquals(RenderingHints.VALUE_TEXT_ANTIALIAS_OFF, textHintOfPaint());
	}

	/**
	 * Waits until the canvas's first child is a SwingWindow, paints it on the event thread into a
	 * 50 by 50 image with a matching clip, and returns the text antialiasing hint left on the
	 * Graphics2D after painting.
	 */
	Object textHintOfPaint() throws Exception {
		assertTrue(waitFor(() -> browser.getComponentCount() > 0 && browser.getComponent(0) instanceof SwingWindow));
		Object[] hint = new Object[1];
		SwingUtilities.invokeAndWait(() -> {
			Component w = browser.getComponent(0);
			Graphics2D g = new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB).createGraphics();
			g.setClip(0, 0, 50, 50);
			w.paint(g);
			hint[0] = g.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
			g.dispose();
		});
		return hint[0];
	}

	/** A page's own cookie reaches the server on the next request; the API reads, sets and deletes cookies by URL. */
	@Test
	void pageCookiesRoundTrip() throws Exception {
		// Starts with no cookies so seen.get(0) is the Cookie header of the first /check request.
		browser.deleteCookies();
		load(browser, server.url("/set"));
		load(browser, server.url("/check"));
		// The cookie set by /set is sent back on the next request to /check.
		assertEquals("sid=abc123", seen.get(0));
		assertEquals("sid=abc123", browser.getCookie());
		browser.setCookie(server.url("/"), "lang=en; path=/");
		// The path=/ attribute makes the cookie visible at /other as well.
		assertTrue(browser.getCookie(server.url("/other")).contains("lang=en"));
		// A host that never set a cookie yields null, not an empty string.
		assertNull(browser.getCookie("http://elsewhere.test/"));
		browser.deleteCookies();
		assertNull(browser.getCookie(server.url("/")));
		load(browser, server.url("/check"));
		// After deleteCookies the second /check sends no Cookie header, recorded as "null".
		assertEquals("null", seen.get(1));
	}

	@Test
	void cookieModeRefusesAndAllows() throws Exception {
		browser.deleteCookies();
		browser.disableCookies();
		assertFalse(browser.isCookiesEnabled());
		// disableCookies sets cookie mode 2.
		assertEquals(2, browser.getCookieMode());
		// Neither the cookie set through the API nor the Set-Cookie from /set may be kept while
		// cookies are off, so /check sends none and, once cookies are on again, getCookie still
		// yields null.
		browser.setCookie(server.url("/"), "api=1");
		load(browser, server.url("/set"));
		load(browser, server.url("/check"));
		assertEquals("null", seen.get(0));
		browser.enableCookies();
		assertTrue(browser.isCookiesEnabled());
		assertNull(browser.getCookie(server.url("/")));
		load(browser, server.url("/set"));
		assertEquals("sid=abc123", browser.getCookie(server.url("/")));
	}

	/** A tiny HTTP proxy on loopback: answers every request itself with the requested URL as title; asks for credentials when given. */
	void startProxy(String credentials) throws Exception {
		proxy = new LoopbackServer().handle("/", ex -> {
			String auth = ex.getRequestHeaders().getFirst("Proxy-Authorization");
			if (credentials != null && !("Basic " + Base64.getEncoder().encodeToString(credentials.getBytes())).equals(auth)) {
				ex.getResponseHeaders().set("Proxy-Authenticate", "Basic realm=\"test\"");
				LoopbackServer.send(ex, 407, "text/html", "<title>denied</title>");
				return;
			}
			LoopbackServer.send(ex, 200, "text/html", "<title>via proxy " + ex.getRequestURI() + "</title>");
		}).start();
	}

	/**
	 * Points the given protocol value at the loopback proxy's port.
	 */
	void useProxy(int protocol) {
		ProxySetting ps = new ProxySetting();
		ps.setProtocol(protocol);
		ps.setServer("127.0.0.1");
		ps.setPort(proxy.server.getAddress().getPort());
		browser.setProxyProtocol(ps);
	}

	@Test
	void proxyOnOffSettingsAndBypasses() throws Exception {
		startProxy(null);
		useProxy(31);
		// After setting with 31, both protocol 1 and protocol 4 report the proxy's settings.
		assertEquals(proxy.server.getAddress().getPort(), browser.getProxyProtocol(1).getPort());
		assertEquals(4, browser.getProxyProtocol(4).getProtocol());
		browser.setProxyBypasses("");
		browser.enableProxy();
		assertTrue(browser.isProxyEnabled());
		load(browser, "http://pages.test/a");
		assertEquals("via proxy http://pages.test/a", browser.getTitle());
		load(browser, server.url("/b"));
		assertEquals("via proxy " + server.url("/b"), browser.getTitle());
		browser.setProxyBypasses("example.org, 127.0.0.1");
		assertEquals("example.org, 127.0.0.1", browser.getProxyBypasses());
		load(browser, server.url("/c"));
		assertEquals("direct /c", browser.getTitle());
		browser.setProxyBypasses("");
		browser.disableProxy();
		load(browser, server.url("/d"));
		assertEquals("direct /d", browser.getTitle());
	}

	@Test
	void proxyOfOneProtocolOnly() throws Exception {
		startProxy(null);
		// With only protocol 2 set, an http load stays direct; setting protocol 1 sends the next
		// http load through the proxy.
		useProxy(2);
		browser.setProxyBypasses("");
		browser.enableProxy();
		load(browser, server.url("/e"));
		assertEquals("direct /e", browser.getTitle());
		useProxy(1);
		load(browser, server.url("/f"));
		assertEquals("via proxy " + server.url("/f"), browser.getTitle());
	}

	@Test
	void proxyCredentialsGoToAProxyThatAsks() throws Exception {
		startProxy("user:secret");
		useProxy(1);
		browser.setProxyBypasses("");
		browser.enableProxy();
		// The proxy answers 407 until the request carries matching Basic credentials, so the "via
		// proxy" title shows the engine sent these.
		browser.setProxyAuthentication("user", "secret");
		load(browser, "http://pages.test/private");
		assertEquals("via proxy http://pages.test/private", browser.getTitle());
	}

	@Test
	void autoconfiguredProxyIsTheOneThePacFileNames() throws Exception {
		startProxy(null);
		// The PAC script sends pages.test to the loopback proxy and every other host DIRECT;
		// enableProxy is never called, so autoconfigureProxy alone must switch proxying on.
		server.page("/proxy.pac", "function FindProxyForURL(url, host) { return host == 'pages.test' ? 'PROXY 127.0.0.1:" + proxy.server.getAddress().getPort() + "' : 'DIRECT'; }");
		browser.autoconfigureProxy(server.url("/proxy.pac"));
		load(browser, "http://pages.test/pac");
		assertEquals("via proxy http://pages.test/pac", browser.getTitle());
		load(browser, server.url("/g"));
		assertEquals("direct /g", browser.getTitle());
	}
}
