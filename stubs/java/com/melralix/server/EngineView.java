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

	static int getScrollBarTotalHeight(int ptr, Object lock, boolean edt) {
		return 0;
	}

	static int getScrollBarCurrentHeight(int ptr, Object lock, boolean edt) {
		return 0;
	}

	static int getScrollBarYPos(int ptr, Object lock, boolean edt) {
		return 0;
	}

	static int getScrollBarTotalWidth(int ptr, Object lock, boolean edt) {
		return 0;
	}

	static int getScrollBarCurrentWidth(int ptr, Object lock, boolean edt) {
		return 0;
	}

	static int getScrollBarXPos(int ptr, Object lock, boolean edt) {
		return 0;
	}

	static void textZoom(int ptr, int direction) {
	}

	static int findInPage(int ptr, String text, boolean matchCase, boolean backwards, boolean wrap, Object lock, boolean edt) {
		return 0;
	}

	static String getSelectedText(int ptr, Object lock, boolean edt) {
		return null;
	}

	static void cut(int ptr) {
	}

	static void copy(int ptr) {
	}

	static void paste(int ptr) {
	}

	static void selectAll(int ptr) {
	}

	static void insertHTML(int ptr, String html) {
	}

	static void switchEditingMode(int ptr, boolean on) {
	}

	static void sendKeyToFocused(int ptr, int modifiers, int keyCode) {
	}

	static void setSize(int ptr, int width, int height) {
	}

	static void scrollToX(int ptr, int x) {
	}

	static void scrollToY(int ptr, int y) {
	}

	static void showScrollBars(int ptr, boolean show) {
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
}
