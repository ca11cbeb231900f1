package com.melralix.server.swing;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.swing.font.FontList;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.font.LineMetrics;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * Metrics necessary to paint text and required by JavaScript.
 * Instances of this class represent a Java AWT Font in a Mozilla friendly
 * way. All the information necessary to paint styled text and the information
 * required by JavaScript methods are held in instances of this class.
 */
public class SwingFontMetrics 
{

	int fontHandle; // a pointer to the C++ object instance

	Font baseFont;  // The base font to use
	Font fallbackFont;
	Font currentFont;

	FontMetrics fontMetrics;

	boolean bold;
	boolean italic;

	String familyName;

	Graphics2D graphics;

	Rectangle2D stringBounds;

	int size;
	int style;

	Vector fonts;

	int spaceWidth = 0;
	int maxAdvance = 0;
	int aveCharWidth = 0;

	int maxDescent = 0;
	int maxAscent = 0;
	int maxHeight = 0;

	int internalLeading = 0;
	int externalLeading = 0;

	int underlineSize = 0;
	int underlineOffset = 0;

	int xHeight = 0;

	boolean baseFontSet;

	static String[] familyNames = null;

	static Font cjkFont = null;
	static Font kanaFont = null;
	static Font hangulFont = null;

	static Font defaultFont = null;

	static
	{
		initializeDefaultFonts();
		familyNames = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
	}

	static boolean isFamilyAvailable(String a_name)
	{
		boolean foundFamily = false;

		for(int i = 0; i < familyNames.length; i++)
		{
			if(a_name.equalsIgnoreCase(familyNames[i]))
			{
				foundFamily = true;
				break;
			}
		}

		return foundFamily;
	}

	public Font getFont()
	{
		return currentFont;
	}

	/**
	 * Construct a new instance
	 * @param a_fontHandle the pointer to the C++ object
	 */
	public SwingFontMetrics(int a_fontHandle)
	{
		fontHandle = a_fontHandle;
		baseFont = null;

		graphics = new BufferedImage(1,1,BufferedImage.TYPE_4BYTE_ABGR_PRE).createGraphics();

		fonts = new Vector();

		baseFontSet = false;

	}

	/**
	 * Setup the information about this SwingFontMetrics instance.
	 * This does not instantiate a Java AWT Font yet.
	 * @param a_bold if true represent a bold font
	 * @param a_italic if true represent an italic font
	 * @param a_familyName family name of the Java AWT Font that this
	 * SwingFontMetrics instance will represent
	 * @param a_size the size of the Java AWT Font
	 * @return 0
	 */
	public int Init(boolean a_bold, boolean a_italic, String a_familyName, int a_size)
	{
		bold = a_bold;
		italic = a_italic;
		familyName = a_familyName;
		size = a_size;

		return 0;
	}

	/**
	 * Attempt to get a Java AWT Font that closest represents the font requested.
	 * In order to do this our method checks all the aliases. Generic font types
	 * map to real font names and if these fonts fail to load, then we load a default font
	 * when one is requested.
	 *
	 * @param a_familyName the family name of the font 
	 * @param a_defaultFont if true a default font is loaded when no other font is found
	 * @return 1
	 */
	public int SwingFontEnumCallback(String a_familyName, boolean a_defaultFont)
	{
		Font lc_fontAttempt = null;
		int lc_style = Font.PLAIN;
		String lc_familyName = a_familyName;
		if(a_familyName.equalsIgnoreCase(decrypt(""))) return 1;
		if(bold) lc_style = lc_style | Font.BOLD;
		if(italic) lc_style = lc_style | Font.ITALIC;

		if(a_familyName.equals(decrypt(""))) lc_familyName = decrypt("");
		else if(a_familyName.equals(decrypt(""))) lc_familyName = decrypt("");
		else if(a_familyName.equals(decrypt(""))) lc_familyName = decrypt("");
		else if(a_familyName.equals(decrypt(""))) lc_familyName = decrypt("");
		else if(a_familyName.equals(decrypt(""))) lc_familyName = decrypt("");
		else if(a_familyName.equals(decrypt(""))) lc_familyName = decrypt("");

		// The first one that works we will use
		lc_fontAttempt = FontList.findFont(lc_familyName, lc_style, size);
		if(lc_fontAttempt == null && isFamilyAvailable(lc_familyName)) lc_fontAttempt = new Font(lc_familyName, lc_style, size); //try the installed family directly

		if(lc_fontAttempt == null && a_defaultFont) lc_fontAttempt = new Font(decrypt(""), Font.PLAIN, size);

		if(lc_fontAttempt != null)
		{
			fonts.add(lc_fontAttempt);

			if(!baseFontSet)
			{
				baseFontSet = true;
				baseFont = lc_fontAttempt;
				style = lc_style;

				currentFont = baseFont;

				fontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(baseFont);

				spaceWidth = (int)(fontMetrics.getStringBounds(" ", graphics).getWidth());

				maxAdvance = fontMetrics.getMaxAdvance();
				aveCharWidth = fontMetrics.charWidth('x');

        		maxDescent   = fontMetrics.getMaxDescent();
        		maxAscent    = fontMetrics.getMaxAscent();
        		maxHeight    = maxAscent + maxDescent;

				internalLeading = fontMetrics.getLeading();

				LineMetrics lineMetrics =
					baseFont.getLineMetrics(decrypt(""), graphics.getFontRenderContext());

				externalLeading = 0;
				underlineSize = (int)(lineMetrics.getUnderlineThickness() + .5);
				if(underlineSize < 1) underlineSize = 1;

				double lc_underlineOffset = (lineMetrics.getUnderlineOffset() + .5) * -1.0;
				if(lc_underlineOffset > -1.0 && lc_underlineOffset < 0.0) lc_underlineOffset = -1.1;
				underlineOffset = (int)lc_underlineOffset;

				// x-height approximated from the ascent
				xHeight = (int)(maxAscent * .56);

			}

		}

		// This value effects our ability to do alias iteration (0 is false)
		return 1;
	}

	/**
	 * This method is to support the forcing in failed alias checks on the baseFont.
	 * We force a basefont if none was loaded.
	 */
	public void SetupBaseFont()
	{
		int lc_style = 0;
		if(bold) lc_style = lc_style | Font.BOLD;
		if(italic) lc_style = lc_style | Font.ITALIC;

		if(fonts.size() < 1)
		{
			Font lc_forcedFont = new Font(decrypt(""), lc_style, size);

			fonts.add(lc_forcedFont);

			baseFont = lc_forcedFont;
			style = lc_style;

			currentFont = baseFont;

			fontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(baseFont);

			spaceWidth = (int)(fontMetrics.getStringBounds(" ", graphics).getWidth());

			maxAdvance = fontMetrics.getMaxAdvance();
			aveCharWidth = fontMetrics.charWidth('x');

			maxDescent   = fontMetrics.getMaxDescent();
			maxAscent    = fontMetrics.getMaxAscent();
			maxHeight    = maxAscent + maxDescent;

			internalLeading = fontMetrics.getLeading();

			LineMetrics lineMetrics =
				baseFont.getLineMetrics(decrypt(""), graphics.getFontRenderContext());

			externalLeading = 0;
			underlineSize = (int)(lineMetrics.getUnderlineThickness() + .5);
			if(underlineSize < 1) underlineSize = 1;

			double lc_underlineOffset = (lineMetrics.getUnderlineOffset() + .5) * -1.0;
			if(lc_underlineOffset > -1.0 && lc_underlineOffset < 0.0) lc_underlineOffset = -1.1;
			underlineOffset = (int)lc_underlineOffset;

			// x-height approximated from the ascent
			xHeight = (int)(maxAscent * .56);

		}
	}

	public Font chooseFontForString(String theString)
	{
		Font lc_font = null;
		Enumeration lc_elements = fonts.elements();

		while(lc_elements.hasMoreElements())
		{
			lc_font = (Font)lc_elements.nextElement();
			
			if(lc_font != null && lc_font.canDisplayUpTo(theString) == -1)
			{
				break;
			}
			lc_font = null;
		}

		if(lc_font == null) lc_font = new Font(decrypt(""), Font.PLAIN, size);

		return lc_font;
	}

	protected void finalize() throws Throwable
	{
		graphics.dispose();
		graphics = null;
		super.finalize();
	}


	/**
	 * Method called by the native respresentation to measure the length of
	 * a string. Returns the length in pixels. This is part of the IFontMetrics
	 * interface.
	 * @param a_str the string in the Java vm
	 * @return the length of the string in pixels
	*/
	public int MeasureString(String a_str)
	{
		if(graphics != null) checkFontCharSet(a_str);

		SplitFont lc_splittingFont = SplitText(a_str, graphics);
		if(lc_splittingFont != null) return lc_splittingFont.getTotalWidth();

		stringBounds = fontMetrics.getStringBounds(a_str, graphics);

		return (int)(stringBounds.getWidth());
	}

	public SplitFont SplitText(String original, Graphics graphics)
	{
		boolean foundMissingChar = false;

		int index = baseFont.canDisplayUpTo(original);
		if(index != -1) foundMissingChar = true;

		if(foundMissingChar)
		{
			return new SplitFont(original, this, graphics);
		}

		return null;
	}

	/**
	 * Method called by the native representation to get the dimensions
	 * of the string in pixels.
	 * @param a_str the string in the Java vm
	 * @return an array of length three containing the dimensions
	 * of the string first element is the width, second the ascent and third
	 * the descent
	 */
	public int[] GetTextDimensions(String a_str)
	{
		int[] bounds = new int[3];

		// Compute the bounding rectangle.

		if(graphics != null) checkFontCharSet(a_str);

		SplitFont lc_splittingFont = SplitText(a_str, graphics);

		if(lc_splittingFont != null)
		{
			bounds[0] = lc_splittingFont.getTotalWidth();
		}
		else
		{
			stringBounds = fontMetrics.getStringBounds(a_str, graphics);
			bounds[0] = (int)(stringBounds.getWidth());
		}

		bounds[1] = fontMetrics.getAscent();
		bounds[2] = fontMetrics.getDescent();

		return bounds;
	}

	/**
	 * Chooses the current font from the Unicode blocks of the string and
	 * recalculates the font metrics for it.
	 * @param a_str String to determine if we need higher character sets
	 * @return 1 if an Arabic fallback font was created, otherwise 0
	 */
	public int checkFontCharSet(String a_str)
	{
		boolean fallbackIsUsed = false;

		if(!a_str.trim().equals("")) // We don't use fallbacks that only support Letters to render spaces
		{
			Font lc_fallback = null;
			currentFont = baseFont;

			Character.UnicodeBlock currentBlock = null;

			// a "break" ends the scan as soon as a final fallback font is chosen
			for(int i = 0; i < a_str.length(); i++)
			{
				currentBlock = Character.UnicodeBlock.of(a_str.charAt(i));
				if(currentBlock == Character.UnicodeBlock.BASIC_LATIN ||
				   currentBlock == Character.UnicodeBlock.LATIN_1_SUPPLEMENT ||
				   currentBlock == Character.UnicodeBlock.GENERAL_PUNCTUATION)
				{
					/* Up to this point, everything is rendered with the base font */
					continue;
				}

				if(currentBlock == Character.UnicodeBlock.KATAKANA ||
				   currentBlock == Character.UnicodeBlock.HIRAGANA)
				{
					lc_fallback = MozillaBrowserCanvas.DEFAULT_KATAKANA;
					if(lc_fallback == null) lc_fallback = MozillaBrowserCanvas.DEFAULT_HIRAGANA;

					if(lc_fallback == null && kanaFont != null)
					{
						fallbackFont = kanaFont;
						currentFont = fallbackFont;
						break;
					}

					if(currentBlock == Character.UnicodeBlock.KATAKANA &&
						   MozillaBrowserCanvas.DEFAULT_KATAKANA != null)
					{
						fallbackFont = MozillaBrowserCanvas.DEFAULT_KATAKANA;
						currentFont = fallbackFont;
						break;
					}
					if(currentBlock == Character.UnicodeBlock.HIRAGANA &&
						   MozillaBrowserCanvas.DEFAULT_HIRAGANA != null)
					{
						fallbackFont = MozillaBrowserCanvas.DEFAULT_HIRAGANA;
						currentFont = fallbackFont;
						break;
					}
				}

				if(currentBlock == Character.UnicodeBlock.HANGUL_SYLLABLES)
				{
					lc_fallback = MozillaBrowserCanvas.DEFAULT_HANGUL_SYLLABLES;

					if(lc_fallback == null && hangulFont != null)
					{
						fallbackFont = hangulFont;
						currentFont = fallbackFont;
						break;
					}

					if(MozillaBrowserCanvas.DEFAULT_HANGUL_SYLLABLES != null)
					{
						fallbackFont = MozillaBrowserCanvas.DEFAULT_HANGUL_SYLLABLES;
						currentFont = fallbackFont;
						break;
					}
				}
			
				if(currentBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS)
				{
					lc_fallback = MozillaBrowserCanvas.DEFAULT_CJK_UNIFIED_IDEOGRAPHS;

					if(lc_fallback == null && cjkFont != null)
					{
						fallbackFont = cjkFont;
						currentFont = fallbackFont;
						continue;
					}

					if(lc_fallback != null)
					{
						fallbackFont = MozillaBrowserCanvas.DEFAULT_CJK_UNIFIED_IDEOGRAPHS;
						currentFont = fallbackFont;
						break;
					}
				}

				if( ( currentBlock == Character.UnicodeBlock.ARABIC ||
					  currentBlock == Character.UnicodeBlock.ARABIC_PRESENTATION_FORMS_A ||
					  currentBlock == Character.UnicodeBlock.ARABIC_PRESENTATION_FORMS_B) &&
					  defaultFont != null)
				{
					fallbackFont = new Font(decrypt(""), style, size);
					currentFont = fallbackFont;
					fallbackIsUsed = true;
					continue;
				}
			}
	
			try
			{
				this.fontMetrics = graphics.getFontMetrics(this.currentFont); //calculate fontMetrics based on currentFont (baseFont or fallbackFont).
			}
			catch(Exception x)
			{
				// the previous font metrics are kept
			}
			
		}

		return fallbackIsUsed ? 1 : 0;
	}

	/**
	 * Method called by the native respresentation to get the width of a space
	 * character in pixels.
	 * This is part of the IFontMetrics interface.
	 * @return the number of pixels used to render the space chacter
	 */
	public double GetSpaceWidth()
	{
		return spaceWidth;
	}

	/**
	 * Method called by the native respresentation to get the maximum recomended
	 * leading in pixels. This is part of the IFontMetrics
	 * interface.
	 * @return the maximum recommended leading
	 */
	public int GetLeading()
	{
		return fontMetrics.getLeading();
	}

	/**
	 * Method called by the native respresentation to get the maximum character
	 * advance value.
	 * This is part of the IFontMetrics interface.
	 * @return the maximum character advance
	 */
	public int GetMaxAdvance()
	{
		return maxAdvance;
	}

	/**
	 * Method called by the native respresentation to get the average character
	 * width of all characters in a string. This is part of the IFontMetrics
	 * interface.
	 * @return the average character width of all characters in a string
	 */
	public int GetAveCharWidth()
	{
		return aveCharWidth;
	}
	
	/**
	 * Method called by the native respresentation to get the maximum decent
	 * in pixels of all characters in a font. This is part of the IFontMetrics
	 * interface.
	 * @return the maximum decent of all characters in a font
	 */
	public int GetMaxDescent()
	{
		return maxDescent;
	}
	
	/**
	 * Method called by the native respresentation to get the maximum ascent
	 * in pixels of all characters in a font. This is part of the IFontMetrics
	 * interface.
	 * @return the maximum ascent of all characters in a font
	 */
	public int GetMaxAscent()
	{
		return maxAscent;
	}

	/**
	 * Method called by the native respresentation to get the maximum height
	 * of the font, the maximum ascent plus the maximum descent, in pixels.
	 * This is part of the IFontMetrics interface.
	 * @return the maximum height of the font
	 */
	public int GetMaxHeight()
	{
		return maxHeight;
	}

	/**
	 * Method called by the native respresentation to get the height for
	 * single-spaced text.
	 * This is part of the IFontMetrics interface.
	 * @return the height for single-spaced text
	 */ 
	public int GetHeight()
	{
		return maxHeight;
	}


	/**
	 * Method called by the native respresentation to get the internal leading
	 * which is the space inside of Rect allocated for diacritical marks.
	 * This is part of the IFontMetrics interface.
	 * @return the internal leading (space for diacritical marks) in pixels
	 */
	public int GetInternalLeading()
	{
		return internalLeading;
	}

	/**
	 * Method called by the native respresentation to get the external leading
	 * which is the extra lineheight for the font.
	 * This is part of the IFontMetrics interface.
	 * @return the external leading (extra height for readability) in pixels
	 */
	public int GetExternalLeading()
	{
		return externalLeading;
	}

	/**
	 * Method called by the native respresentation to get the size of the
	 * underline in pixels for this font.
	 * This is part of the IFontMetrics interface.
	 * @return the size of the underline font in pixels
	 * (underline styled text is drawn at this size contained on the underline
	 * offset Y coordinate)
	 */
	public int GetUnderlineSize()
	{
		return underlineSize;
	}

	/**
	 * Method called by the native respresentation to get the Y coordinate
	 * where the underline styled text should appear.
	 * This is part of the IFontMetrics interface.
	 * @return the Y coordinate for underline styled text in pixels
	 */
	public int GetUnderlineOffset()
	{
		return underlineOffset;
	}

	/**
	 * Method called by the native respresentation to get the height of regular
	 * ASCII lower-case characters above the baseline.
	 * This is part of the IFontMetrics interface.
	 * @return the height of regular ASCII characters above the baseline in pixels
	 */
	public int GetXHeight()
	{
		return xHeight;
	}

	public int GetNormalLineHeight()
	{
		return 0;
	}

	/**
	 * Method called by the native representation to get the height of a character. 
	 * This is part of the IFontMetrics interface.
	 * @return an approximate height (from bottom to aent top) of each character in pixels
	 */
	public int GetEmHeight()
	{
		return maxAscent; // this is as approximate as its gonna get
	}

	/**
	 * Method called by the native representation to get the length of a character.
	 * This is part of the IFontMetrics interface.
	 * @return an approximate the height of each character in pixels
	 */
	public int GetEmAscent()
	{
		return maxAscent; // this is as approximate as its gonna get
	}
	
	/**
	 * Method called by the native representation to get the length of a character.
	 * This is part of the IFontMetrics interface.
	 * @return an approximate the depth of each character in pixels
	 */
	public int GetEmDescent()
	{
		return maxDescent; // this is as approximate as its gonna get
	}

	public static void initializeDefaultFonts()
	{
		String lc_javaVersion = System.getProperties().getProperty(decrypt(""), String.valueOf((double) Runtime.version().feature()));
		int i;
		Properties lc_fontProperties;

		double lc_versionNumber = Double.parseDouble(lc_javaVersion.substring(0, Math.min(3, lc_javaVersion.length())));

		defaultFont = new Font(decrypt(""), Font.PLAIN, 12);

		if(lc_versionNumber > 1.49)
		{
			cjkFont = new Font(decrypt(""), Font.PLAIN, 12);
			kanaFont = new Font(decrypt(""), Font.PLAIN, 12);
			hangulFont = new Font(decrypt(""), Font.PLAIN, 12);
			return;
		}

		String lc_kanaFamiles = decrypt("");
		String lc_hangleFamiles = decrypt("");
		String lc_cjkFamiles = decrypt("");
	
		lc_javaVersion = System.getProperty(decrypt(""));

		lc_javaVersion = new StringBuffer(String.valueOf(lc_javaVersion)).append(File.separator).append(decrypt("")).toString();

		File lc_propertyDirectory = new File(lc_javaVersion);
	
		File lc_kanaPropertyFile = new File(lc_propertyDirectory, lc_kanaFamiles);
		File lc_hangulFontPropertyFile = new File(lc_propertyDirectory, lc_hangleFamiles);
		File lc_cjkFontPropertyFile = new File(lc_propertyDirectory, lc_cjkFamiles);

		lc_fontProperties = new Properties();

		try
		{
			boolean lc_familyLoop = true;
			try (FileInputStream lc_in = new FileInputStream(lc_kanaPropertyFile)) { lc_fontProperties.load(lc_in); }
			for(i = 0; lc_familyLoop; i++)
			{
				String lc_value = (String)lc_fontProperties.get(new StringBuffer(decrypt("")).append(i).toString());
				if(lc_value == null)
				{
					lc_familyLoop = false;
					break;
				}
				kanaFont = new Font(lc_value, Font.PLAIN, 12);
				if(kanaFont != null) lc_familyLoop = false;
			}
			if(kanaFont == null) kanaFont = new Font(decrypt(""), Font.PLAIN, 12);
		}
		catch(Exception x) { }

		lc_fontProperties = new Properties();

		try
		{
			boolean lc_familyLoop = true;
			try (FileInputStream lc_in = new FileInputStream(lc_hangulFontPropertyFile)) { lc_fontProperties.load(lc_in); }
			for(i = 0; lc_familyLoop; i++)
			{
				String lc_value = (String)lc_fontProperties.get(new StringBuffer(decrypt("")).append(i).toString());
				if(lc_value == null)
				{
					lc_familyLoop = false;
					break;
				}
				hangulFont = new Font(lc_value, Font.PLAIN, 12);
				if(hangulFont != null) lc_familyLoop = false;
			}
			if(hangulFont == null) hangulFont = new Font(decrypt(""), Font.PLAIN, 12);
		}
		catch(Exception x) { }

		lc_fontProperties = new Properties();

		try
		{
			boolean lc_familyLoop = true;
			try (FileInputStream lc_in = new FileInputStream(lc_cjkFontPropertyFile)) { lc_fontProperties.load(lc_in); }
			for(i = 0; lc_familyLoop; i++)
			{
				String lc_value = (String)lc_fontProperties.get(new StringBuffer(decrypt("")).append(i).toString());
				if(lc_value == null)
				{
					lc_familyLoop = false;
					break;
				}
				cjkFont = new Font(lc_value, Font.PLAIN, 12);
				if(cjkFont != null) lc_familyLoop = false;
			}

			if(cjkFont == null) cjkFont = new Font(decrypt(""), Font.PLAIN, 12);
		}
		catch(Exception x) { }
	}

	

	private static String decrypt(String a_string)
	{
		char[] lc_characters = a_string.toCharArray();
		int lc_length = lc_characters.length;

		int lc_mod = 0;
		int lc_code = 0;

		for(int i = 0; i < lc_length; i++)
		{
			lc_mod = i % 5;

			switch(lc_mod)
			{
				case 0:
					lc_code = 88;
					break;
				case 1:
					lc_code = 101;
					break;
				case 2:
					lc_code = 5;
					break;
				case 3:
					lc_code = 92;
					break;
				default:
					lc_code = 75;
					break;
			}
	
			lc_characters[i] ^= lc_code;
		}

		String lc_decryptedString = new String(lc_characters);
		lc_characters = null;

		return lc_decryptedString;
	}

}
