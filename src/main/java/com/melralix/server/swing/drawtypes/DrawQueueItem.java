package com.melralix.server.swing.drawtypes;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.swing.SwingWindow;
import com.melralix.swing.RenderingOptimization;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.RenderingHints;

/**
 * One paint primitive the engine hands to SwingWindow.paintItem; draw paints it
 * with its top-left corner moved by origin.
 * The kinds: Text, Rect, FillRect, Line, ImageItem.
 */
public abstract class DrawQueueItem {

	protected Color color;

	protected DrawQueueItem(Color color) {
		this.color = color;
	}

	public abstract void draw(Graphics g, Point origin);

	/** A string drawn from its baseline start (x, y) in a font. */
	public static class Text extends DrawQueueItem {
		String text;
		int x, y;
		Font font;
		SwingWindow window;

		public Text(SwingWindow window, String text, int x, int y, Font font, Color color) {
			super(color);
			this.window = window;
			this.text = text;
			this.x = x;
			this.y = y;
			this.font = font;
		}

		public void draw(Graphics g, Point origin) {
			Object oldHint = null;
			MozillaBrowserCanvas browser = window == null ? null : window.getOwningBrowser();
			// text anti-aliasing AUTO: only fonts at or above the threshold size are smoothed
			if (browser != null && browser.textAntiAlias == RenderingOptimization.TEXT_ANTIALIAS_AUTO && g instanceof Graphics2D) {
				Graphics2D g2 = (Graphics2D) g;
				oldHint = g2.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
				g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, font.getSize() >= browser.textAntiAliasThreshold
						? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
			}
			g.setColor(color);
			g.setFont(font);
			g.drawString(text, x + origin.x, y + origin.y);
			if (oldHint != null)
				((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, oldHint);
		}
	}

	/** The outline of a rectangle. */
	public static class Rect extends DrawQueueItem {
		int x, y, width, height;

		public Rect(int x, int y, int width, int height, Color color) {
			super(color);
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
		}

		public void draw(Graphics g, Point origin) {
			g.setColor(color);
			g.drawRect(x + origin.x, y + origin.y, width, height);
		}
	}

	/** A filled rectangle. */
	public static class FillRect extends Rect {

		public FillRect(int x, int y, int width, int height, Color color) {
			super(x, y, width, height, color);
		}

		public void draw(Graphics g, Point origin) {
			g.setColor(color);
			g.fillRect(x + origin.x, y + origin.y, width, height);
		}
	}

	/** A line from (x1, y1) to (x2, y2). */
	public static class Line extends DrawQueueItem {
		int x1, y1, x2, y2;

		public Line(int x1, int y1, int x2, int y2, Color color) {
			super(color);
			this.x1 = x1;
			this.y1 = y1;
			this.x2 = x2;
			this.y2 = y2;
		}

		public void draw(Graphics g, Point origin) {
			g.setColor(color);
			g.drawLine(x1 + origin.x, y1 + origin.y, x2 + origin.x, y2 + origin.y);
		}
	}

	/** An image scaled into a rectangle. */
	public static class ImageItem extends DrawQueueItem {
		Image image;
		int x, y, width, height;

		public ImageItem(Image image, int x, int y, int width, int height) {
			super(null);
			this.image = image;
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
		}

		public void draw(Graphics g, Point origin) {
			g.drawImage(image, x + origin.x, y + origin.y, width, height, null);
		}
	}
}
