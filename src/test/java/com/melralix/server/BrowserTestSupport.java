package com.melralix.server;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import com.melralix.swing.BrowserFactory;
import com.melralix.swing.event.NetworkAdapter;
import com.melralix.swing.event.NetworkEvent;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/** Shared test helpers: a browser in a window from the real start, loads that wait for completion, a loopback server. */
public class BrowserTestSupport {

	/** A browser from BrowserFactory.spawnMozilla(), shown in a window. */
	public static MozillaBrowserCanvas openBrowser() throws Exception {
		final MozillaBrowserCanvas[] holder = new MozillaBrowserCanvas[1];
		SwingUtilities.invokeAndWait(() -> {
			holder[0] = (MozillaBrowserCanvas) BrowserFactory.spawnMozilla();
			JFrame frame = new JFrame("test");
			frame.getContentPane().add((Component) holder[0], BorderLayout.CENTER);
			frame.setSize(640, 480);
			frame.setVisible(true);
		});
		return holder[0];
	}

	/** Closes the browser's window and destroys the browser. */
	public static void closeBrowser(MozillaBrowserCanvas browser) throws Exception {
		if (browser == null) return;
		SwingUtilities.invokeAndWait(() -> {
			java.awt.Window w = SwingUtilities.getWindowAncestor(browser);
			browser.destroy();
			if (w != null) w.dispose();
		});
	}

	/** Runs the load and waits until the browser reports the document complete. */
	public static void loadAndWait(MozillaBrowserCanvas browser, Runnable load) throws Exception {
		final CountDownLatch done = new CountDownLatch(1);
		NetworkAdapter l = new NetworkAdapter() {
			public void onDocumentComplete(NetworkEvent e) {
				done.countDown();
			}
		};
		browser.addNetworkListener(l);
		try {
			load.run();
			if (!done.await(20, TimeUnit.SECONDS)) throw new AssertionError("page did not complete");
		} finally {
			browser.removeNetworkListener(l);
		}
		flushCallbacks(browser);
	}

	public static void loadHTMLAndWait(MozillaBrowserCanvas browser, String html) throws Exception {
		loadAndWait(browser, () -> browser.loadHTML(html, "about:blank"));
	}

	/** Waits until callbacks posted so far and pending Swing events have run. */
	public static void flushCallbacks(MozillaBrowserCanvas browser) throws Exception {
		final CountDownLatch done = new CountDownLatch(1);
		browser.getCallbackQueue().postCallback(done::countDown);
		done.await(10, TimeUnit.SECONDS);
		SwingUtilities.invokeAndWait(() -> { });
	}

	/** Polls the condition for up to ten seconds. */
	public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			if (condition.getAsBoolean()) return true;
			Thread.sleep(20);
		}
		return condition.getAsBoolean();
	}

	/** Waits until the component shows whole on screen, with a non-zero size. */
	public static void showsWhole(JComponent c) throws Exception {
		assertTrue(waitFor(() -> c.isShowing() && !c.getVisibleRect().isEmpty() && c.getVisibleRect().getSize().equals(c.getSize())), c + " shows whole, with a size");
	}

	/** Clicks the middle of the component, once it shows whole, with the real mouse (java.awt.Robot). */
	public static void click(JComponent c) throws Exception {
		showsWhole(c);
		Point p = c.getLocationOnScreen();
		Robot robot = new Robot();
		robot.mouseMove(p.x + c.getWidth() / 2, p.y + c.getHeight() / 2);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
	}

	/** Once the component shows whole and has the focus, presses and releases the keys one after another on the real keyboard (java.awt.Robot). */
	public static void type(JComponent c, int... keys) throws Exception {
		showsWhole(c);
		assertTrue(waitFor(c::isFocusOwner), c + " has the focus");
		Robot robot = new Robot();
		for (int k : keys) {
			robot.keyPress(k);
			robot.keyRelease(k);
		}
	}

	/** Runs a JDK tool (keytool, jarsigner) in dir and asserts that it succeeds; its output goes to dir/tool.log. */
	public static void jdkTool(File dir, String tool, String... args) throws Exception {
		List<String> cmd = new ArrayList<String>();
		cmd.add(new File(System.getProperty("java.home"), "bin/" + tool).getPath());
		cmd.addAll(Arrays.asList(args));
		Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).redirectOutput(new File(dir, tool + ".log")).start();
		assertTrue(p.waitFor(60, TimeUnit.SECONDS) && p.exitValue() == 0, tool + " " + args[0]);
	}

	/** A server on loopback; add contexts, then start(). The URL base is url(""). */
	public static class LoopbackServer {
		public final HttpServer server;

		public LoopbackServer() throws IOException {
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		}

		public LoopbackServer page(String path, String html) {
			server.createContext(path, ex -> send(ex, 200, "text/html", html));
			return this;
		}

		public LoopbackServer handle(String path, HttpHandler h) {
			server.createContext(path, h);
			return this;
		}

		public LoopbackServer start() {
			server.start();
			return this;
		}

		public String url(String path) {
			return "http://127.0.0.1:" + server.getAddress().getPort() + path;
		}

		public void stop() {
			server.stop(0);
		}

		public static void send(HttpExchange ex, int code, String type, String body) throws IOException {
			byte[] b = body.getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
			ex.sendResponseHeaders(code, b.length);
			try (OutputStream o = ex.getResponseBody()) {
				o.write(b);
			}
		}
	}
}
