// Stand-in for com.apple.eawt.CocoaComponent, the Mac OS X AWT class (Apple's Java for Mac OS X,
// absent from JDK 17) that hosts a native Cocoa NSView in an AWT component. Only here so that
// com.melralix.server.OSXPluginPort compiles; that class is used on platform 2 (Mac) only.
package com.apple.eawt;

import java.awt.Canvas;

public abstract class CocoaComponent extends Canvas {

	/** The native NSView pointer this component hosts. */
	public abstract int createNSView();
}
