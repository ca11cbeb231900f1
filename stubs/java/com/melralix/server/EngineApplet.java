// Stand-in for the native engine: the applet host side (applet life cycle in pages, applet/JavaScript calls).
// Skeleton: neutral answers only, to be filled by the applet host's owner.
package com.melralix.server;

class EngineApplet {

	/** Called by EngineBrowser on the engine thread after a new page became the browser's page. */
	static void pageLoaded(EngineBrowser b) {
	}

	static void doAppletShowDocument(int windowId, String url, String frameName) {
	}

	static String appletGetCookie(String url) {
		return null;
	}

	static netscape.javascript.JSObject appletGetWindow(int nativePtr, Object lock) {
		return null;
	}

	static Object appletGetMember(int nativePtr, int handle, String name, Object lock) {
		return null;
	}

	static Object appletGetSlot(int nativePtr, int handle, int index, Object lock) {
		return null;
	}

	static void appletSetMember(int nativePtr, int handle, String name, Object value) {
	}

	static void appletSetSlot(int nativePtr, int handle, int index, Object value) {
	}

	static Object appletCall(int nativePtr, int handle, String method, Object[] args, Object lock) {
		return null;
	}

	static Object appletEval(int nativePtr, int handle, String script, Object lock) {
		return null;
	}

	static String appletToString(int nativePtr, int handle, Object lock) {
		return null;
	}

	static void appletFinalize(int nativePtr, int handle) {
	}
}
