// Stand-in for the native engine: network settings (preferences, JavaScript on/off, cookies, proxy).
// Skeleton: neutral answers only, to be filled by the network's owner.
package com.melralix.server;

import java.net.Proxy;
import java.net.URL;
import java.util.List;
import java.util.Map;

class EngineNet {

	/** Called by EngineBrowser before a request: the Cookie header value for url, or null for none. */
	static String requestCookies(URL url) {
		return null;
	}

	/** Called by EngineBrowser with the response headers of a request (Set-Cookie handling). */
	static void responseCookies(URL url, Map<String, List<String>> headers) {
	}

	/** Called by EngineBrowser: the proxy a request to url goes through. */
	static Proxy proxyFor(URL url) {
		return Proxy.NO_PROXY;
	}

	static void setPrefProperty(String name, boolean value) {
	}

	static void setPrefProperty(String name, int value) {
	}

	static void setPrefProperty(String name, String value) {
	}

	static int getBoolPref(String name, Object lock, boolean edt) {
		return 0;
	}

	static int getIntPref(String name, Object lock, boolean edt) {
		return 0;
	}

	static String getStringPref(String name, Object lock, boolean edt) {
		return null;
	}

	static void setJavascriptEnabled(boolean enabled) {
	}

	static void setCookieMode(int mode) {
	}

	static int getCookieMode(Object lock, boolean edt) {
		return 0;
	}

	static String getCookie(String url, Object lock, boolean edt) {
		return null;
	}

	static void setCookie(String url, String value) {
	}

	static void deleteAllCookies() {
	}

	static void setProxySettings(String server, int port, int protocol) {
	}

	static String getProxyBypasses(Object lock, boolean edt) {
		return null;
	}

	static void setProxyBypasses(String bypasses) {
	}

	static void setProxyAuth(int ptr, String user, String password) {
	}

	static void useProxy(int mode) {
	}

	static void autoconfigureProxy(String url) {
	}
}
