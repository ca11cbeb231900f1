/*
 * Exercises the licence call, version and product information, the about box, destruction through
 * a canvas and through BrowserFactory, and the example program's window. Each test opens its own
 * canvas. Three of the four tests close it in a finally block, so a failed assertion does not
 * leave an engine browser open.
 */
package com.melralix.server;

import static com.melralix.server.BrowserTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import com.melralix.example.Example;

/** Issue 15: licence, product information, about box, tear-down and the example program. */
@Timeout(60)
public class LicenceAndLifecycleTest {

	/** The licence check keeps its null check; any key is refused and the browser goes on as unregistered. */
	@Test
	void licenceIsCheckedAndRefused() throws Exception {
		MozillaBrowserCanvas b = openBrowser();
		try {
			// A null name throws NullPointerException. A non-null name with any key is taken
			// without an exception, and loading still works afterwards.
			assertThrows(NullPointerException.class, () -> b.setLicense(null, "key"));
			b.setLicense("someone", "ANY-KEY-123");
			loadHTMLAndWait(b, "<title>still works</title>");
			assertEquals("still works", b.getTitle());
		} finally {
			closeBrowser(b);
		}
	}

	/** Version text joins the engine's version and the library's (the pom's); the about box shows both. */
	@Test
	void versionsAndAboutBox() throws Exception {
		MozillaBrowserCanvas b = openBrowser();
		try {
			String engine = b.getMozillaVersion();
			assertFalse(engine == null || engine.isEmpty());
			String all = b.getMelraLixVersion();
			assertTrue(all.contains(engine));
			String pom = Files.readString(Paths.get("pom.xml"));
			// Takes the text between the first version tag and the next angle bracket, so the
			// project's own version must be the first version element in pom.xml. The relative
			// path needs the test to run from the project folder.
			assertEquals(pom.split("<version>")[1].split("<")[0], b.getVersion(), "the pom's version");
			assertTrue(all.contains(b.getVersion()));
			assertNotNull(b.getCompanyName());
			assertNotNull(b.getProductName());
			assertNotNull(b.getBrowserType());
			SwingUtilities.invokeAndWait(b::showAboutBox);
			AtomicReference<JDialog> box = new AtomicReference<>();
			// The window list is walked on the Swing thread; the about box is the visible dialog
			// owned by the canvas's window.
			SwingUtilities.invokeAndWait(() -> {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isVisible() && w.getOwner() == SwingUtilities.getWindowAncestor(b)) box.set((JDialog) w);
			});
			assertNotNull(box.get(), "about box not shown");
			// The box's first content component must be the text area that holds the version text.
			JTextArea text = (JTextArea) box.get().getContentPane().getComponent(0);
			assertTrue(text.getText().contains(engine) && text.getText().contains(b.getVersion()));
			SwingUtilities.invokeAndWait(() -> box.get().dispose());
		} finally {
			closeBrowser(b);
		}
	}

	/** destroy() frees the browser once and may be repeated; BrowserFactory.destroyBrowser destroys too. */
	@Test
	void destroyOnceAndRepeat() throws Exception {
		MozillaBrowserCanvas a = openBrowser();
		MozillaBrowserCanvas b = openBrowser();
		// The pointer is kept so the engine registry can be checked after destroy.
		int ptr = a.getMozPointer();
		assertNotEquals(0, ptr);
		SwingUtilities.invokeAndWait(a::destroy);
		assertTrue(a.isDestroyed());
		assertEquals(0, a.getMozPointer());
		assertFalse(BrowserFactory.browsers.contains(a));
		// After destroy, EngineBrowser.get finds nothing under the old pointer.
		assertNull(EngineBrowser.get(ptr));
		// A second destroy must complete without throwing.
		SwingUtilities.invokeAndWait(a::destroy);
		assertTrue(BrowserFactory.browsers.contains(b));
		SwingUtilities.invokeAndWait(() -> BrowserFactory.destroyBrowser(b));
		assertTrue(b.isDestroyed());
		assertFalse(BrowserFactory.browsers.contains(b));
		// closeBrowser is also called on canvases that are already destroyed.
		closeBrowser(a);
		closeBrowser(b);
	}

	/** The example program's window ends the program when it is closed. */
	@Test
	void exampleExitsWhenItsWindowCloses() throws Exception {
		Example.main(new String[0]);
		AtomicReference<JFrame> frame = new AtomicReference<>();
		assertTrue(waitFor(() -> {
			for (Frame f : Frame.getFrames())
				if (f instanceof JFrame && f.isVisible() && "Example".equals(f.getTitle())) frame.set((JFrame) f);
			return frame.get() != null;
		}));
		// EXIT_ON_CLOSE would end the test JVM if the window were closed, so the test only checks
		// the setting and disposes the frame itself.
		assertEquals(WindowConstants.EXIT_ON_CLOSE, frame.get().getDefaultCloseOperation());
		SwingUtilities.invokeAndWait(() -> {
			((MozillaBrowserCanvas) frame.get().getContentPane().getComponent(0)).destroy();
			frame.get().dispose();
		});
	}
}
