package com.melralix.server.swing.font;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.util.HashMap;

/**
 * The fonts of the graphics environment, looked up by family or face name
 * (ignoring case) and sized on demand.
 */
public class FontList {

	static Font[] allFonts = null;
	static HashMap found = new HashMap();

	/**
	 * @return the font of that family or face name in the given style and size,
	 * or null when no such font is installed
	 */
	public static synchronized Font findFont(String family, int style, int size) {
		String key = family.toLowerCase() + "-" + style + "-" + size;
		Font font = (Font) found.get(key);
		if (font != null)
			return font;
		if (allFonts == null)
			allFonts = GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();
		for (int i = 0; i < allFonts.length && font == null; i++) {
			if (allFonts[i].getFamily().equalsIgnoreCase(family))
				font = new Font(allFonts[i].getFamily(), style, size);
		}
		for (int i = 0; i < allFonts.length && font == null; i++) {
			if (allFonts[i].getFontName().equalsIgnoreCase(family))
				font = allFonts[i].deriveFont(style, (float) size);
		}
		if (font == null)
			return null;
		found.put(key, font);
		return font;
	}
}
