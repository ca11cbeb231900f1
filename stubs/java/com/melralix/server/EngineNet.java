// Stand-in for the native engine: network settings. One preference store (the engine keeps its
// settings as prefs: the JavaScript switch, the cookie behaviour, the proxy type, servers, bypasses
// and autoconfiguration URL), the cookie store (set by pages through Set-Cookie and sent back on
// requests, honouring the cookie mode), proxy choice per request (manual, or named by a PAC file) and
// proxy credentials, the sub-resources (images, plugin data) a page loads when the browser's switches
// allow them, and its icon.
package com.melralix.server;

import com.melralix.server.applet.CustomAuthenticateProxy;
import com.melralix.swing.event.BrowserEvent;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

class EngineNet {

	static final String JAVASCRIPT = "javascript.enabled";
	static final String COOKIE_BEHAVIOR = "network.cookie.cookieBehavior";
	static final String PROXY_TYPE = "network.proxy.type";
	static final String PROXY_BYPASSES = "network.proxy.no_proxies_on";
	static final String PROXY_AUTOCONFIG = "network.proxy.autoconfig_url";
	/** proxy protocol codes (1, 2, 4, 8, 16; 31 = all) and the pref names their server and port are kept under */
	static final int[] PROTOCOLS = { 1, 2, 4, 8, 16 };
	static final String[] PROTOCOL_PREFS = { "network.proxy.http", "network.proxy.ssl", "network.proxy.ftp", "network.proxy.shttp", "network.proxy.socks" };

	/** The preference store: Boolean, Integer or String values by name. */
	static final Map<String, Object> prefs = new HashMap<String, Object>();

	/** The JavaScript switch; page scripts and executeScript run only while it is true (read by EngineScript). */
	static volatile boolean javascriptEnabled = true;

	/** Stored cookies with the host they came from (for host-only cookies). */
	static final List<Stored> cookies = new ArrayList<Stored>();

	/** Proxy credentials per browser handle. */
	static final Map<Integer, String[]> proxyAuth = new HashMap<Integer, String[]>();

	static class Stored {
		HttpCookie cookie;
		String host;
		boolean hostOnly;
	}

	static {
		prefs.put(JAVASCRIPT, Boolean.TRUE);
		prefs.put(COOKIE_BEHAVIOR, Integer.valueOf(0));
		prefs.put(PROXY_TYPE, Integer.valueOf(0));
		prefs.put(PROXY_BYPASSES, "localhost, 127.0.0.1");
	}

	// ================================================================ preferences

	static void put(String name, Object value) {
		if (name == null) {
			return;
		}
		synchronized (prefs) {
			prefs.put(name, value);
			if (JAVASCRIPT.equals(name)) {
				javascriptEnabled = Boolean.TRUE.equals(value);
			}
		}
	}

	static Object pref(String name) {
		synchronized (prefs) {
			return prefs.get(name);
		}
	}

	static int intPref(String name) {
		Object v = pref(name);
		return v instanceof Integer ? ((Integer) v).intValue() : 0;
	}

	static String stringPref(String name) {
		Object v = pref(name);
		return v instanceof String ? (String) v : null;
	}

	static void setPrefProperty(String name, boolean value) {
		put(name, Boolean.valueOf(value));
	}

	static void setPrefProperty(String name, int value) {
		put(name, Integer.valueOf(value));
	}

	static void setPrefProperty(String name, String value) {
		put(name, value);
	}

	static int getBoolPref(String name, Object lock, boolean edt) {
		return Boolean.TRUE.equals(pref(name)) ? 1 : 0;
	}

	static int getIntPref(String name, Object lock, boolean edt) {
		return intPref(name);
	}

	static String getStringPref(String name, Object lock, boolean edt) {
		return stringPref(name);
	}

	static void setJavascriptEnabled(boolean enabled) {
		put(JAVASCRIPT, Boolean.valueOf(enabled));
	}

	// ================================================================ cookies

	/** 0 accepts cookies, 2 refuses them (none kept, none sent); other values accept as 0 does. */
	static void setCookieMode(int mode) {
		put(COOKIE_BEHAVIOR, Integer.valueOf(mode));
	}

	static int getCookieMode(Object lock, boolean edt) {
		return intPref(COOKIE_BEHAVIOR);
	}

	static boolean refused() {
		return intPref(COOKIE_BEHAVIOR) == 2;
	}

	static URL parse(String url) {
		try {
			return new URL(url);
		} catch (Exception e) {
			return null;
		}
	}

	static String getCookie(String url, Object lock, boolean edt) {
		URL u = parse(url);
		return u == null ? null : requestCookies(u);
	}

	static void setCookie(String url, String value) {
		URL u = parse(url);
		if (u != null && value != null) {
			store(u, value);
		}
	}

	static void deleteAllCookies() {
		synchronized (cookies) {
			cookies.clear();
		}
	}

	/** Called by EngineBrowser before a request: the Cookie header value for url, or null for none. */
	static String requestCookies(URL url) {
		if (refused() || url.getHost() == null || url.getHost().length() == 0) {
			return null;
		}
		String host = url.getHost().toLowerCase();
		String path = url.getPath().length() == 0 ? "/" : url.getPath();
		boolean secure = "https".equalsIgnoreCase(url.getProtocol());
		StringBuilder sb = new StringBuilder();
		synchronized (cookies) {
			for (Iterator<Stored> i = cookies.iterator(); i.hasNext();) {
				Stored s = i.next();
				HttpCookie c = s.cookie;
				if (c.hasExpired()) {
					i.remove();
					continue;
				}
				boolean hostMatch = s.hostOnly ? host.equals(s.host) : host.equals(c.getDomain()) || host.endsWith("." + c.getDomain());
				if (!hostMatch || !pathMatches(c.getPath(), path) || (c.getSecure() && !secure)) {
					continue;
				}
				if (sb.length() > 0) {
					sb.append("; ");
				}
				sb.append(c.getName()).append('=').append(c.getValue());
			}
		}
		return sb.length() == 0 ? null : sb.toString();
	}

	static boolean pathMatches(String cookiePath, String path) {
		if (path.equals(cookiePath)) {
			return true;
		}
		return path.startsWith(cookiePath) && (cookiePath.endsWith("/") || path.charAt(cookiePath.length()) == '/');
	}

	/** Called by EngineBrowser with the response headers of a request (Set-Cookie handling). */
	static void responseCookies(URL url, Map<String, List<String>> headers) {
		if (headers == null) {
			return;
		}
		for (Map.Entry<String, List<String>> h : headers.entrySet()) {
			if (h.getKey() != null && h.getKey().equalsIgnoreCase("Set-Cookie")) {
				for (String v : h.getValue()) {
					store(url, v);
				}
			}
		}
	}

	/** Keeps one Set-Cookie value for a response from url, unless cookies are refused or the domain is foreign. */
	static void store(URL url, String header) {
		if (refused() || url.getHost() == null || url.getHost().length() == 0) {
			return;
		}
		List<HttpCookie> parsed;
		try {
			parsed = HttpCookie.parse("Set-Cookie:" + header);
		} catch (IllegalArgumentException e) {
			return;
		}
		String host = url.getHost().toLowerCase();
		for (HttpCookie c : parsed) {
			Stored s = new Stored();
			s.cookie = c;
			s.host = host;
			if (c.getDomain() == null) {
				s.hostOnly = true;
			} else {
				String d = c.getDomain().toLowerCase();
				if (d.startsWith(".")) {
					d = d.substring(1);
				}
				if (!host.equals(d) && !host.endsWith("." + d)) {
					continue;
				}
				c.setDomain(d);
			}
			if (c.getPath() == null || !c.getPath().startsWith("/")) {
				String p = url.getPath();
				int i = p.lastIndexOf('/');
				c.setPath(i <= 0 ? "/" : p.substring(0, i));
			}
			synchronized (cookies) {
				for (Iterator<Stored> i = cookies.iterator(); i.hasNext();) {
					Stored o = i.next();
					if (o.cookie.getName().equals(c.getName()) && o.cookie.getPath().equals(c.getPath())
							&& (o.hostOnly ? o.host : o.cookie.getDomain()).equals(s.hostOnly ? s.host : c.getDomain())) {
						i.remove();
					}
				}
				if (!c.hasExpired()) {
					cookies.add(s);
				}
			}
		}
	}

	// ================================================================ proxy

	static String protocolPref(int protocol) {
		for (int i = 0; i < PROTOCOLS.length; i++) {
			if (PROTOCOLS[i] == protocol) {
				return PROTOCOL_PREFS[i];
			}
		}
		return null;
	}

	/** Keeps server and port for one protocol, or for all five with 31. */
	static void setProxySettings(String server, int port, int protocol) {
		for (int i = 0; i < PROTOCOLS.length; i++) {
			if ((protocol & PROTOCOLS[i]) != 0 && (protocol == 31 || protocol == PROTOCOLS[i])) {
				put(PROTOCOL_PREFS[i], server == null ? "" : server);
				put(PROTOCOL_PREFS[i] + "_port", Integer.valueOf(port));
			}
		}
	}

	static String getProxyBypasses(Object lock, boolean edt) {
		String s = stringPref(PROXY_BYPASSES);
		return s == null ? "" : s;
	}

	static void setProxyBypasses(String bypasses) {
		put(PROXY_BYPASSES, bypasses == null ? "" : bypasses);
	}

	static void setProxyAuth(int ptr, String user, String password) {
		synchronized (proxyAuth) {
			proxyAuth.put(ptr, new String[] { user, password });
		}
	}

	/** 1 uses the proxy settings; 0 and 3 go direct (kept as the engine's proxy type). */
	static void useProxy(int mode) {
		put(PROXY_TYPE, Integer.valueOf(mode));
	}

	/** Keeps the PAC file's URL and makes it the proxy choice (type 2). */
	static void autoconfigureProxy(String url) {
		put(PROXY_AUTOCONFIG, url);
		put(PROXY_TYPE, Integer.valueOf(2));
	}

	/** Called by EngineBrowser: the proxy a request to url goes through. */
	static Proxy proxyFor(URL url) {
		if (intPref(PROXY_TYPE) == 2) {
			return autoProxy(url);
		}
		if (intPref(PROXY_TYPE) != 1 || bypassed(url)) {
			return Proxy.NO_PROXY;
		}
		String scheme = url.getProtocol().toLowerCase();
		int protocol = scheme.equals("http") ? 1 : scheme.equals("https") ? 2 : scheme.equals("ftp") ? 4 : 0;
		Proxy p = protocol == 0 ? null : proxy(protocol, Proxy.Type.HTTP);
		if (p == null) {
			p = proxy(16, Proxy.Type.SOCKS);
		}
		return p == null ? Proxy.NO_PROXY : p;
	}

	/** Type 2: the PAC file (file: or loopback) is read and its FindProxyForURL(url, host) answers "PROXY host:port" or "DIRECT". */
	static Proxy autoProxy(URL url) {
		URL pac = parse(stringPref(PROXY_AUTOCONFIG));
		if (pac == null || !pac.getProtocol().equals("file") && !EngineBrowser.reachable(pac, null)) {
			return Proxy.NO_PROXY;
		}
		Context cx = Context.enter();
		try (InputStream in = pac.openStream()) {
			Scriptable scope = cx.initStandardObjects();
			cx.evaluateString(scope, new String(in.readAllBytes(), StandardCharsets.UTF_8), pac.toString(), 1, null);
			Function find = (Function) scope.get("FindProxyForURL", scope);
			String[] answer = Context.toString(find.call(cx, scope, scope, new Object[] { url.toString(), url.getHost() })).split(";")[0].trim().split("\\s+");
			int c = answer.length < 2 ? -1 : answer[1].lastIndexOf(':');
			if (answer[0].equals("PROXY") && c > 0) {
				return new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(answer[1].substring(0, c), Integer.parseInt(answer[1].substring(c + 1))));
			}
		} catch (Exception e) {
		} finally {
			Context.exit();
		}
		return Proxy.NO_PROXY;
	}

	static Proxy proxy(int protocol, Proxy.Type type) {
		String name = protocolPref(protocol);
		String server = stringPref(name);
		int port = intPref(name + "_port");
		if (server == null || server.length() == 0 || port <= 0) {
			return null;
		}
		return new Proxy(type, InetSocketAddress.createUnresolved(server, port));
	}

	/** The bypass list: host names (a leading dot or "*." for a domain), optionally with ":port". */
	static boolean bypassed(URL url) {
		String list = stringPref(PROXY_BYPASSES);
		if (list == null) {
			return false;
		}
		String host = url.getHost().toLowerCase();
		int port = url.getPort() < 0 ? url.getDefaultPort() : url.getPort();
		for (String entry : list.toLowerCase().split("[,\\s]+")) {
			if (entry.length() == 0) {
				continue;
			}
			int c = entry.lastIndexOf(':');
			if (c > 0 && entry.indexOf(']') < c && entry.substring(c + 1).matches("[0-9]+")) {
				if (Integer.parseInt(entry.substring(c + 1)) != port) {
					continue;
				}
				entry = entry.substring(0, c);
			}
			if (entry.startsWith("*")) {
				entry = entry.substring(1);
			}
			String domain = entry.startsWith(".") ? entry.substring(1) : entry;
			if (host.equals(domain) || host.endsWith("." + domain)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Called by EngineBrowser on a new connection of browser b: when it goes through a proxy and the
	 * browser has proxy credentials, they answer a proxy that asks for them (407).
	 */
	static void prepare(EngineBrowser b, URLConnection c, Proxy proxy) {
		if (!(c instanceof HttpURLConnection) || proxy == null || proxy.type() == Proxy.Type.DIRECT) {
			return;
		}
		final String[] auth;
		synchronized (proxyAuth) {
			auth = proxyAuth.get(b.ptr);
		}
		if (auth == null || auth[0] == null) {
			return;
		}
		((HttpURLConnection) c).setAuthenticator(new CustomAuthenticateProxy(auth[0], auth[1] == null ? "" : auth[1]) {
			protected PasswordAuthentication getPasswordAuthentication() {
				return getRequestorType() == RequestorType.PROXY ? super.getPasswordAuthentication() : null;
			}
		});
	}

	// ================================================================ sub-resources

	/**
	 * Called by EngineBrowser on the engine thread after a new page became the browser's page: the
	 * page's images are read while the browser loads images, its plugin data (embed src, object data)
	 * while plugins are enabled; each request goes through the proxy and cookies as pages do.
	 */
	static void pageLoaded(EngineBrowser b) {
		org.jsoup.nodes.Document page;
		boolean images, plugins;
		synchronized (b) {
			page = b.page;
			images = b.loadImages;
			plugins = b.pluginsEnabled;
		}
		if (page == null) {
			return;
		}
		Set<String> urls = new LinkedHashSet<String>();
		if (images) {
			for (org.jsoup.nodes.Element e : page.select("img[src]")) {
				urls.add(e.absUrl("src"));
			}
		}
		if (plugins) {
			for (org.jsoup.nodes.Element e : page.select("embed[src]")) {
				urls.add(e.absUrl("src"));
			}
			for (org.jsoup.nodes.Element e : page.select("object[data]")) {
				urls.add(e.absUrl("data"));
			}
		}
		for (String u : urls) {
			URL target = parse(u);
			if (target == null || !target.getProtocol().toLowerCase().startsWith("http")) {
				continue;
			}
			fetchResource(b, target);
		}
		org.jsoup.nodes.Element link = page.selectFirst("link[rel~=(?i)icon][href]");
		URL icon = link == null ? null : parse(link.absUrl("href"));
		if (icon != null) {
			favicon(b, icon);
		}
	}

	/** the page's icon (file: or http) is read, decoded and handed to the canvas's BrowserListeners */
	static void favicon(final EngineBrowser b, URL icon) {
		BufferedImage image = null;
		String scheme = icon.getProtocol().toLowerCase();
		try (InputStream in = scheme.equals("file") ? icon.openStream() : null) {
			byte[] data = in != null ? in.readAllBytes() : scheme.startsWith("http") ? fetchResource(b, icon) : null;
			image = data == null ? null : ImageIO.read(new ByteArrayInputStream(data));
		} catch (IOException e) {
		}
		if (image != null) {
			final BrowserEvent e = new BrowserEvent(b.canvas);
			e.setURL(icon.toString());
			e.setFavicon(image);
			b.post(new Runnable() {
				public void run() {
					b.canvas.fireFavicon(e);
				}
			});
		}
	}

	/** reads the resource (loopback http only) as a page's request does; its data, or null */
	static byte[] fetchResource(EngineBrowser b, URL target) {
		Proxy proxy = proxyFor(target);
		if (!EngineBrowser.reachable(target, proxy)) {
			return null;
		}
		try {
			HttpURLConnection c = (HttpURLConnection) target.openConnection(proxy);
			c.setConnectTimeout(5000);
			c.setReadTimeout(5000);
			prepare(b, c, proxy);
			String cookie = requestCookies(target);
			if (cookie != null) {
				c.setRequestProperty("Cookie", cookie);
			}
			int code = c.getResponseCode();
			responseCookies(target, c.getHeaderFields());
			InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
			if (in != null) {
				byte[] data = in.readAllBytes();
				in.close();
				return data;
			}
		} catch (IOException e) {
		}
		return null;
	}
}
