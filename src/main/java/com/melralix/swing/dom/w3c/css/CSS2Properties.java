/*
 * Gives string access to each CSS2 property of a style, with one getter and one setter per
 * property. Each method is named in camel case after the hyphenated CSS name, so
 * border-bottom-color becomes getBorderBottomColor. Values travel as CSS text such as "12px" or
 * "bold", never as parsed numbers. Each setter declares DOMException, which extends
 * RuntimeException, so the compiler does not force callers to catch it.
 */
package com.melralix.swing.dom.w3c.css;

import com.melralix.swing.dom.w3c.DOMException;

public interface CSS2Properties {
	public String getAzimuth();

	/**
	 * Azimuth is an aural property in CSS2; cue, elevation, pitch, richness, speak, stress and
	 * volume below also apply only to speech output.
	 */
	public void setAzimuth(String azimuth) throws DOMException;

	public String getBackground();

	/**
	 * background is a shorthand, so one string such as "red no-repeat" covers the background
	 * longhands that follow.
	 */
	public void setBackground(String background) throws DOMException;

	public String getBackgroundAttachment();

	public void setBackgroundAttachment(String backgroundAttachment) throws DOMException;

	public String getBackgroundColor();

	public void setBackgroundColor(String backgroundColor) throws DOMException;

	public String getBackgroundImage();

	public void setBackgroundImage(String backgroundImage) throws DOMException;

	public String getBackgroundPosition();

	/**
	 * Takes one or two values, horizontal first, for example "left top" or "50% 0".
	 */
	public void setBackgroundPosition(String backgroundPosition) throws DOMException;

	public String getBackgroundRepeat();

	public void setBackgroundRepeat(String backgroundRepeat) throws DOMException;

	public String getBorder();

	/**
	 * border sets width, style and color on all four sides at once; the side and part properties
	 * below refine one side or one part.
	 */
	public void setBorder(String border) throws DOMException;

	public String getBorderBottom();

	public void setBorderBottom(String borderBottom) throws DOMException;

	public String getBorderBottomColor();

	public void setBorderBottomColor(String borderBottomColor) throws DOMException;

	public String getBorderBottomStyle();

	public void setBorderBottomStyle(String borderBottomStyle) throws DOMException;

	public String getBorderBottomWidth();

	public void setBorderBottomWidth(String borderBottomWidth) throws DOMException;

	public String getBorderCollapse();

	/**
	 * Chooses between collapsed and separate table borders; border-spacing and empty-cells only
	 * matter in the separate model.
	 */
	public void setBorderCollapse(String borderCollapse) throws DOMException;

	public String getBorderColor();

	/**
	 * Takes one to four colors, assigned to the sides in the same way as the margin values.
	 */
	public void setBorderColor(String borderColor) throws DOMException;

	public String getBorderLeft();

	public void setBorderLeft(String borderLeft) throws DOMException;

	public String getBorderLeftColor();

	public void setBorderLeftColor(String borderLeftColor) throws DOMException;

	public String getBorderLeftStyle();

	public void setBorderLeftStyle(String borderLeftStyle) throws DOMException;

	public String getBorderLeftWidth();

	public void setBorderLeftWidth(String borderLeftWidth) throws DOMException;

	public String getBorderRight();

	public void setBorderRight(String borderRight) throws DOMException;

	public String getBorderRightColor();

	public void setBorderRightColor(String borderRightColor) throws DOMException;

	public String getBorderRightStyle();

	public void setBorderRightStyle(String borderRightStyle) throws DOMException;

	public String getBorderRightWidth();

	public void setBorderRightWidth(String borderRightWidth) throws DOMException;

	public String getBorderSpacing();

	/**
	 * One or two lengths, horizontal then vertical, for example "2px 4px".
	 */
	public void setBorderSpacing(String borderSpacing) throws DOMException;

	public String getBorderStyle();

	public void setBorderStyle(String borderStyle) throws DOMException;

	public String getBorderTop();

	public void setBorderTop(String borderTop) throws DOMException;

	public String getBorderTopColor();

	public void setBorderTopColor(String borderTopColor) throws DOMException;

	public String getBorderTopStyle();

	public void setBorderTopStyle(String borderTopStyle) throws DOMException;

	public String getBorderTopWidth();

	public void setBorderTopWidth(String borderTopWidth) throws DOMException;

	public String getBorderWidth();

	public void setBorderWidth(String borderWidth) throws DOMException;

	public String getBottom();

	/**
	 * bottom, like top, left and right, offsets positioned boxes and has no effect while position
	 * is static.
	 */
	public void setBottom(String bottom) throws DOMException;

	public String getCaptionSide();

	public void setCaptionSide(String captionSide) throws DOMException;

	public String getClear();

	public void setClear(String clear) throws DOMException;

	public String getClip();

	/**
	 * Takes a rect(top, right, bottom, left) shape and applies to absolutely positioned boxes.
	 */
	public void setClip(String clip) throws DOMException;

	public String getColor();

	public void setColor(String color) throws DOMException;

	public String getContent();

	/**
	 * Generated content, used with the :before and :after pseudo-elements together with the
	 * counter properties.
	 */
	public void setContent(String content) throws DOMException;

	public String getCounterIncrement();

	/**
	 * A counter name with an optional step, so "chapter 2" adds 2 to the counter named chapter.
	 */
	public void setCounterIncrement(String counterIncrement) throws DOMException;

	public String getCounterReset();

	public void setCounterReset(String counterReset) throws DOMException;

	public String getCssFloat();

	/**
	 * float is a Java keyword, so the CSS float property is reached as cssFloat.
	 */
	public void setCssFloat(String cssFloat) throws DOMException;

	public String getCue();

	public void setCue(String cue) throws DOMException;

	public String getCueAfter();

	public void setCueAfter(String cueAfter) throws DOMException;

	public String getCueBefore();

	public void setCueBefore(String cueBefore) throws DOMException;

	public String getCursor();

	public void setCursor(String cursor) throws DOMException;

	public String getDirection();

	public void setDirection(String direction) throws DOMException;

	public String getDisplay();

	public void setDisplay(String display) throws DOMException;

	public String getElevation();

	public void setElevation(String elevation) throws DOMException;

	public String getEmptyCells();

	public void setEmptyCells(String emptyCells) throws DOMException;

	public String getFont();

	/**
	 * A shorthand such as "bold 12px serif" sets weight, size and family in one string; size and
	 * family must be present.
	 */
	public void setFont(String font) throws DOMException;

	public String getFontFamily();

	/**
	 * A comma-separated list tried in order until a family is available.
	 */
	public void setFontFamily(String fontFamily) throws DOMException;

	public String getFontSize();

	public void setFontSize(String fontSize) throws DOMException;

	public String getFontSizeAdjust();

	public void setFontSizeAdjust(String fontSizeAdjust) throws DOMException;

	public String getFontStretch();

	public void setFontStretch(String fontStretch) throws DOMException;

	public String getFontStyle();

	public void setFontStyle(String fontStyle) throws DOMException;

	public String getFontVariant();

	public void setFontVariant(String fontVariant) throws DOMException;

	public String getFontWeight();

	/**
	 * "normal", "bold", or 100 to 900 in steps of 100.
	 */
	public void setFontWeight(String fontWeight) throws DOMException;

	public String getHeight();

	public void setHeight(String height) throws DOMException;

	public String getLeft();

	public void setLeft(String left) throws DOMException;

	public String getLetterSpacing();

	public void setLetterSpacing(String letterSpacing) throws DOMException;

	public String getLineHeight();

	/**
	 * A unitless number multiplies the font size, so "1.5" at a 12px font gives 18px lines.
	 */
	public void setLineHeight(String lineHeight) throws DOMException;

	public String getListStyle();

	/**
	 * A shorthand for list-style-type, list-style-position and list-style-image.
	 */
	public void setListStyle(String listStyle) throws DOMException;

	public String getListStyleImage();

	public void setListStyleImage(String listStyleImage) throws DOMException;

	public String getListStylePosition();

	public void setListStylePosition(String listStylePosition) throws DOMException;

	public String getListStyleType();

	public void setListStyleType(String listStyleType) throws DOMException;

	public String getMargin();

	/**
	 * One to four values: "1px 2px" gives 1px top and bottom and 2px left and right, and "1px 2px
	 * 3px" gives 1px top, 2px sides and 3px bottom.
	 */
	public void setMargin(String margin) throws DOMException;

	public String getMarginBottom();

	public void setMarginBottom(String marginBottom) throws DOMException;

	public String getMarginLeft();

	public void setMarginLeft(String marginLeft) throws DOMException;

	public String getMarginRight();

	public void setMarginRight(String marginRight) throws DOMException;

	public String getMarginTop();

	public void setMarginTop(String marginTop) throws DOMException;

	public String getMarkerOffset();

	/**
	 * Applies to boxes displayed as markers.
	 */
	public void setMarkerOffset(String markerOffset) throws DOMException;

	public String getMarks();

	public void setMarks(String marks) throws DOMException;

	public String getMaxHeight();

	public void setMaxHeight(String maxHeight) throws DOMException;

	public String getMaxWidth();

	public void setMaxWidth(String maxWidth) throws DOMException;

	public String getMinHeight();

	public void setMinHeight(String minHeight) throws DOMException;

	public String getMinWidth();

	/**
	 * When min-width is larger than max-width, max-width takes the min value, so a min of 200px
	 * and a max of 100px give 200px.
	 */
	public void setMinWidth(String minWidth) throws DOMException;

	public String getOrphans();

	/**
	 * The least number of lines a paragraph leaves at the bottom of a page, given as a string such
	 * as "2"; widows is the same for the top.
	 */
	public void setOrphans(String orphans) throws DOMException;

	public String getOutline();

	/**
	 * A shorthand for outline color, style and width; outlines take no space in layout.
	 */
	public void setOutline(String outline) throws DOMException;

	public String getOutlineColor();

	public void setOutlineColor(String outlineColor) throws DOMException;

	public String getOutlineStyle();

	public void setOutlineStyle(String outlineStyle) throws DOMException;

	public String getOutlineWidth();

	public void setOutlineWidth(String outlineWidth) throws DOMException;

	public String getOverflow();

	public void setOverflow(String overflow) throws DOMException;

	public String getPadding();

	/**
	 * Follows the same one-to-four value rule as margin, but negative lengths are not allowed.
	 */
	public void setPadding(String padding) throws DOMException;

	public String getPaddingBottom();

	public void setPaddingBottom(String paddingBottom) throws DOMException;

	public String getPaddingLeft();

	public void setPaddingLeft(String paddingLeft) throws DOMException;

	public String getPaddingRight();

	public void setPaddingRight(String paddingRight) throws DOMException;

	public String getPaddingTop();

	public void setPaddingTop(String paddingTop) throws DOMException;

	public String getPage();

	/**
	 * Names the page type, matched against the selector text of a CSSPageRule.
	 */
	public void setPage(String page) throws DOMException;

	public String getPageBreakAfter();

	public void setPageBreakAfter(String pageBreakAfter) throws DOMException;

	public String getPageBreakBefore();

	public void setPageBreakBefore(String pageBreakBefore) throws DOMException;

	public String getPageBreakInside();

	public void setPageBreakInside(String pageBreakInside) throws DOMException;

	public String getPause();

	/**
	 * A shorthand setting pause-before and pause-after together.
	 */
	public void setPause(String pause) throws DOMException;

	public String getPauseAfter();

	public void setPauseAfter(String pauseAfter) throws DOMException;

	public String getPauseBefore();

	public void setPauseBefore(String pauseBefore) throws DOMException;

	public String getPitch();

	public void setPitch(String pitch) throws DOMException;

	public String getPitchRange();

	public void setPitchRange(String pitchRange) throws DOMException;

	public String getPlayDuring();

	public void setPlayDuring(String playDuring) throws DOMException;

	public String getPosition();

	/**
	 * One of static, relative, absolute or fixed; it decides whether the offset properties apply.
	 */
	public void setPosition(String position) throws DOMException;

	public String getQuotes();

	/**
	 * Pairs of open and close quote strings, outer pair first.
	 */
	public void setQuotes(String quotes) throws DOMException;

	public String getRichness();

	public void setRichness(String richness) throws DOMException;

	public String getRight();

	public void setRight(String right) throws DOMException;

	public String getSize();

	public void setSize(String size) throws DOMException;

	public String getSpeak();

	public void setSpeak(String speak) throws DOMException;

	public String getSpeakHeader();

	public void setSpeakHeader(String speakHeader) throws DOMException;

	public String getSpeakNumeral();

	public void setSpeakNumeral(String speakNumeral) throws DOMException;

	public String getSpeakPunctuation();

	public void setSpeakPunctuation(String speakPunctuation) throws DOMException;

	public String getSpeechRate();

	public void setSpeechRate(String speechRate) throws DOMException;

	public String getStress();

	public void setStress(String stress) throws DOMException;

	public String getTableLayout();

	/**
	 * "fixed" sizes columns from the first row and the table width, while "auto" uses the content
	 * of every cell.
	 */
	public void setTableLayout(String tableLayout) throws DOMException;

	public String getTextAlign();

	public void setTextAlign(String textAlign) throws DOMException;

	public String getTextDecoration();

	public void setTextDecoration(String textDecoration) throws DOMException;

	public String getTextIndent();

	/**
	 * Indents the first line of a block; percentages refer to the width of the containing block.
	 */
	public void setTextIndent(String textIndent) throws DOMException;

	public String getTextShadow();

	public void setTextShadow(String textShadow) throws DOMException;

	public String getTextTransform();

	public void setTextTransform(String textTransform) throws DOMException;

	public String getTop();

	public void setTop(String top) throws DOMException;

	public String getUnicodeBidi();

	/**
	 * Works together with direction to control embedding of bidirectional text.
	 */
	public void setUnicodeBidi(String unicodeBidi) throws DOMException;

	public String getVerticalAlign();

	public void setVerticalAlign(String verticalAlign) throws DOMException;

	public String getVisibility();

	public void setVisibility(String visibility) throws DOMException;

	public String getVoiceFamily();

	public void setVoiceFamily(String voiceFamily) throws DOMException;

	public String getVolume();

	public void setVolume(String volume) throws DOMException;

	public String getWhiteSpace();

	/**
	 * Controls how spaces and line breaks in the source are collapsed or kept.
	 */
	public void setWhiteSpace(String whiteSpace) throws DOMException;

	public String getWidows();

	public void setWidows(String widows) throws DOMException;

	public String getWidth();

	public void setWidth(String width) throws DOMException;

	public String getWordSpacing();

	public void setWordSpacing(String wordSpacing) throws DOMException;

	public String getZIndex();

	/**
	 * "auto" or an integer string such as "3"; among positioned boxes a higher value stacks above
	 * a lower one.
	 */
	public void setZIndex(String zIndex) throws DOMException;
}
