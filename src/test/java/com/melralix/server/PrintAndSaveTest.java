/*
 * Tests printing, print preview, saving pages to files and making page images. Each test points
 * the EnginePrint.PRINTER_DIR system property at its own temp folder, where printed and previewed
 * pages appear as PNG files whose names start with the kind and the browser's engine pointer;
 * pages waits for and lists these. has and dark scan pixel regions to check what was drawn.
 * Teardown removes the three print prefs the tests set from EngineNet.prefs and clears
 * BrowserFactory.pdfCommand, since those are static.
 */
package com.melralix.server;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.print.DocFlavor;
import javax.print.StreamPrintService;
import javax.print.StreamPrintServiceFactory;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import com.melralix.swing.IBrowserCanvas;
import com.melralix.swing.event.PromptEvent;
import com.melralix.swing.event.PromptListener;

/** Issue 13: printing, print preview, saving pages and page images. */
@Timeout(60)
public class PrintAndSaveTest {

	/**
	 * PAGE has a green background so printed output can show whether backgrounds were drawn;
	 * LONG_PAGE's 150 paragraphs make a page longer than one printed page and than the view.
	 */
	static final String PAGE = "<html><head><title>Print me</title></head><body style=\"background:#00ff00\">"
			+ "<p>The first paragraph of the page, in plain words.</p><p>Another one.</p></body></html>";
	static final String LONG_PAGE = "<html><body>" + "<p>line of text</p>".repeat(150) + "</body></html>";

	@TempDir
	Path dir;
	MozillaBrowserCanvas browser;
	BrowserTestSupport.LoopbackServer server;

	@BeforeEach
	void open() throws Exception {
		// Set before the browser is opened, so each test's print output lands in a folder of its
		// own.
		System.setProperty(EnginePrint.PRINTER_DIR, dir.resolve("printer").toString());
		browser = BrowserTestSupport.openBrowser();
		// /doc.pdf is served as application/pdf for the PDF command test.
		server = new BrowserTestSupport.LoopbackServer().page("/page", PAGE)
				.handle("/doc.pdf", ex -> BrowserTestSupport.LoopbackServer.send(ex, 200, "application/pdf", "%PDF-1.4 stand-in"))
				.start();
	}

	@AfterEach
	void close() throws Exception {
		BrowserTestSupport.closeBrowser(browser);
		server.stop();
		for (String p : new String[] { EnginePrint.MARGIN_LEFT, EnginePrint.ORIENTATION, EnginePrint.BG_COLORS }) {
			EngineNet.prefs.remove(p);
		}
		BrowserFactory.pdfCommand = null;
	}

	/** the pages the stand-in printer wrote for the browser, of the kind, job after job */
	List<File> pages(IBrowserCanvas b, String kind, int atLeast) throws Exception {
		File printer = dir.resolve("printer").toFile();
		String prefix = kind + "-" + ((MozillaBrowserCanvas) b).getMozPointer() + "-";
		assertTrue(BrowserTestSupport.waitFor(() -> {
			// list returns null while the printer folder does not exist yet, which counts as not
			// ready.
			String[] n = printer.list((d, name) -> name.startsWith(prefix) && name.endsWith(".png"));
			return n != null && n.length >= atLeast;
		}), "no " + kind + " pages");
		return Arrays.stream(printer.listFiles((d, name) -> name.startsWith(prefix) && name.endsWith(".png"))).sorted().collect(Collectors.toList());
	}

	/**
	 * Scans x0 to x1 and y0 to y1, end excluded and cut to the image size, drops the alpha byte
	 * and stops at the first matching pixel; an empty range gives false.
	 */
	static boolean has(BufferedImage img, int x0, int y0, int x1, int y1, java.util.function.IntPredicate rgb) {
		for (int y = y0; y < Math.min(y1, img.getHeight()); y++)
			for (int x = x0; x < Math.min(x1, img.getWidth()); x++)
				if (rgb.test(img.getRGB(x, y) & 0xffffff)) return true;
		return false;
	}

	/**
	 * True when the channel sum is under 200, e.g. black (0) is dark while pure green (255) is
	 * not.
	 */
	static boolean dark(int rgb) {
		Color c = new Color(rgb);
		return c.getRed() + c.getGreen() + c.getBlue() < 200;
	}

	@Test
	void printWritesPagesHonouringMarginsOrientationAndBackground() throws Exception {
		BrowserTestSupport.loadHTMLAndWait(browser, PAGE);
		// A left margin of 200 must leave columns 0 to 198 of the 612 by 792 page blank while the
		// text lands to the right of it.
		browser.setPrefProperty(EnginePrint.MARGIN_LEFT, 200);
		browser.print(0);
		BufferedImage page = ImageIO.read(pages(browser, "print", 1).get(0));
		assertEquals(612, page.getWidth());
		assertEquals(792, page.getHeight());
		assertTrue(has(page, 200, 0, 612, 792, PrintAndSaveTest::dark), "the page text is printed");
		assertFalse(has(page, 0, 0, 199, 792, rgb -> rgb != 0xffffff), "nothing inside the left margin");
		assertFalse(has(page, 200, 0, 612, 792, rgb -> rgb == 0x00ff00), "no background without the pref");

		// Orientation 1 is expected to swap the page to 792 wide; the second job's page is at
		// index 1 of the sorted list.
		browser.setPrefProperty(EnginePrint.ORIENTATION, 1);
		browser.setPrefProperty(EnginePrint.BG_COLORS, true);
		browser.print(0);
		page = ImageIO.read(pages(browser, "print", 2).get(1));
		assertEquals(792, page.getWidth());
		assertTrue(has(page, 200, 0, 792, 612, rgb -> rgb == 0x00ff00), "background with the pref");
	}

	@Test
	void longPageIsPrintedOnSeveralPages() throws Exception {
		BrowserTestSupport.loadHTMLAndWait(browser, LONG_PAGE);
		File done = dir.resolve("done.html").toFile();
		browser.print(0);
		// The test treats done.html appearing as the sign that the print job queued before it has
		// finished, so pages are counted only after that.
		browser.saveToFile(done.getPath());
		assertTrue(BrowserTestSupport.waitFor(done::exists), "the engine finished the print job");
		assertTrue(pages(browser, "print", 1).size() >= 2, "more than one page");
	}

	@Test
	void printWithPrinterJobDrawsThePageIntoTheJob() throws Exception {
		BrowserTestSupport.loadHTMLAndWait(browser, PAGE);
		File ps = dir.resolve("out.ps").toFile();
		try (FileOutputStream out = new FileOutputStream(ps)) {
			// A PostScript stream print service writes the job into out.ps, whose end is detected
			// by the "%%EOF" marker.
			StreamPrintService svc = StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
					DocFlavor.SERVICE_FORMATTED.PRINTABLE, "application/postscript")[0].getPrintService(out);
			PrinterJob job = PrinterJob.getPrinterJob();
			job.setPrintService(svc);
			browser.print(0, job);
			assertTrue(BrowserTestSupport.waitFor(() -> {
				try {
					// Read as ISO-8859-1 so each byte maps to one character; a failed read counts
					// as not done yet.
					return new String(Files.readAllBytes(ps.toPath()), StandardCharsets.ISO_8859_1).contains("%%EOF");
				} catch (Exception e) {
					return false;
				}
			}), "the job was printed");
		}
		String text = new String(Files.readAllBytes(ps.toPath()), StandardCharsets.ISO_8859_1);
		// The short PAGE must print as exactly one PostScript page.
		assertTrue(text.contains("%%Page: 1 1") && !text.contains("%%Page: 2"), "one page");
	}

	@Test
	void printPreviewInPlaceAndInNewWindow() throws Exception {
		BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL(server.url("/page")));
		browser.printPreview();
		assertTrue(has(ImageIO.read(pages(browser, "preview", 1).get(0)), 0, 0, 612, 792, PrintAndSaveTest::dark));

		IBrowserCanvas[] preview = new IBrowserCanvas[1];
		// The preview window is made on the event thread; the finally block closes its browser and
		// disposes its window even when an assertion fails.
		SwingUtilities.invokeAndWait(() -> preview[0] = browser.printPreviewInNewWindow(true));
		try {
			assertTrue(BrowserTestSupport.waitFor(() -> {
				Window w = SwingUtilities.getWindowAncestor(preview[0].getComponent());
				return w != null && w.isShowing();
			}), "the preview frame is shown");
			assertEquals(server.url("/page"), preview[0].getURL());
			// The preview browser has its own engine pointer, so its preview pages are looked for
			// under that pointer.
			pages(preview[0], "preview", 1);
		} finally {
			Window w = SwingUtilities.getWindowAncestor(preview[0].getComponent());
			BrowserTestSupport.closeBrowser((MozillaBrowserCanvas) preview[0]);
			if (w != null) SwingUtilities.invokeAndWait(w::dispose);
		}
	}

	@Test
	void saveToFileReplacesTheFileWithOrWithoutExtension() throws Exception {
		BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL(server.url("/page")));
		File f = dir.resolve("saved.html").toFile();
		// The old content is far longer than PAGE, so a file length equal to PAGE's UTF-8 size
		// shows it was replaced, not partly overwritten.
		Files.write(f.toPath(), "old content that is longer than the page itself, to see it replaced".repeat(20).getBytes());
		browser.saveToFile(f.getPath());
		assertTrue(BrowserTestSupport.waitFor(() -> f.exists() && f.length() == PAGE.getBytes(StandardCharsets.UTF_8).length));
		assertEquals(PAGE, new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));

		File bare = dir.resolve("noext").toFile();
		browser.saveToFile(bare.getPath());
		assertTrue(BrowserTestSupport.waitFor(() -> bare.length() == f.length()), "a name without extension is saved too");
		assertEquals(PAGE, new String(Files.readAllBytes(bare.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	void pageImagesOfTheVisiblePartAndTheFullPage() throws Exception {
		BrowserTestSupport.loadHTMLAndWait(browser, LONG_PAGE);
		File png = dir.resolve("shot.png").toFile();
		// false asks for the visible part only, so the image must match the canvas size.
		browser.savePageToBitmapImage(png.getPath(), false);
		BufferedImage shot = ImageIO.read(png);
		assertEquals(browser.getWidth(), shot.getWidth());
		assertEquals(browser.getHeight(), shot.getHeight());
		assertTrue(has(shot, 0, 0, shot.getWidth(), shot.getHeight(), PrintAndSaveTest::dark));
		// The full page of LONG_PAGE must exceed twice the view height, and its last 200 rows must
		// still hold text.
		BufferedImage full = browser.saveToBufferedImage(true, false);
		assertTrue(full.getHeight() > 2 * browser.getHeight(), "the full page is longer than the view");
		assertTrue(has(full, 0, full.getHeight() - 200, full.getWidth(), full.getHeight(), PrintAndSaveTest::dark), "its end is painted");
	}

	@Test
	void visiblePartImageIsTheScreenAtTheScrollPosition() throws Exception {
		BrowserTestSupport.loadHTMLAndWait(browser, LONG_PAGE);
		// Scrolls to 333 and flushes, then compares the top-left 300 by 200 of the screen at the
		// canvas with the visible-part image pixel by pixel; this needs the canvas showing on
		// screen.
		browser.scrollToY(333);
		BrowserTestSupport.flushCallbacks(browser);
		java.awt.Point at = browser.getLocationOnScreen();
		BufferedImage screen = new java.awt.Robot().createScreenCapture(new java.awt.Rectangle(at.x, at.y, 300, 200));
		BufferedImage shot = browser.saveToBufferedImage(false, false);
		for (int y = 0; y < 200; y++)
			for (int x = 0; x < 300; x++)
				assertEquals(screen.getRGB(x, y), shot.getRGB(x, y), "pixel " + x + "," + y);
	}

	@Test
	void madeImageShowsInThePageUntilRemoved() throws Exception {
		BufferedImage red = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 40; y++) for (int x = 0; x < 40; x++) red.setRGB(x, y, 0xff0000);
		// The URL is loaded in an img tag; red inside the top-left 200 by 200 of the view shows
		// the image was served.
		String url = browser.makeImageUrl(red);
		BrowserTestSupport.loadHTMLAndWait(browser, "<html><body><img src=\"" + url + "\"></body></html>");
		assertTrue(has(browser.saveToBufferedImage(false, false), 0, 0, 200, 200, rgb -> rgb == 0xff0000), "the image is shown");
		// After removeImage the same URL must no longer yield the red image.
		browser.removeImage(url);
		BrowserTestSupport.loadHTMLAndWait(browser, "<html><body><img src=\"" + url + "\"></body></html>");
		assertFalse(has(browser.saveToBufferedImage(false, false), 0, 0, 200, 200, rgb -> rgb == 0xff0000), "removed");
	}

	@Test
	void removeImageHandsNoKeyOutTwice() {
		BufferedImage img = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
		// Two URLs for one image; after a is removed, the next URL must still differ from b, which
		// is in use.
		String a = browser.makeImageUrl(img), b = browser.makeImageUrl(img);
		browser.removeImage(a);
		assertNotEquals(b, browser.makeImageUrl(img));
	}

	@Test
	void loadedPdfGoesToThePdfCommandInsteadOfASavePrompt() throws Exception {
		AtomicBoolean prompted = new AtomicBoolean();
		// Any prompt is recorded and blocked, so the test fails on a save prompt instead of
		// waiting on one.
		browser.addPromptListener(new PromptListener() {
			public void onPromptDialog(PromptEvent e) {
				prompted.set(true);
				e.blockPromptDialog();
			}
		});
		// With a PDF command set, loading the application/pdf document must not raise a prompt.
		BrowserFactory.pdfCommand = "pdfviewer";
		BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL(server.url("/doc.pdf")));
		assertFalse(prompted.get(), "no save prompt for a PDF with a PDF command set");
	}
}
