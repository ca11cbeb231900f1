/*
 * Tests the browser canvas's script running and its dialogs: scripts that change a page and return
 * values, page scripts with scripting switched off, alert/confirm/prompt answered by listeners or
 * by the built-in Swing dialogs, HTTP Basic credentials, script error and status events, and the
 * save-to-file prompt. Each test gets a fresh browser in open() and has it closed in close(),
 * together with any loopback server a test started. Tests that raise a built-in dialog start the
 * page load or script on another thread, since that call blocks until the dialog is answered. The
 * main thread then finds the dialog with shown() and answers it through answerDialog() or
 * pressAway(), whose helpers find() and button() are also used by ViewAndInputTest.
 */
package com.melralix.server;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import com.melralix.swing.event.JavascriptEvent;
import com.melralix.swing.event.JavascriptListener;
import com.melralix.swing.event.PromptEvent;
import com.melralix.swing.event.PromptListener;
import com.sun.net.httpserver.HttpExchange;

/**
 * The class-level timeout applies to each test method, so a dialog that never appears fails that
 * test after 60 seconds instead of hanging the run.
 */
@Timeout(60)
public class ScriptsAndPromptsTest {

	MozillaBrowserCanvas browser;
	/**
	 * Set only by tests that start a server; it stays null otherwise, and close() then skips
	 * stopping it.
	 */
	BrowserTestSupport.LoopbackServer server;

	@BeforeEach
	void open() throws Exception {
		browser = BrowserTestSupport.openBrowser();
	}

	@AfterEach
	void close() throws Exception {
		// Turned back on first, because javascriptOffStopsPageScriptsAndExecuteScript ends with
		// scripts off if one of its assertions fails before it re-enables them.
		browser.setJavascriptEnabled(true);
		BrowserTestSupport.closeBrowser(browser);
		if (server != null) server.stop();
	}

	/** A server page behind HTTP Basic authentication for user u / password p in the given realm. */
	String protectedPage(String realm) throws Exception {
		// Only a request whose Authorization header is exactly this string, built by encoding
		// "u:p", gets the welcome page; a missing or different header gets the 401.
		String good = "Basic " + Base64.getEncoder().encodeToString("u:p".getBytes());
		// The realm is used both as the path and as the realm, so each test that calls this gets
		// its own URL and its own challenge; the server is kept in the field so close() stops it.
		server = new BrowserTestSupport.LoopbackServer().handle("/" + realm, (HttpExchange ex) -> {
			if (good.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
				BrowserTestSupport.LoopbackServer.send(ex, 200, "text/html", "<title>in</title>welcome");
			} else {
				// The challenge header together with the 401 status is what makes the engine ask
				// for credentials; the 401 body's title "denied" is what shows up when the request
				// is cancelled.
				ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"" + realm + "\"");
				BrowserTestSupport.LoopbackServer.send(ex, 401, "text/html", "<title>denied</title>no");
			}
		}).start();
		return server.url("/" + realm);
	}

	/**
	 * Depth-first search in component order that tests each child before descending into it and
	 * returns the first match, or null when nothing in the tree matches.
	 */
	static <T extends Component> T find(Container c, Class<T> type, Predicate<T> p) {
		for (Component k : c.getComponents()) {
			if (type.isInstance(k) && p.test(type.cast(k))) return type.cast(k);
			if (k instanceof Container) {
				T t = find((Container) k, type, p);
				if (t != null) return t;
			}
		}
		return null;
	}

	/** Waits for a showing modal dialog of the prompt kind. */
	static JDialog shown(Predicate<JDialog> kind) throws Exception {
		// A one-element array, because the polling lambda can only write to an effectively final
		// variable.
		JDialog[] found = new JDialog[1];
		// waitFor polls until a scan finds a showing JDialog that passes kind; if it gives up, the
		// assertion fails with "no dialog shown".
		assertTrue(BrowserTestSupport.waitFor(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && kind.test((JDialog) w)) found[0] = (JDialog) w;
			return found[0] != null;
		}), "no dialog shown");
		return found[0];
	}

	/** Waits for a showing modal dialog of the prompt kind and hands it to answer on the Swing thread. */
	static void answerDialog(Predicate<JDialog> kind, java.util.function.Consumer<JDialog> answer) throws Exception {
		JDialog d = shown(kind);
		// The answer runs on the Swing thread because it changes Swing components; invokeAndWait
		// makes sure it has finished before the wait below starts.
		SwingUtilities.invokeAndWait(() -> answer.accept(d));
		// Waiting until the dialog is hidden keeps the next shown() call from finding this same
		// dialog again.
		assertTrue(BrowserTestSupport.waitFor(() -> !d.isShowing()));
	}

	/** Presses space on the focused button with a listener of the given class in a showing dialog, with the real keyboard; the dialog closes. */
	static void pressAway(Class<?> listener) throws Exception {
		// The dialog is chosen by the kind of action listener on one of its buttons, which tells
		// the alert, confirm and prompt dialogs apart.
		JDialog d = shown(x -> button(x, listener) != null);
		BrowserTestSupport.type(button(d, listener), KeyEvent.VK_SPACE);
		assertTrue(BrowserTestSupport.waitFor(() -> !d.isShowing()));
	}

	static JButton button(JDialog d, Class<?> listener) {
		// Only the first action listener of each button is compared, and buttons without a
		// listener are skipped.
		return find(d.getContentPane(), JButton.class, b -> b.getActionListeners().length > 0 && listener.isInstance(b.getActionListeners()[0]));
	}

	@Test
	void scriptsChangeThePageAndReturnValues() throws Exception {
		// The page script sets the div's content and a global n = 42; the later scripts read both,
		// which shows that executed scripts share the page's global scope.
		BrowserTestSupport.loadHTMLAndWait(browser, "<html><head><title>t</title></head><body><div id=a>x</div>"
				+ "<script>document.getElementById('a').innerHTML = '<b>y</b>'; var n = 6 * 7;</script></body></html>");
		assertEquals("<b>y</b>", browser.executeScriptWithReturn("document.getElementById('a').innerHTML"));
		browser.executeScript("document.title = 'New'; document.body.appendChild(document.createElement('p')).textContent = 'z';");
		assertTrue(BrowserTestSupport.waitFor(() -> "New".equals(browser.getTitle())));
		// n is 42 and one p element was appended, so 42 + 1 comes back as the string "43"; results
		// are returned as strings.
		assertEquals("43", browser.executeScriptWithReturn("n + document.getElementsByTagName('p').length"));
		assertEquals("z", browser.executeScriptWithReturn("document.getElementsByTagName('p')[0].textContent"));
		// A script that evaluates to undefined returns null rather than a string.
		assertNull(browser.executeScriptWithReturn("undefined"));
	}

	@Test
	void returnValueLocksAreKeptAndFinishedAcrossThreads() throws Exception {
		// locks made on several threads at once are all registered
		for (int round = 0; round < 3; round++) {
			// The latch holds all four threads until countDown(), so their constructors register
			// locks at the same moment.
			java.util.concurrent.CountDownLatch go = new java.util.concurrent.CountDownLatch(1);
			Thread[] makers = new Thread[4];
			for (int t = 0; t < makers.length; t++) {
				// Each thread gets its own id range with no overlap: thread 0 makes ids 1,000,000
				// to 1,049,999 and thread 3 makes 4,000,000 to 4,049,999.
				int first = 1_000_000 * (t + 1);
				makers[t] = new Thread(() -> {
					try { go.await(); } catch (InterruptedException e) { }
					// Making a lock registers it in lockRegistry under its id; the test instance
					// serves as the monitor.
					for (int id = first; id < first + 50000; id++) new MozillaReturnValueLock(id, this);
				});
				makers[t].start();
			}
			go.countDown();
			for (Thread t : makers) t.join();
			// Removing each id both proves it was registered and empties the registry, so the next
			// round starts clean.
			for (int t = 1; t <= makers.length; t++)
				for (int id = 1_000_000 * t; id < 1_000_000 * t + 50000; id++)
					assertNotNull(MozillaReturnValueLock.lockRegistry.remove(id), "lock " + id);
		}
		// the waiting thread holds the monitor while it waits; a callback thread finishes the lock
		Object monitor = new Object();
		CompletableFuture<Void> waited = CompletableFuture.runAsync(() -> {
			synchronized (monitor) {
				new MozillaReturnValueLock(7, monitor).doWait();
			}
		});
		// Waits until the other thread has made and registered lock 7, so notifyFinished below
		// cannot come before the lock exists.
		assertTrue(BrowserTestSupport.waitFor(() -> MozillaReturnValueLock.lockRegistry.containsKey(7)));
		MozillaReturnValueLock.notifyFinished(7);
		// doWait returns only after notifyFinished, so the get fails after 5 seconds if the finish
		// never reached the waiter; after that, the entry for 7 must be gone from the registry.
		waited.get(5, TimeUnit.SECONDS);
		assertFalse(MozillaReturnValueLock.lockRegistry.containsKey(7));
	}

	@Test
	void bodyOnloadAndWindowOnloadRunAfterThePagesScripts() throws Exception {
		BrowserTestSupport.loadHTMLAndWait(browser, "<title>a</title><body onload=\"document.title += '+onload'\"><script>document.title += '+script'</script></body>");
		// The inline script runs during parsing and onload runs after it, which gives
		// "a+script+onload".
		assertEquals("a+script+onload", browser.getTitle());
		BrowserTestSupport.loadHTMLAndWait(browser, "<title>b</title><script>window.onload = function() { document.title += '+onload'; }; document.title += '+script';</script>");
		assertEquals("b+script+onload", browser.getTitle());
	}

	@Test
	void javascriptOffStopsPageScriptsAndExecuteScript() throws Exception {
		browser.setJavascriptEnabled(false);
		BrowserTestSupport.loadHTMLAndWait(browser, "<title>off</title><script>document.title = 'ran';</script>");
		browser.executeScript("document.title = 'ran';");
		assertNull(browser.executeScriptWithReturn("1 + 1"));
		// Flushing the callbacks makes any title change a script might have made arrive before the
		// title is checked.
		BrowserTestSupport.flushCallbacks(browser);
		assertEquals("off", browser.getTitle());
		browser.setJavascriptEnabled(true);
		// Once scripting is back on, the same expression gives a result, so the null above came
		// from the switch and not from the expression.
		assertEquals("2", browser.executeScriptWithReturn("1 + 1"));
	}

	@Test
	void promptListenerAnswersAlertConfirmAndPrompt() throws Exception {
		List<String> seen = new java.util.concurrent.CopyOnWriteArrayList<>();
		// An array so the listener lambda can count calls: the first confirm gets OK (true) and
		// every later one gets Cancel (false).
		int[] confirms = { 0 };
		browser.addPromptListener(e -> {
			seen.add(e.getDialogType() + ":" + e.getDialogText());
			if (e.getDialogType() == PromptEvent.AllowConfirm) e.setButtonResult(confirms[0]++ == 0 ? PromptEvent.BUTTON_OK : PromptEvent.BUTTON_CANCEL);
			else if (e.getDialogType() == PromptEvent.AllowPrompt) {
				// The prompt's default value, 'd', reaches the listener as the user name, and the
				// name set here becomes the prompt's return value.
				assertEquals("d", e.getUserName());
				e.setUserName("typed");
				e.setButtonResult(PromptEvent.BUTTON_OK);
			} else e.blockPromptDialog();
		});
		BrowserTestSupport.loadHTMLAndWait(browser, "<p>x</p>");
		assertEquals("true,false,typed", browser.executeScriptWithReturn("alert('hi'); [confirm('a'), confirm('b'), prompt('q', 'd')].join()"));
		// Each entry is the dialog type's number and the text, in the order the script raised
		// them.
		assertEquals(List.of("0:hi", "2:a", "2:b", "7:q"), seen);
	}

	@Test
	void blockingListenerStopsTheBuiltInDialog() throws Exception {
		browser.addPromptListener(PromptEvent::blockPromptDialog);
		BrowserTestSupport.loadHTMLAndWait(browser, "<p>x</p>");
		// With no button result set, a blocked confirm returns true and a blocked prompt returns
		// its default 'd'.
		assertEquals("true,d", browser.executeScriptWithReturn("alert('a'); [confirm('b'), prompt('c', 'd')].join()"));
		for (Window w : Window.getWindows()) assertFalse(w instanceof JDialog && w.isShowing());
	}

	@Test
	void javascriptListenerSeesAndBlocksTheDialogs() throws Exception {
		List<String> seen = new java.util.concurrent.CopyOnWriteArrayList<>();
		browser.addJavascriptListener(new JavascriptListener() {
			public void onJavascriptDialog(JavascriptEvent e) {
				seen.add(e.getCaption() + ":" + e.getMessage());
				// The prompt listener never adds "prompted", so blocking here keeps the event from
				// reaching it; the caption is the page title "cap".
				e.blockDialog();
			}

			public void onJavascriptMessage(JavascriptEvent e) {
			}

			public void onJavascriptStatusChange(JavascriptEvent e) {
			}
		});
		browser.addPromptListener(e -> {
			seen.add("prompted");
			e.blockPromptDialog();
		});
		BrowserTestSupport.loadHTMLAndWait(browser, "<title>cap</title>");
		// Blocked through this listener, confirm returns false and prompt returns null.
		assertEquals("false,null", browser.executeScriptWithReturn("alert('a'); confirm('b') + ',' + prompt('c', 'd')"));
		assertEquals(List.of("cap:a", "cap:b", "cap:c"), seen);
	}

	@Test
	void builtInDialogsAnswerScriptsAndCloseButtonMeansNo() throws Exception {
		BrowserTestSupport.loadHTMLAndWait(browser, "<p>x</p>");
		// Run on another thread because executeScriptWithReturn blocks until all four dialogs are
		// answered, and the test answers them from here.
		CompletableFuture<String> result = CompletableFuture.supplyAsync(() -> browser.executeScriptWithReturn("alert('a'); [confirm('c1'), confirm('c2'), prompt('p', 'def')].join()"));
		// answered on the real keyboard: each part it takes shows whole
		pressAway(PromptOkListener.class);
		pressAway(PromptAcceptListener.class);
		// closed with the window's close button: not the previous OK
		answerDialog(d -> button(d, PromptAcceptListener.class) != null,
				d -> d.dispatchEvent(new java.awt.event.WindowEvent(d, java.awt.event.WindowEvent.WINDOW_CLOSING)));
		// The prompt dialog is recognised by its credentials OK button.
		JDialog p = shown(d -> button(d, PromptCredentialsOkListener.class) != null);
		BrowserTestSupport.showsWhole(button(p, PromptCredentialsOkListener.class));
		// The prompt's text field is the one plain text field; the password field is also a
		// JTextField and is excluded here.
		JTextField f = find(p.getContentPane(), JTextField.class, x -> !(x instanceof JPasswordField));
		assertEquals("def", f.getText());
		// End moves past the default "def", x is appended and Enter accepts, so the prompt returns
		// "defx".
		BrowserTestSupport.type(f, KeyEvent.VK_END, KeyEvent.VK_X, KeyEvent.VK_ENTER);
		// The three answers, in order: accepted confirm, closed confirm and edited prompt.
		assertEquals("true,false,defx", result.get(20, TimeUnit.SECONDS));
	}

	@Test
	void credentialsFromTheBuiltInDialogWithCheckBoxAreSentAndKept() throws Exception {
		String url = protectedPage("builtin");
		// The load runs on another thread because it does not finish until the credentials dialog
		// is answered.
		CompletableFuture<Void> load = CompletableFuture.runAsync(() -> {
			try {
				BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL(url));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// The credentials dialog is the one with a password field; user name, password and the
		// ticked check box are all filled in before OK.
		answerDialog(d -> find(d.getContentPane(), JPasswordField.class, f -> true) != null, d -> {
			find(d.getContentPane(), JTextField.class, f -> !(f instanceof JPasswordField)).setText("u");
			find(d.getContentPane(), JPasswordField.class, f -> true).setText("p");
			find(d.getContentPane(), JCheckBox.class, c -> true).setSelected(true);
			button(d, PromptCredentialsOkListener.class).doClick();
		});
		load.get(30, TimeUnit.SECONDS);
		assertEquals("in", browser.getTitle());
		// the ticked check box keeps the credentials: no second prompt
		browser.addPromptListener(e -> fail("prompted again"));
		// The query string makes a different URL, so the page is requested again instead of coming
		// from the last load.
		BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL(url + "?again"));
		assertEquals("in", browser.getTitle());
	}

	@Test
	void credentialsFromAListenerAndCancel() throws Exception {
		String url = protectedPage("listener");
		List<PromptEvent> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
		boolean[] cancel = { false };
		browser.addPromptListener(e -> {
			asked.add(e);
			if (cancel[0]) {
				e.setButtonResult(PromptEvent.BUTTON_CANCEL);
				return;
			}
			e.setUserName("u");
			e.setPassword("p");
			e.setButtonResult(PromptEvent.BUTTON_OK);
		});
		BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL(url));
		assertEquals("in", browser.getTitle());
		// The first request is answered by the listener, so the page loads with title "in" and the
		// event asked for a user name and password.
		assertEquals(PromptEvent.AllowPromptUsernameAndPassword, asked.get(0).getDialogType());
		// the check box was not ticked: asked again, and cancelled the server's refusal is shown
		cancel[0] = true;
		BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL(url + "?again"));
		// A second event shows the credentials were not kept; with Cancel the 401 page is shown.
		assertEquals(2, asked.size());
		assertEquals("denied", browser.getTitle());
	}

	@Test
	void scriptErrorsAndStatusTextReachJavascriptListeners() throws Exception {
		List<JavascriptEvent> messages = new java.util.concurrent.CopyOnWriteArrayList<>();
		List<String> status = new java.util.concurrent.CopyOnWriteArrayList<>();
		browser.addJavascriptListener(new JavascriptListener() {
			public void onJavascriptDialog(JavascriptEvent e) {
			}

			public void onJavascriptMessage(JavascriptEvent e) {
				messages.add(e);
			}

			public void onJavascriptStatusChange(JavascriptEvent e) {
				status.add(e.getJavascriptStatus());
			}
		});
		BrowserTestSupport.loadHTMLAndWait(browser, "<p>x</p>");
		browser.executeScript("window.status = 'busy';\nnoSuchFunction();");
		assertTrue(BrowserTestSupport.waitFor(() -> messages.size() == 1));
		// Setting window.status produces exactly one status event, with the new text.
		assertEquals(List.of("busy"), status);
		assertTrue(messages.get(0).getErrorMessage().contains("noSuchFunction"));
		assertEquals(2, messages.get(0).getLineNumber());
		// the flags tell the error from a warning
		JavascriptEvent error = messages.get(0);
		assertNotEquals(0, error.getFlags() & error.JAVASCRIPT_MESSAGE_FLAG_ERROR);
		assertEquals(0, error.getFlags() & error.JAVASCRIPT_MESSAGE_FLAG_WARNING);
	}

	@Test
	void saveToFilePromptWritesTheDownloadToTheChosenPath() throws Exception {
		byte[] data = { 1, 2, 3, 4, 5 };
		// The body is sent as application/octet-stream so the engine offers to save it rather than
		// display it.
		server = new BrowserTestSupport.LoopbackServer().handle("/file.bin", ex -> {
			ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
			ex.sendResponseHeaders(200, data.length);
			ex.getResponseBody().write(data);
			ex.close();
		}).start();
		List<String> names = new java.util.concurrent.CopyOnWriteArrayList<>();
		browser.addPromptListener(e -> names.add(e.getDialogType() + ":" + e.getFileName()));
		BrowserTestSupport.loadHTMLAndWait(browser, "<title>from</title>");
		// A temp file is made and deleted at once, which gives a fresh path that does not exist
		// yet for the chooser to write to.
		File target = File.createTempFile("download", ".bin");
		target.delete();
		CompletableFuture<Void> load = CompletableFuture.runAsync(() -> {
			try {
				BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL(server.url("/file.bin")));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// The save prompt is the dialog with a file chooser; choosing the target and approving it
		// lets the download go on.
		answerDialog(d -> find(d.getContentPane(), JFileChooser.class, c -> true) != null, d -> {
			JFileChooser c = find(d.getContentPane(), JFileChooser.class, x -> true);
			c.setSelectedFile(target);
			c.approveSelection();
		});
		load.get(30, TimeUnit.SECONDS);
		// The saved file must hold the exact five bytes the server sent.
		assertArrayEquals(data, Files.readAllBytes(target.toPath()));
		// The listener heard one event, with the type number and the file name taken from the
		// URL's path.
		assertEquals(List.of("8:file.bin"), names);
		// The title is unchanged, so the download did not replace the page.
		assertEquals("from", browser.getTitle());
		target.delete();
	}
}
