/*
 * Exposes a natively created Cocoa view as an AWT component: createNSView stores the handle that
 * getNSView returns, any size from zero up is allowed with 200x200 preferred, and paint draws
 * nothing.
 */
package com.melralix.server;

import java.awt.Dimension;
import java.awt.Graphics;

public class OSXPluginPort extends com.apple.eawt.CocoaComponent
{
	int nsView;

	public int createNSView() {
        this.nsView = NativeMozillaLibrary.createOSXPluginPort();
        return this.nsView;
    }

    public int getNSView() {
        return this.nsView;
    }

	public Dimension getMaximumSize()
	{
		return new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE);
	}

	public Dimension getMinimumSize()
	{
		return new Dimension(0,0);
	}

	public Dimension getPreferredSize()
	{
		return new Dimension(200,200);
	}

	public void paint(Graphics g)
	{
	}
}
