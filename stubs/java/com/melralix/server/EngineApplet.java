// Stand-in for the native engine: the applet host side. For the <applet> / <object> tags of a loaded page it
// drives the project's NativeAppletLibrary life cycle as the engine's plug-in host would (wrapper, tag info,
// parameters, peer, start, a plug-in widget in the page and setWindow; stop and destroy when the page is
// left or its browser destroyed), navigates for DoAppletShowDocument and answers the applets' Java ->
// JavaScript calls (AppletCalls) against the page's script (Rhino).
package com.melralix.server;

import com.melralix.server.applet.AppletWrapper;
import com.melralix.server.applet.JVMTagInfo;
import com.melralix.server.applet.NativeAppletLibrary;
import com.melralix.server.applet.PluginTagInfo;
import com.melralix.server.swing.SwingWindow;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.Wrapper;

import java.awt.Rectangle;
import java.net.URL;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.swing.SwingUtilities;

class EngineApplet {

	/** how long an applet's call into the page's script may wait for the engine thread */
	static final long CALL_TIMEOUT = 10000;

	/** one applet hosted in a page */
	static class Hosted {
		EngineBrowser browser;
		AppletWrapper wrapper;
		SwingWindow window;
		int ptr;
	}

	/** the applets of each browser's current page */
	static final Map<EngineBrowser, List<Hosted>> pages = new IdentityHashMap<EngineBrowser, List<Hosted>>();

	/** Called by EngineBrowser on the engine thread after a new page became the browser's page. */
	static void pageLoaded(EngineBrowser b) {
		unload(b);
		org.w3c.dom.Document d;
		synchronized (b) {
			d = b.dom;
			if (!b.pluginsEnabled || d == null) {
				return;
			}
		}
		List<Hosted> list = new ArrayList<Hosted>();
		for (String tag : new String[] { "applet", "object" }) {
			org.w3c.dom.NodeList l = d.getElementsByTagName(tag);
			for (int i = 0; i < l.getLength(); i++) {
				try {
					Hosted h = host(b, (org.w3c.dom.Element) l.item(i));
					if (h != null) {
						list.add(h);
					}
				} catch (Throwable t) {
					t.printStackTrace();
				}
			}
		}
		if (!list.isEmpty()) {
			synchronized (pages) {
				pages.put(b, list);
			}
		}
	}

	/** Stops and destroys the applets of the browser's page that is left, and removes their widgets. */
	static void unload(EngineBrowser b) {
		List<Hosted> list;
		synchronized (pages) {
			list = pages.remove(b);
		}
		if (list == null) {
			return;
		}
		for (final Hosted h : list) {
			try {
				NativeAppletLibrary.stop(h.wrapper);
				NativeAppletLibrary.destroy(h.wrapper);
			} catch (Throwable t) {
				t.printStackTrace();
			}
			EngineBrowser.release(h.ptr);
			EngineBrowser.release(h.window.getNativePointer());
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					h.window.Destroy();
				}
			});
		}
	}

	/** Starts the applet of one tag; null when the tag holds no Java applet. */
	static Hosted host(EngineBrowser b, org.w3c.dom.Element e) throws Exception {
		boolean isObject = "object".equalsIgnoreCase(e.getTagName());
		List<String> names = new ArrayList<String>(), values = new ArrayList<String>();
		org.w3c.dom.NodeList kids = e.getChildNodes();
		for (int i = 0; i < kids.getLength(); i++) {
			if (kids.item(i) instanceof org.w3c.dom.Element && "param".equalsIgnoreCase(((org.w3c.dom.Element) kids.item(i)).getTagName())) {
				org.w3c.dom.Element p = (org.w3c.dom.Element) kids.item(i);
				if (p.getAttribute("name").length() > 0) {
					names.add(p.getAttribute("name"));
					values.add(p.getAttribute("value"));
				}
			}
		}
		String code = attr(e, "code", names, values);
		if (isObject) {
			String classid = e.getAttribute("classid");
			String type = e.getAttribute("type");
			if (code == null && classid.toLowerCase().startsWith("java:")) {
				code = classid.substring(5);
			}
			if (code == null || !(classid.toLowerCase().startsWith("java:") || type.toLowerCase().startsWith("application/x-java"))) {
				return null;
			}
		}
		if (code == null) {
			return null;
		}
		if (code.endsWith(".class")) {
			code = code.substring(0, code.length() - 6);
		}
		String codebase = attr(e, "codebase", names, values);
		String archive = attr(e, "archive", names, values);
		String docBase;
		synchronized (b) {
			docBase = b.url;
		}
		// the tag as the page wrote it
		StringBuilder text = new StringBuilder("<").append(e.getTagName());
		org.w3c.dom.NamedNodeMap as = e.getAttributes();
		for (int i = 0; i < as.getLength(); i++) {
			text.append(' ').append(as.item(i).getNodeName()).append("=\"").append(as.item(i).getNodeValue().replace("\"", "&quot;")).append('"');
		}
		text.append('>');

		final Hosted h = new Hosted();
		h.browser = b;
		h.ptr = EngineBrowser.handleOf(h);
		h.wrapper = NativeAppletLibrary.createAppletWrapper(h.ptr);
		JVMTagInfo cinfo = NativeAppletLibrary.createTagInfo(codebase, null, archive, code, isObject);
		PluginTagInfo pinfo = NativeAppletLibrary.createPluginTagInfo(isObject ? PluginTagInfo.nsPluginTagType_Object : PluginTagInfo.nsPluginTagType_Applet, text.toString(), docBase);
		NativeAppletLibrary.setParameters(pinfo, names.size(), names.toArray(new String[0]), values.toArray(new String[0]));
		NativeAppletLibrary.setPeer(h.wrapper, cinfo, pinfo, b.canvas, appletGetCookie(docBase));
		NativeAppletLibrary.start(h.wrapper);

		// the plug-in widget: a child of the page's view where the tag is laid out
		int width = EngineView.size(e.getAttribute("width"), 150), height = EngineView.size(e.getAttribute("height"), 150);
		Rectangle r = null;
		try {
			r = EngineView.getNodeBounds(b.ptr, EngineBrowser.handleOf(e), null, false);
		} catch (Throwable t) {
		}
		if (r == null) {
			r = new Rectangle(0, 0, width, height);
		}
		r.width = width;
		r.height = height;
		h.window = b.createWindow(b.view, r, 0, null);
		final int port = h.window.getNativePointer();
		h.window.addPluginPort(port);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				h.window.Show(true);
				h.window.getPluginPort();
			}
		});
		NativeAppletLibrary.setWindow(h.wrapper, width, height, 0, 0, width, height, width, height, port);
		return h;
	}

	/** an attribute of the tag, else the parameter of the same name, else null */
	static String attr(org.w3c.dom.Element e, String name, List<String> names, List<String> values) {
		if (e.hasAttribute(name) && e.getAttribute(name).length() > 0) {
			return e.getAttribute(name);
		}
		for (int i = 0; i < names.size(); i++) {
			if (names.get(i).equalsIgnoreCase(name)) {
				return values.get(i);
			}
		}
		return null;
	}

	static Hosted hosted(int nativePtr) {
		Object o = EngineBrowser.objectOf(nativePtr);
		return o instanceof Hosted ? (Hosted) o : null;
	}

	// ================================================================ natives

	/** getAppletContext().showDocument: the browser owning the applet navigates to url (target frameName). */
	static void doAppletShowDocument(int windowId, String url, String frameName) {
		Hosted h = hosted(windowId);
		if (h == null || url == null) {
			return;
		}
		EngineBrowser.loadURLWithPost(h.browser.ptr, 0, url, null, frameName == null || frameName.length() == 0 ? null : frameName, null);
	}

	static String appletGetCookie(String url) {
		try {
			return EngineNet.requestCookies(new URL(url));
		} catch (Exception e) {
			return null;
		}
	}

	static netscape.javascript.JSObject appletGetWindow(final int nativePtr, Object lock) {
		return (netscape.javascript.JSObject) onEngine(nativePtr, new Callable<Object>() {
			public Object call() {
				Hosted h = hosted(nativePtr);
				return h == null ? null : toJava(h, window(h));
			}
		});
	}

	static Object appletGetMember(final int nativePtr, final int handle, final String name, Object lock) {
		return onEngine(nativePtr, new Callable<Object>() {
			public Object call() {
				Scriptable o = jsObject(handle);
				return o == null ? null : toJava(hosted(nativePtr), ScriptableObject.getProperty(o, name));
			}
		});
	}

	static Object appletGetSlot(final int nativePtr, final int handle, final int index, Object lock) {
		return onEngine(nativePtr, new Callable<Object>() {
			public Object call() {
				Scriptable o = jsObject(handle);
				return o == null ? null : toJava(hosted(nativePtr), ScriptableObject.getProperty(o, index));
			}
		});
	}

	static void appletSetMember(final int nativePtr, final int handle, final String name, final Object value) {
		onEngine(nativePtr, new Callable<Object>() {
			public Object call() {
				Scriptable o = jsObject(handle);
				if (o != null) {
					ScriptableObject.putProperty(o, name, toJS(window(hosted(nativePtr)), value));
				}
				return null;
			}
		});
	}

	static void appletSetSlot(final int nativePtr, final int handle, final int index, final Object value) {
		onEngine(nativePtr, new Callable<Object>() {
			public Object call() {
				Scriptable o = jsObject(handle);
				if (o != null) {
					ScriptableObject.putProperty(o, index, toJS(window(hosted(nativePtr)), value));
				}
				return null;
			}
		});
	}

	static Object appletCall(final int nativePtr, final int handle, final String method, final Object[] args, Object lock) {
		return onEngine(nativePtr, new Callable<Object>() {
			public Object call() {
				Scriptable o = jsObject(handle);
				Hosted h = hosted(nativePtr);
				if (o == null) {
					return null;
				}
				Object f = ScriptableObject.getProperty(o, method);
				if (!(f instanceof Function)) {
					return null;
				}
				Scriptable scope = window(h);
				Object[] a = new Object[args == null ? 0 : args.length];
				for (int i = 0; i < a.length; i++) {
					a[i] = toJS(scope, args[i]);
				}
				return toJava(h, ((Function) f).call(Context.getCurrentContext(), scope, o, a));
			}
		});
	}

	static Object appletEval(final int nativePtr, final int handle, final String script, Object lock) {
		return onEngine(nativePtr, new Callable<Object>() {
			public Object call() {
				Hosted h = hosted(nativePtr);
				Scriptable o = jsObject(handle);
				if (o == null) {
					return null;
				}
				return toJava(h, Context.getCurrentContext().evaluateString(o, script, "applet", 1, null));
			}
		});
	}

	static String appletToString(final int nativePtr, final int handle, Object lock) {
		return (String) onEngine(nativePtr, new Callable<Object>() {
			public Object call() {
				Scriptable o = jsObject(handle);
				return o == null ? null : ScriptRuntime.toString(o);
			}
		});
	}

	static void appletFinalize(int nativePtr, int handle) {
		Hosted h = hosted(nativePtr);
		if (jsObject(handle) != null && (h == null || jsObject(handle) != window(h))) {
			EngineBrowser.release(handle);
		}
	}

	// ================================================================ script helpers

	/** the page's script global ("window") of the applet's browser */
	static Scriptable window(Hosted h) {
		return h == null ? null : EngineScript.scopeOf(h.browser);
	}

	static Scriptable jsObject(int handle) {
		Object o = EngineBrowser.objectOf(handle);
		return o instanceof Scriptable ? (Scriptable) o : null;
	}

	/** A script value as the applet sees it: String, Number, Boolean, a JSObject or null. */
	static Object toJava(Hosted h, Object v) {
		if (v == null || v instanceof Undefined || v == Scriptable.NOT_FOUND) {
			return null;
		}
		if (v instanceof Wrapper) {
			return ((Wrapper) v).unwrap();
		}
		if (v instanceof CharSequence) {
			return v.toString();
		}
		if (v instanceof Number || v instanceof Boolean) {
			return v;
		}
		if (v instanceof Scriptable && h != null) {
			return com.melralix.server.applet.JSObject.constructJSObject(h.wrapper, EngineBrowser.handleOf(v));
		}
		return v.toString();
	}

	static Object toJS(Scriptable scope, Object v) {
		if (v instanceof com.melralix.server.applet.JSObject) {
			Object o = EngineBrowser.objectOf(handleOfJSObject((com.melralix.server.applet.JSObject) v));
			if (o != null) {
				return o;
			}
		}
		if (v == null || v instanceof String || v instanceof Number || v instanceof Boolean) {
			return v;
		}
		return Context.javaToJS(v, scope);
	}

	/** the handle of a JSObject this engine gave out (its private field: the engine keeps no other map) */
	static int handleOfJSObject(com.melralix.server.applet.JSObject o) {
		try {
			java.lang.reflect.Field f = com.melralix.server.applet.JSObject.class.getDeclaredField("handle");
			f.setAccessible(true);
			return f.getInt(o);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Runs a script operation on the engine thread with a Rhino context and waits for it (at most
	 * CALL_TIMEOUT); on the engine thread itself it runs at once.
	 */
	static Object onEngine(int nativePtr, final Callable<Object> op) {
		final Object[] result = new Object[1];
		final boolean[] done = new boolean[1];
		Runnable r = new Runnable() {
			public void run() {
				Context cx = Context.enter();
				try {
					cx.setOptimizationLevel(-1);
					cx.setLanguageVersion(Context.VERSION_ES6);
					result[0] = op.call();
				} catch (Throwable t) {
					result[0] = null;
				} finally {
					Context.exit();
					synchronized (done) {
						done[0] = true;
						done.notifyAll();
					}
				}
			}
		};
		if (EngineBrowser.onEngineThread()) {
			r.run();
			return result[0];
		}
		EngineBrowser.runOnEngine(r);
		long end = System.currentTimeMillis() + CALL_TIMEOUT;
		synchronized (done) {
			while (!done[0] && System.currentTimeMillis() < end) {
				try {
					done.wait(20);
				} catch (InterruptedException e) {
					break;
				}
			}
		}
		return result[0];
	}
}
