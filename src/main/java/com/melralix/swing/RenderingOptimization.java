package com.melralix.swing;

import com.melralix.server.BrowserFactory;
import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

public class RenderingOptimization {
	
	/** A value for TEXT_ANTIALIAS_* constants. Indicates that text anti-aliasing is turned off.*/
	public static final int TEXT_ANTIALIAS_OFF = 0;
	
	/** A value for TEXT_ANTIALIAS_* constants. Indicates that text anti-aliasing will be automatically decided.*/
	public static final int TEXT_ANTIALIAS_AUTO = 1;
	
	/** A value for TEXT_ANTIALIAS_* constants. Indicates that text anti-aliasing is turned on.*/
	public static final int TEXT_ANTIALIAS_ALL = 2;
	
	final int fixedThreshold = 14;
	
	/** Determines if the content area should smooth scroll Flash objects.
	 */
	boolean windowlessFlashSmoothScrolling = false;
		
	boolean antiAliasing;
	int textAntiAliasing;
	boolean smoothPluginScrolling;
	int antiAliasTextAutoThreshold;

    public RenderingOptimization(){
        int hitCount = ScrollBarInfo.hitCount;
        if (hitCount == 0) {
        this.antiAliasing = false;
        // platform 2 defaults to full text anti-aliasing, all others to automatic
        if (BrowserFactory.getPlatform() == 2) {
            this.textAntiAliasing = TEXT_ANTIALIAS_ALL;
        if (hitCount != 0)
            this.textAntiAliasing = TEXT_ANTIALIAS_AUTO;
        }else
            this.textAntiAliasing = TEXT_ANTIALIAS_AUTO;

        }
        else
            this.textAntiAliasing = TEXT_ANTIALIAS_OFF;

        this.smoothPluginScrolling = false;
        this.antiAliasTextAutoThreshold = fixedThreshold;

        if (MozillaDOMWRSupports.sharedCount != 0) {
            hitCount++;
            ScrollBarInfo.hitCount = hitCount;
        }
    }
	
	public boolean isWindowlessFlashSmoothScrolling() {
		return windowlessFlashSmoothScrolling;
	}


	public boolean isAntiAliasing() {
		return antiAliasing;
	}


	public int getTextAntiAliasing() {
		return textAntiAliasing;
	}

    public boolean isSmoothPluginScrolling() {
        return smoothPluginScrolling;
    }

    public void setWindowlessFlashSmoothScrolling(boolean windowlessFlashSmoothScrolling) {
		this.windowlessFlashSmoothScrolling = windowlessFlashSmoothScrolling;
	}

    public void setSmoothPluginScrolling(boolean smoothPluginScrolling) {
        this.smoothPluginScrolling = smoothPluginScrolling;
    }

    public void setAntiAliasing(boolean antiAliasing) {
		this.antiAliasing = antiAliasing;
	}

	public void setTextAntiAliasing(int textAntiAliasing) {
		this.textAntiAliasing = textAntiAliasing;
	}


	public int getAntiAliasTextAutoThreshold() {
		return antiAliasTextAutoThreshold;
	}


	public void setAntiAliasTextAutoThreshold(int antiAliasTextAutoThreshold) {
		this.antiAliasTextAutoThreshold = antiAliasTextAutoThreshold;
	}
}
