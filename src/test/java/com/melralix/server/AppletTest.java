/*
 * Tests applets in pages served by a local loopback server. A small applet is compiled from source
 * once, packed into a jar and also signed, and each page embeds it with different parameters. The
 * applet logs each lifecycle step into the shared events list and sets running, which the tests
 * poll to see init, start, stop and destroy, and to check that the applet sits in the browser's
 * component tree. The tests cover parameters and bases, teardown on navigation and on browser
 * close, sandboxing and signed prompts in applet mode 1, showDocument, and page-script access.
 */
package com.melralix.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.Applet;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.Policy;
import java.util.Arrays;
import java.util.List;
import java.util.PropertyPermission;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Issue 14: Java applets in pages, driven by the engine stand-in through NativeAppletLibrary. */
@Timeout(90)
public class AppletTest {

	/** what the test applets report (they are loaded by the applet class loader, whose parent holds this class) */
	public static final List<String> events = new CopyOnWriteArrayList<String>();
	/**
	 * The applet that logged last. It is volatile because whichever thread calls the applet writes
	 * it, while the test thread and, in showing, the event dispatch thread read it.
	 */
	public static volatile Applet running;

	/**
	 * Called by the compiled applet; it records both the applet and the event line that the tests
	 * wait for.
	 */
	public static void log(Applet a, String event) {
		running = a;
		// Because events is a CopyOnWriteArrayList, the polling lambdas can read it while applet
		// threads append.
		events.add(event);
	}

	/**
	 * Source of the test applet. init logs the greeting parameter and both bases. start probes the
	 * user.home property to tell a sandbox from full rights. When go is set, start navigates with
	 * showDocument. When script is set, it sets, calls, evaluates and reads page-script members
	 * through JSObject. Any exception on that path is logged as a failed line.
	 */
	static final String APPLET = "import java.applet.Applet;\n"
			+ "import java.net.URL;\n"
			+ "import com.melralix.server.AppletTest;\n"
			+ "public class Hello extends Applet {\n"
			+ "  public void init() { AppletTest.log(this, \"init \" + getParameter(\"greeting\") + \" \" + getCodeBase() + \" \" + getDocumentBase()); }\n"
			+ "  public void start() {\n"
			+ "    String probe;\n"
			+ "    try { System.getProperty(\"user.home\"); probe = \"allowed\"; } catch (SecurityException e) { probe = \"denied\"; }\n"
			+ "    AppletTest.log(this, \"start \" + probe);\n"
			+ "    try {\n"
			+ "      if (getParameter(\"go\") != null) getAppletContext().showDocument(new URL(getDocumentBase(), getParameter(\"go\")));\n"
			+ "      if (getParameter(\"script\") != null) {\n"
			+ "        netscape.javascript.JSObject win = com.melralix.server.applet.JSObject.getWindowInternal(this);\n"
			+ "        win.setMember(\"fromApplet\", \"set by applet\");\n"
			+ "        AppletTest.log(this, \"js \" + win.call(\"twice\", new Object[] { \"ab\" }) + \" \" + win.eval(\"fromApplet + '!'\") + \" \" + win.getMember(\"pageValue\"));\n"
			+ "      }\n"
			+ "    } catch (Exception e) { AppletTest.log(this, \"failed \" + e); }\n"
			+ "  }\n"
			+ "  public void stop() { AppletTest.log(this, \"stop\"); }\n"
			+ "  public void destroy() { AppletTest.log(this, \"destroy\"); }\n"
			+ "}\n";

	/**
	 * jar holds the unsigned archive and signedJar the signed copy; both are built once and served
	 * from memory.
	 */
	static byte[] jar, signedJar;
	static BrowserTestSupport.LoopbackServer server;
	/**
	 * Counts fetches of the unsigned archive, so a test can tell whether the browser requested it
	 * again.
	 */
	static final AtomicInteger jarRequests = new AtomicInteger();
	/**
	 * A fresh browser for each test, opened in open and closed in close.
	 */
	MozillaBrowserCanvas browser;

	/**
	 * Compiles the applet, builds both jars and starts the server once for all tests.
	 */
	@BeforeAll
	static void build() throws Exception {
		File dir = Files.createTempDirectory("applet").toFile();
		File src = new File(dir, "Hello.java");
		Files.write(src.toPath(), APPLET.getBytes("UTF-8"));
		// Needs a JDK, since getSystemJavaCompiler returns null without a compiler. The class path
		// holds the locations of this class and the JSObject wrapper, so the applet source
		// resolves AppletTest.log and getWindowInternal.
		int rc = ToolProvider.getSystemJavaCompiler().run(null, null, null, "-nowarn", "-cp", where(AppletTest.class) + File.pathSeparator + where(com.melralix.server.applet.JSObject.class), "-d", dir.getPath(), src.getPath());
		// The compiler's run method returns 0 on success.
		assertEquals(0, rc, "the test applet compiles");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (JarOutputStream out = new JarOutputStream(bytes)) {
			// Hello.class goes at the jar root, which matches code="Hello" in every page.
			out.putNextEntry(new JarEntry("Hello.class"));
			out.write(Files.readAllBytes(new File(dir, "Hello.class").toPath()));
		}
		jar = bytes.toByteArray();
		// the same jar signed with a self-signed key, by the JDK's keytool and jarsigner
		Files.write(new File(dir, "hello.jar").toPath(), jar);
		// Generates an EC key pair in a PKCS12 keystore in the temp directory; the jarsigner step
		// then writes signed.jar beside hello.jar.
		BrowserTestSupport.jdkTool(dir, "keytool", "-genkeypair", "-alias", "signer", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=Applet Signer",
				"-keystore", "signer.p12", "-storetype", "PKCS12", "-storepass", "changeit", "-validity", "30");
		BrowserTestSupport.jdkTool(dir, "jarsigner", "-keystore", "signer.p12", "-storepass", "changeit", "-signedjar", "signed.jar", "hello.jar", "signer");
		// Read back into memory so the handler below can serve it without touching the temp
		// directory.
		signedJar = Files.readAllBytes(new File(dir, "signed.jar").toPath());
		// Every page sets codebase to lib/, so the archive resolves under /lib/ and getCodeBase
		// reports that directory.
		server = new BrowserTestSupport.LoopbackServer()
				.page("/page.html", "<html><body><p>before</p><applet code=\"Hello\" codebase=\"lib/\" archive=\"hello.jar\" width=\"120\" height=\"80\">"
						+ "<param name=\"greeting\" value=\"hi there\"></applet></body></html>")
				// an archive URL no other test loads: the JVM keeps a fetched archive (jar cache) for later loads of that URL
				.page("/fresh.html", "<html><body><applet code=\"Hello\" codebase=\"lib/\" archive=\"hello.jar?fresh\" width=\"120\" height=\"80\">"
						+ "<param name=\"greeting\" value=\"hi there\"></applet></body></html>")
				.page("/go.html", "<html><body><applet code=\"Hello\" codebase=\"lib/\" archive=\"hello.jar\" width=\"50\" height=\"50\">"
						+ "<param name=\"go\" value=\"next.html\"></applet></body></html>")
				.page("/script.html", "<html><head><script>var pageValue = 'page'; function twice(s) { return s + s; }</script></head><body>"
						+ "<applet code=\"Hello\" codebase=\"lib/\" archive=\"hello.jar\" width=\"50\" height=\"50\"><param name=\"script\" value=\"1\"></applet></body></html>")
				.page("/signed.html", "<html><body><applet code=\"Hello\" codebase=\"lib/\" archive=\"signed.jar\" width=\"50\" height=\"50\"></applet></body></html>")
				.page("/next.html", "<html><body>next</body></html>")
				.handle("/lib/hello.jar", ex -> {
					// The fresh page's hello.jar?fresh request must also land here, because the
					// first test expects this count to rise after loading that page.
					jarRequests.incrementAndGet();
					ex.getResponseHeaders().set("Content-Type", "application/java-archive");
					// The full length is declared before the body is written, and the stream is
					// closed by try-with-resources.
					ex.sendResponseHeaders(200, jar.length);
					try (OutputStream o = ex.getResponseBody()) {
						o.write(jar);
					}
				})
				.handle("/lib/signed.jar", ex -> {
					// Unlike the unsigned archive, this one is sent without a Content-Type header.
					ex.sendResponseHeaders(200, signedJar.length);
					try (OutputStream o = ex.getResponseBody()) {
						o.write(signedJar);
					}
				})
				.start();
	}

	static String where(Class<?> c) throws Exception {
		// Goes through toURI so that escaped characters in the location, such as spaces, become a
		// usable file path.
		return new File(c.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
	}

	@AfterAll
	static void stopServer() {
		// Stops the shared server after every test in the class has run.
		server.stop();
	}

	@BeforeEach
	void open() throws Exception {
		// events and running are static and shared by all tests, so the state left by an earlier
		// test is cleared here.
		events.clear();
		running = null;
		browser = BrowserTestSupport.openBrowser();
	}

	@AfterEach
	void close() throws Exception {
		// Navigating away first lets the page's applet get stop and destroy, as the first test
		// shows, before the browser itself closes.
		BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL(server.url("/next.html")));
		BrowserTestSupport.closeBrowser(browser);
	}

	boolean showing() throws Exception {
		// A one-element array carries the answer out of the lambda, since a captured local must be
		// effectively final.
		final boolean[] r = new boolean[1];
		// Swing state is read on the event dispatch thread. The answer is true only when an applet
		// has logged, is showing, and lies inside this test's browser.
		SwingUtilities.invokeAndWait(() -> r[0] = running != null && running.isShowing() && SwingUtilities.isDescendingFrom(running, browser));
		return r[0];
	}

	@Test
	void appletRunsInThePageWithItsParametersAndStopsWhenThePageIsLeft() throws Exception {
		// The count is taken before the load, since other tests may already have fetched the jar.
		int before = jarRequests.get();
		BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL(server.url("/fresh.html")));
		// "start allowed" means the user.home probe succeeded, so the applet is not sandboxed in
		// the default mode.
		assertTrue(BrowserTestSupport.waitFor(() -> events.contains("start allowed")), events::toString);
		// init must be the first event. With the server at base B, the expected text is "init hi
		// there B/lib/ B/fresh.html": the code base resolves lib/ against the page, and the
		// document base is the page itself.
		assertEquals("init hi there " + server.url("/lib/") + " " + server.url("/fresh.html"), events.get(0));
		assertTrue(jarRequests.get() > before, "the archive is fetched from the code base");
		// waitFor takes a boolean supplier, so the checked exception from showing is turned into
		// false and polling goes on.
		assertTrue(BrowserTestSupport.waitFor(() -> { try { return showing(); } catch (Exception e) { return false; } }), "the applet is shown in the browser");
		// Captured before navigating, so the last check looks at this applet even if running
		// changes later.
		Applet a = running;
		BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL(server.url("/next.html")));
		assertTrue(BrowserTestSupport.waitFor(() -> events.contains("destroy")), events::toString);
		// Leaving the page must run stop before destroy.
		assertTrue(events.indexOf("stop") < events.indexOf("destroy"));
		// The applet's component must also leave the page, not just end its lifecycle.
		assertTrue(BrowserTestSupport.waitFor(() -> !a.isShowing()), "the applet leaves the page");
	}

	@Test
	void destroyingTheBrowserStopsAndDestroysItsApplet() throws Exception {
		// A second browser is used so that closing it, not navigation, is what ends the applet;
		// the per-test browser is still cleaned up in close.
		MozillaBrowserCanvas other = BrowserTestSupport.openBrowser();
		BrowserTestSupport.loadAndWait(other, () -> other.loadURL(server.url("/page.html")));
		assertTrue(BrowserTestSupport.waitFor(() -> events.contains("start allowed")), events::toString);
		BrowserTestSupport.closeBrowser(other);
		assertTrue(BrowserTestSupport.waitFor(() -> events.contains("destroy")), events::toString);
		// Closing the browser must also run stop before destroy.
		assertTrue(events.indexOf("stop") < events.indexOf("destroy"));
	}

	@Test
	void securityModeOneSandboxesAnUnsignedAppletAndAsksForASignedOne() throws Exception {
		// The global policy is saved because the test adds permissions to it. The finally block
		// restores it and removes the security manager.
		Policy original = Policy.getPolicy();
		try {
			// Mode 1 is expected to sandbox the unsigned applet and to prompt for the signed one.
			browser.setAppletMode(1);
			BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL(server.url("/page.html")));
			assertTrue(BrowserTestSupport.waitFor(() -> events.stream().anyMatch(e -> e.startsWith("start"))), events::toString);
			// "denied" means reading user.home threw a SecurityException inside the applet.
			assertTrue(events.contains("start denied"), events::toString);
			// the host's own code keeps its rights
			System.getProperty("user.home");
			// a broader permission granted to the unsigned applet's code covers the narrower one it asks for
			Policy.getPolicy().getPermissions(running.getClass().getProtectionDomain().getCodeSource()).add(new PropertyPermission("user.*", "read"));
			// Cleared so that only the start line of the reload is checked.
			events.clear();
			// The same page is loaded again, now with the added grant on the applet's code source.
			BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL(server.url("/page.html")));
			assertTrue(BrowserTestSupport.waitFor(() -> events.stream().anyMatch(e -> e.startsWith("start"))), events::toString);
			// user.* with read covers the user.home property that the applet reads, so the probe
			// now passes.
			assertTrue(events.contains("start allowed"), events::toString);

			events.clear();
			// The signed archive makes the browser ask before the applet starts.
			BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL(server.url("/signed.html")));
			// the dialog belongs to the applet's AppContext; its owner is the browser's window
			Window frame = SwingUtilities.getWindowAncestor(browser);
			// Waits until a window owned by the frame shows the prompt, found through the listener
			// class of its accept button.
			AbstractButton accept = shownButton(frame, AppletCertificateAcceptListener.class);
			// Checked while the prompt is up: no init has been logged, so the load is held until
			// the prompt is answered.
			assertTrue(events.stream().noneMatch(e -> e.startsWith("init")), "the signed applet waits for the answer");
			// answered by the real mouse: its details dialog opens from the link and closes, then accept
			BrowserTestSupport.click(shownButton(frame, ViewCertificateListener.class));
			// The close button lives in the details window, so it is searched among the windows
			// owned by the prompt's window, not the frame's.
			AbstractButton close = shownButton(SwingUtilities.getWindowAncestor(accept), CertificateCloseListener.class);
			BrowserTestSupport.click(close);
			// The details window must be gone before accept is clicked.
			assertTrue(BrowserTestSupport.waitFor(() -> !close.isShowing()), "its close link closes it");
			// Accepting gives the signed applet full rights, so its probe logs "allowed".
			BrowserTestSupport.click(accept);
			assertTrue(BrowserTestSupport.waitFor(() -> events.stream().anyMatch(e -> e.startsWith("start"))), events::toString);
			assertTrue(events.contains("start allowed"), events::toString);
		} finally {
			// Mode 0 and the global security state are restored even if an assertion fails, so
			// later tests run unsandboxed.
			browser.setAppletMode(0);
			System.setSecurityManager(null);
			Policy.setPolicy(original);
		}
	}

	/** Waits for a window of the owner to show a button with a listener of the given class. */
	static AbstractButton shownButton(Window owner, Class<?> listener) throws Exception {
		// b carries the found button out of the lambda.
		AbstractButton[] b = new AbstractButton[1];
		// The predicate given to find matches a button that has an action listener of the given
		// class. anyMatch stops at the first showing owned window that yields one.
		assertTrue(BrowserTestSupport.waitFor(() -> Arrays.stream(owner.getOwnedWindows()).anyMatch(w -> w.isShowing() && (b[0] = ScriptsAndPromptsTest.find(w, AbstractButton.class,
				k -> Arrays.stream(k.getActionListeners()).anyMatch(listener::isInstance))) != null)), listener.getSimpleName() + " shows");
		return b[0];
	}

	@Test
	void showDocumentNavigatesTheBrowser() throws Exception {
		// go.html passes go=next.html, which the applet resolves against its document base and
		// hands to showDocument.
		BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL(server.url("/go.html")));
		// Waits for the browser URL to become next.html; on failure, the message shows the URL and
		// the events.
		assertTrue(BrowserTestSupport.waitFor(() -> server.url("/next.html").equals(browser.getURL())), () -> browser.getURL() + " " + events);
		// Navigating through showDocument must also destroy the applet that asked for it.
		assertTrue(BrowserTestSupport.waitFor(() -> events.contains("destroy")), events::toString);
	}

	@Test
	void jsObjectReachesThePageScript() throws Exception {
		BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL(server.url("/script.html")));
		// Waits for either a js line or a failed line, so a failure reports its exception instead
		// of timing out.
		assertTrue(BrowserTestSupport.waitFor(() -> events.stream().anyMatch(e -> e.startsWith("js ") || e.startsWith("failed"))), events::toString);
		// twice doubles "ab" to "abab", eval appends "!" to the fromApplet member the applet set,
		// and the page's pageValue is "page".
		assertTrue(events.contains("js abab set by applet! page"), events::toString);
	}
}
