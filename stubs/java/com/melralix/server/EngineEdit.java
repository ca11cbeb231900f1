// Stand-in for the native engine: editing and viewing a page (selection, cut/copy/paste through the
// system clipboard, insertHTML, edit mode, keys sent to the focused field, find in page, text zoom,
// scroll bars, scrolling and the widget's size).
// Skeleton: neutral answers only, to be filled by its owner.
package com.melralix.server;

class EngineEdit {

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
}
