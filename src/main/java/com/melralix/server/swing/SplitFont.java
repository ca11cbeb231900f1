/*
 * Measures a string drawn with mixed fonts. It walks the text by code point and picks a displaying
 * font for each. Consecutive characters with an equal font form a run, and the runs' measured
 * widths are summed into totalWidth in the constructor.
 */
package com.melralix.server.swing;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;

/**
 * A string the base font of a SwingFontMetrics cannot display in full, split into runs
 * of characters that each use a font able to display them (the base font wherever it can).
 */
public class SplitFont {
	int totalWidth;

	public SplitFont(String text, SwingFontMetrics fm, Graphics g) {
		double width = 0;
		Font runFont = null;
		int runStart = 0;
		int i = 0;
		// Steps by code point, so a surrogate pair is tested and counted as one character.
		while (i < text.length()) {
			int cp = text.codePointAt(i);
			Font f = fontFor(cp, fm);
			// A font change closes the previous run. For example, "aあb" with a base font lacking
			// "あ" gives three runs, measured separately.
			if (runFont != null && !f.equals(runFont)) {
				width += measure(text.substring(runStart, i), runFont, g);
				runStart = i;
			}
			runFont = f;
			i += Character.charCount(cp);
		}
		if (runFont != null)
			width += measure(text.substring(runStart), runFont, g);
		// The summed double is truncated, e.g. 41.8 becomes 41.
		totalWidth = (int) width;
	}

	public int getTotalWidth() {
		return totalWidth;
	}

	/**
	 * Tries the base font, then the metrics' font list, then the fallback fonts in a fixed order.
	 * If none can display the code point, it returns the base font.
	 */
	private static Font fontFor(int cp, SwingFontMetrics fm) {
		if (fm.baseFont.canDisplay(cp))
			return fm.baseFont;
		for (int i = 0; i < fm.fonts.size(); i++) {
			Font f = (Font) fm.fonts.elementAt(i);
			if (f != null && f.canDisplay(cp))
				return f;
		}
		Font[] fallbacks = {fm.fallbackFont, SwingFontMetrics.kanaFont, SwingFontMetrics.cjkFont, SwingFontMetrics.hangulFont, SwingFontMetrics.defaultFont};
		for (int i = 0; i < fallbacks.length; i++) {
			if (fallbacks[i] != null && fallbacks[i].canDisplay(cp))
				return fallbacks[i].deriveFont(fm.style, (float) fm.size);
		}
		return fm.baseFont;
	}

	private static double measure(String run, Font font, Graphics g) {
		// Without a Graphics, the toolkit supplies the metrics.
		FontMetrics metrics = g != null ? g.getFontMetrics(font) : Toolkit.getDefaultToolkit().getFontMetrics(font);
		return metrics.getStringBounds(run, g).getWidth();
	}
}
