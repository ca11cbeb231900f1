// Stand-in for the native engine: printing (the engine's print job and printer driver), print preview,
// saving a page to disk, page images (capture, PNG files) and images made usable in a page under a URL.
// The stand-in printer sends nothing to a real printer: it writes each rendered page as a PNG file into
// the folder the system property melralix.printer.dir names (default: melralix-printer in the temp folder).
package com.melralix.server;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

class EnginePrint {

	/** the system property naming the stand-in printer's output folder */
	static final String PRINTER_DIR = "melralix.printer.dir";
	/** the print prefs the engine reads (EngineNet's store): margins in points (1/72 inch), 0 portrait / 1 landscape, backgrounds */
	static final String MARGIN_TOP = "print.print_margin_top", MARGIN_BOTTOM = "print.print_margin_bottom";
	static final String MARGIN_LEFT = "print.print_margin_left", MARGIN_RIGHT = "print.print_margin_right";
	static final String ORIENTATION = "print.print_orientation";
	static final String BG_COLORS = "print.print_bgcolor", BG_IMAGES = "print.print_bgimages";
	/** the stand-in printer's paper: US Letter, in points; margins default to half an inch */
	static final int PAPER_W = 612, PAPER_H = 792, DEFAULT_MARGIN = 36;

	static int jobCount = 0;
	/** images made usable with makeImageUrl: browser handle -> (URL in the page -> image) */
	static final Map<Integer, Map<String, BufferedImage>> madeImages = new HashMap<Integer, Map<String, BufferedImage>>();

	// ================================================================ printing

	static void print(final int ptr, int options) {
		EngineBrowser.runOnEngine(new Runnable() {
			public void run() {
				printPages(EngineBrowser.get(ptr), "print");
			}
		});
	}

	static void printWithPrinterJob(final int ptr, int options, final PrinterJob job) {
		EngineBrowser.runOnEngine(new Runnable() {
			public void run() {
				EngineBrowser b = EngineBrowser.get(ptr);
				if (b == null) {
					return;
				}
				job.setPrintable(new PagePrintable(b), pageFormat());
				try {
					job.print();
				} catch (PrinterException e) {
					e.printStackTrace();
				}
			}
		});
	}

	static void printPreview(final int ptr) {
		EngineBrowser.runOnEngine(new Runnable() {
			public void run() {
				printPages(EngineBrowser.get(ptr), "preview");
			}
		});
	}

	/** The page set up from the prefs: the paper turned by the orientation, less the margins. */
	static PageFormat pageFormat() {
		boolean landscape = EngineNet.intPref(ORIENTATION) == 1;
		int w = landscape ? PAPER_H : PAPER_W, h = landscape ? PAPER_W : PAPER_H;
		int top = margin(MARGIN_TOP), bottom = margin(MARGIN_BOTTOM), left = margin(MARGIN_LEFT), right = margin(MARGIN_RIGHT);
		Paper paper = new Paper();
		paper.setSize(w, h);
		paper.setImageableArea(left, top, Math.max(1, w - left - right), Math.max(1, h - top - bottom));
		PageFormat pf = new PageFormat();
		pf.setPaper(paper);
		return pf;
	}

	static int margin(String pref) {
		Object v = EngineNet.pref(pref);
		return v instanceof Integer ? Math.max(0, ((Integer) v).intValue()) : DEFAULT_MARGIN;
	}

	static boolean printBackground() {
		return Boolean.TRUE.equals(EngineNet.pref(BG_COLORS)) || Boolean.TRUE.equals(EngineNet.pref(BG_IMAGES));
	}

	/** The stand-in printer: each page as a PNG file (kind-browser-job-page.png) in the printer folder. */
	static void printPages(EngineBrowser b, String kind) {
		if (b == null) {
			return;
		}
		PageFormat pf = pageFormat();
		Printable p = new PagePrintable(b);
		File dir = new File(System.getProperty(PRINTER_DIR, new File(System.getProperty("java.io.tmpdir"), "melralix-printer").getPath()));
		dir.mkdirs();
		int job;
		synchronized (EnginePrint.class) {
			job = ++jobCount;
		}
		try {
			for (int i = 0; ; i++) {
				BufferedImage img = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(), BufferedImage.TYPE_INT_RGB);
				Graphics2D g = img.createGraphics();
				g.setColor(Color.WHITE);
				g.fillRect(0, 0, img.getWidth(), img.getHeight());
				int r = p.print(g, pf, i);
				g.dispose();
				if (r != Printable.PAGE_EXISTS) {
					break;
				}
				String name = kind + "-" + b.ptr + "-" + job + "-" + (i + 1) + ".png";
				File part = new File(dir, name + ".part");
				ImageIO.write(img, "png", part);
				Files.move(part.toPath(), new File(dir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException | PrinterException e) {
			e.printStackTrace();
		}
	}

	/** Draws the page, laid out as the view shows it, shrunk to the page's width and cut into pages. */
	static class PagePrintable implements Printable {
		final EngineBrowser b;
		final boolean background = printBackground();

		PagePrintable(EngineBrowser b) {
			this.b = b;
		}

		public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
			Dimension size = EngineView.pageSize(b, 0);
			double scale = pf.getImageableWidth() / size.width;
			double pageHeight = pf.getImageableHeight() / scale;
			if (pageIndex > 0 && pageIndex * pageHeight >= size.height) {
				return NO_SUCH_PAGE;
			}
			Graphics2D g2 = (Graphics2D) g.create();
			g2.translate(pf.getImageableX(), pf.getImageableY());
			g2.clip(new Rectangle2D.Double(0, 0, pf.getImageableWidth(), pf.getImageableHeight()));
			g2.scale(scale, scale);
			int y = (int) (pageIndex * pageHeight);
			g2.translate(0, -y);
			paint(b, g2, new Rectangle(0, y, size.width, (int) Math.ceil(pageHeight)), background);
			g2.dispose();
			return PAGE_EXISTS;
		}
	}

	// ================================================================ rendering (the view's layout)

	/**
	 * Paints the part area of the page (page coordinates) into g, whose origin is the page's. The view
	 * paints the page on white paper; with background, the page's background colour takes the paper's place.
	 */
	static void paint(EngineBrowser b, Graphics2D g, Rectangle area, boolean background) {
		Color bg = background ? pageBackground(b) : null;
		if (bg == null) {
			EngineView.paintPage(b, g, area);
			return;
		}
		BufferedImage img = new BufferedImage(Math.max(1, area.width), Math.max(1, area.height), BufferedImage.TYPE_INT_RGB);
		Graphics2D ig = img.createGraphics();
		ig.translate(-area.x, -area.y);
		EngineView.paintPage(b, ig, area);
		ig.dispose();
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				if ((img.getRGB(x, y) & 0xffffff) == 0xffffff) {
					img.setRGB(x, y, bg.getRGB());
				}
			}
		}
		g.drawImage(img, area.x, area.y, null);
	}

	/** the background colour of the page's body (style background-color or background, or bgcolor), or null */
	static Color pageBackground(EngineBrowser b) {
		org.w3c.dom.Document dom;
		synchronized (b) {
			dom = b.dom;
		}
		org.w3c.dom.Element body = dom == null ? null : EngineView.body(dom);
		if (body == null) {
			return null;
		}
		String c = EngineView.styleOf(body, "background-color");
		if (c == null) {
			c = EngineView.styleOf(body, "background");
		}
		if (c == null) {
			c = body.getAttribute("bgcolor");
		}
		return EngineView.color(c);
	}

	// ================================================================ page images

	static BufferedImage savePageToBufferedImage(int ptr, boolean fullPage, boolean newWindow, Object lock, boolean edt) {
		EngineBrowser b = EngineBrowser.get(ptr);
		if (b == null) {
			return null;
		}
		int w = EngineView.viewWidth(b), h = EngineView.viewHeight(b);
		int[] m = EngineEdit.metrics(b);
		int x = fullPage ? 0 : m[4], y = fullPage ? 0 : m[5];
		if (fullPage) {
			Dimension size = EngineView.pageSize(b, 0);
			w = size.width;
			h = Math.max(h, size.height);
		}
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		// the whole page from its top, or the view as scrolled, on the page's white as the screen paints it
		g.translate(-x, -y);
		EngineView.paintPage(b, g, new Rectangle(x, y, w, h));
		g.dispose();
		return img;
	}

	static void saveToPNGImage(BufferedImage img, String filename) {
		if (img == null) {
			return;
		}
		try {
			ImageIO.write(img, "png", new File(filename));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Makes img usable in the page: an img element whose src is key shows it (until the canvas removes it). */
	static void makeImageUrl(int ptr, int key, BufferedImage img) {
		synchronized (madeImages) {
			Map<String, BufferedImage> m = madeImages.get(ptr);
			if (m == null) {
				m = new HashMap<String, BufferedImage>();
				madeImages.put(ptr, m);
			}
			m.put(String.valueOf(key), img);
		}
		EngineBrowser b = EngineBrowser.get(ptr);
		if (b != null) {
			EngineView.repaint(b);
		}
	}

	/** The image made for the src of an img element of b's page, or null (for the view). */
	static BufferedImage madeImage(EngineBrowser b, String src) {
		if (src == null) {
			return null;
		}
		String key = src.trim();
		BufferedImage img;
		synchronized (madeImages) {
			Map<String, BufferedImage> m = madeImages.get(b.ptr);
			img = m == null ? null : m.get(key);
		}
		if (img == null) {
			return null;
		}
		// the canvas keeps the images it made until removeImage
		synchronized (MozillaBrowserCanvas.imgmap) {
			return MozillaBrowserCanvas.imgmap.get(Integer.valueOf(key)) == img ? img : null;
		}
	}

	// ================================================================ saving

	/** Writes the page to file: its source, or (withImages) the page with its images saved into dataDir. */
	static void saveToFile(final int ptr, final String dataDir, final String file, final boolean withImages) {
		EngineBrowser.runOnEngine(new Runnable() {
			public void run() {
				EngineBrowser b = EngineBrowser.get(ptr);
				if (b == null) {
					return;
				}
				try {
					String text;
					org.jsoup.nodes.Document page;
					synchronized (b) {
						text = b.source;
						page = b.page;
					}
					if (withImages) {
						page = page.clone();
						File dir = new File(dataDir);
						dir.mkdirs();
						int n = 0;
						for (org.jsoup.nodes.Element img : page.select("img[src]")) {
							String name = (++n) + ".png";
							BufferedImage made = madeImage(b, img.attr("src"));
							if (made != null) {
								ImageIO.write(made, "png", new File(dir, name));
							} else {
								URL u = new URL(img.absUrl("src"));
								if (!"file".equals(u.getProtocol()) && !EngineBrowser.isLoopback(u.getHost())) {
									continue;
								}
								name = n + "-" + new File(u.getPath()).getName();
								try (InputStream in = u.openStream()) {
									Files.copy(in, new File(dir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
								} catch (IOException e) {
									continue;
								}
							}
							img.attr("src", dir.getName() + "/" + name);
						}
						text = page.outerHtml();
					}
					Files.write(new File(file).toPath(), text.getBytes(page.charset()));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}

	// ================================================================ PDF

	/**
	 * A loaded PDF the page can't show: with a PDF command set (the pref BrowserFactory.pdfCommand holds),
	 * the data goes into a temporary file that OpenPDFThread opens (or prints, BrowserFactory.printPdf)
	 * and then deletes. Answers whether the engine handed it over.
	 */
	static boolean openPdf(EngineBrowser b, String url, byte[] data, String type) {
		if (type == null || !type.toLowerCase().contains("pdf") || BrowserFactory.pdfCommand == null || BrowserFactory.pdfCommand.length() == 0) {
			return false;
		}
		try {
			File f = File.createTempFile("melralix", ".pdf");
			Files.write(f.toPath(), data);
			new OpenPDFThread(f.getPath()).start();
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
