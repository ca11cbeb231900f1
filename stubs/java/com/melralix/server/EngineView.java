// Stand-in for the native engine: the view (layout, painting, hit tests, input, scrolling, zoom, find,
// selection, editing, clipboard, cursor, tool tips, context menu and the SwingWindow widget natives).
// Skeleton: neutral answers only, to be filled by the view's owner.
package com.melralix.server;

import com.melralix.server.swing.SwingWindow;
import com.melralix.swing.dom.IElement;

import java.awt.Graphics;
import java.awt.Rectangle;

class EngineView {
	/** Called by EngineBrowser on the engine thread after a new page became the browser's page. */
	static void pageLoaded(EngineBrowser b) {
	}
	static void startSwingWindowPaintNow(int widgetPtr, int x, int y, int w, int h, Graphics g) {
	}
	static int createOSXPluginPort() {
		return 0;
	}
	static void setRenderingOptimizations(int ptr, boolean windowlessFlashSmoothScrolling) {
	}
	static IElement browserElementFromPoint(int ptr, int widgetPtr, int x, int y, Object lock, boolean edt) {
		return null;
	}
	static Rectangle getNodeBounds(int ptr, int nodePtr, Object lock, boolean edt) {
		return null;
	}
	static SwingWindow getSwingWindowForNode(int ptr, int nodePtr, Object lock, boolean edt) {
		return null;
	}
	static String[] swingTransferableGetFlavours(int id) {
		return null;
	}
	static boolean swingTransferableIsFlavourSupported(int id, String humanPresentableName) {
		return false;
	}
	static Object swingTransferableGetData(int id, String humanPresentableName, Object lock, boolean edt) {
		return null;
	}

	static void swingWindowMouseEvent(int widgetPtr, int type, int x, int y, int modifiersEx, int clickCount, int button) {
	}

	static void swingWindowScrollEvent(int widgetPtr, int type, int x, int y, int z, int clickCount, int deltaX, int deltaY) {
	}

	static void swingWindowKeyEvent(int widgetPtr, int type, int keyCode, int keyChar, int modifiersEx) {
	}

	static void swingWindowFocusEvent(int widgetPtr, boolean gained) {
	}

	static void swingWindowResize(int widgetPtr, int x, int y, int w, int h) {
	}

	static void setPluginSize(int widgetPtr, int clipX, int clipY, int clipW, int clipH, int x, int y, int w, int h) {
	}

	static void swingWindowClick(int widgetPtr, int x, int y) {
	}

	static void swingWindowPluginManage(int widgetPtr, boolean detach, java.awt.Component pluginPort) {
	}

	static int shutdownPlugins(int[] ports) {
		return 0;
	}
}
