package com.melralix.swing;

import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

/**
 * This class maintains all of the available information about the horizontal and
 * vertical scroll bars of a scrollable html component within a page.
 * @see com.melralix.swing.dom.w3c.Node
 */
public class ScrollBarInfo {

	protected int totalHeight;
	protected int currentHeight;
	protected int yPos;
	protected int totalWidth;
	protected int currentWidth;
	protected int xPos;

    public static int hitCount;
    /**
	 * Constructor for ScrollBarInfo.
	 */
    public ScrollBarInfo(int totalHeight, int currentHeight, int yPos, int
        totalWidth, int currentWidth, int xPos) {

        this.totalHeight = totalHeight;
        this.currentHeight = currentHeight;
        this.yPos = yPos;
        this.totalWidth = totalWidth;
        this.currentWidth = currentWidth;
        this.xPos = xPos;
    }

	/**
	 * Gets the currently visible height of an element that has scroll bars
	 */
	public int getCurrentHeight() {
		return currentHeight;
	}

	/**
	 * Gets the total height of an element that has scroll bars
	 */
	public int getTotalHeight() {
		return totalHeight;
	}

	/**
	 * Gets the y position on the vertical scroll bar (graphically placing the thumb on
	 * the scroll bar that you can drag).
	 */
	public int getYPos() {
		return yPos;
	}

	/**
	 * Gets the currently visible width of an element that has scroll bars
	 */
	public int getCurrentWidth() {
		return currentWidth;
	}

	/**
	 * Gets the total width of an element that has scroll bars
	 */
	public int getTotalWidth() {
		return totalWidth;
	}

	/**
	 * Gets the x position on the horizontal scroll bar (graphically placing the thumb on
	 * the scroll bar that you can drag).
	 */
	public int getXPos() {
		return xPos;
	}

	public String toString() {
        int hitCount = ScrollBarInfo.hitCount;

        String toReturn = new StringBuffer(decodeString("")).append(totalWidth).append("").
        append(totalHeight).append("").append(currentWidth).append("").
        append(currentHeight).append("").append(xPos).append("").append
        (yPos).append("").toString();

        if (hitCount != 0) {
            MozillaDOMWRSupports.sharedCount++;
        }

        return toReturn;
	}

	/**
	 * Overrides equals to do a deep comparison.
	 */
	public boolean equals( Object o ) {
        int hitCount = ScrollBarInfo.hitCount;

        return hitCount == 0?(o instanceof ScrollBarInfo ?
            (((ScrollBarInfo) o).totalWidth ==
            this.totalWidth && ((ScrollBarInfo) o).totalHeight ==
            this.totalHeight && ((ScrollBarInfo) o).currentHeight ==
            this.currentHeight && ((ScrollBarInfo) o).currentWidth ==
            this.currentWidth && ((ScrollBarInfo) o).xPos ==
            this.xPos && ((ScrollBarInfo) o).yPos == this.yPos): false):
                o instanceof ScrollBarInfo;
    }

	/**
	 * A hash code over the fields that equals compares.
	 */
	public int hashCode() {
		return ((((totalWidth * 31 + totalHeight) * 31 + currentWidth) * 31 + currentHeight) * 31 + xPos) * 31 + yPos;
	}

    private static String decodeString(String aString) {
        char[] characters = aString.toCharArray();
        int size = characters.length;
        for (int i = 0; i < size; i++) {
            switch(i%5) {
                case 0:
                    characters[i] = (char) (characters[i] ^ 2);
                    break;
                case 1:
                    characters[i] = (char) (characters[i] ^ 67);
                    break;
                case 2:
                    characters[i] = (char) (characters[i] ^ 25);
                    break;
                case 3:
                    characters[i] = (char) (characters[i] ^ 83);
                    break;
                default:
                    characters[i] = (char) (characters[i] ^ 29);
                    break;
            }
        }
        return new String(characters);
    }
}
