// Stand-in for the native engine: the script engine and its dialogs. Page scripts, executeScript and
// executeScriptWithResult are evaluated with Rhino against the page's DOM through a small host binding
// (window, document, elements); alert / confirm / prompt (unless a JavascriptListener blocks the dialog)
// and the credentials prompt of an HTTP server go through the project's PromptEventTask; script errors
// and the status text reach the JavascriptListeners; a page's onload runs after its scripts;
// window.open (and links with target=_blank), resizeTo and close reach the window events; a download the
// page can't show goes through the save-to-file prompt (SaveToFileTask2 / SaveToFileWithTitleTask).
package com.melralix.server;

import com.melralix.se.event.internal.PromptSaveToFileEvent;
import com.melralix.swing.IBrowserCanvas;
import com.melralix.swing.event.JavascriptEvent;
import com.melralix.swing.event.NetworkEvent;
import com.melralix.swing.event.PromptEvent;
import com.melralix.swing.event.WindowEvent;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.Wrapper;

import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.SwingUtilities;

class EngineScript {

	/** the script global ("window") of each browser's current page */
	static final Map<EngineBrowser, Window> scopes = new IdentityHashMap<EngineBrowser, Window>();

	/** credentials kept when the check box of the credentials prompt was ticked: host:port/realm -> user:password in Base64 */
	static final Map<String, String> remembered = new HashMap<String, String>();

	// ================================================================ natives and hooks

	/** Called by EngineBrowser on the engine thread after a new page became the browser's page: runs its inline scripts, then its onload. */
	static void pageLoaded(EngineBrowser b) {
		synchronized (scopes) {
			scopes.remove(b);
		}
		org.w3c.dom.Document d;
		synchronized (b) {
			d = b.dom;
		}
		if (!EngineNet.javascriptEnabled || d == null) {
			return;
		}
		org.w3c.dom.NodeList l = d.getElementsByTagName("script");
		List<org.w3c.dom.Element> scripts = new ArrayList<org.w3c.dom.Element>();
		for (int i = 0; i < l.getLength(); i++) {
			scripts.add((org.w3c.dom.Element) l.item(i));
		}
		// <body onload> is the window's onload handler until a script sets another
		org.w3c.dom.NodeList body = d.getElementsByTagName("body");
		if (body.getLength() > 0 && ((org.w3c.dom.Element) body.item(0)).hasAttribute("onload")) {
			evaluate(b, "window.onload = function(event) {" + ((org.w3c.dom.Element) body.item(0)).getAttribute("onload") + "\n}", b.url);
		}
		for (org.w3c.dom.Element s : scripts) {
			String type = s.getAttribute("type").toLowerCase();
			if (s.hasAttribute("src") || (type.length() > 0 && !type.contains("javascript"))) {
				continue;
			}
			evaluate(b, s.getTextContent(), b.url);
		}
		evaluate(b, "if (typeof window.onload == 'function') window.onload();", b.url);
	}

	static void executeScript(int ptr, final String script) {
		final EngineBrowser b = EngineBrowser.get(ptr);
		if (b == null || script == null) {
			return;
		}
		Runnable r = new Runnable() {
			public void run() {
				evaluate(b, script, "executeScript");
			}
		};
		if (EngineBrowser.onEngineThread()) {
			r.run();
		} else {
			EngineBrowser.runOnEngine(r);
		}
	}

	static String executeScriptWithResult(int ptr, final String script, Object lock, boolean edt) {
		final EngineBrowser b = EngineBrowser.get(ptr);
		if (b == null || script == null) {
			return null;
		}
		final Object[] result = new Object[1];
		runAndWait(new Runnable() {
			public void run() {
				Object v = evaluate(b, script, "executeScript");
				if (v instanceof Wrapper) {
					v = ((Wrapper) v).unwrap();
				}
				result[0] = v == null || v instanceof Undefined ? null : Context.toString(v);
			}
		});
		return (String) result[0];
	}

	/** The page's script global ("window") of b, made for its current page if need be (also used by EngineApplet). */
	static Window scopeOf(EngineBrowser b) {
		synchronized (scopes) {
			Window w = scopes.get(b);
			if (w == null || w.dom != b.dom) {
				Context cx = Context.enter();
				try {
					w = new Window(b, null);
					cx.initStandardObjects(w);
				} finally {
					Context.exit();
				}
				scopes.put(b, w);
			}
			return w;
		}
	}

	/**
	 * Called by EngineBrowser.fetch when an HTTP server answers 401: the Authorization header line to send
	 * the request again with, or null (no Basic challenge, or the credentials prompt was cancelled).
	 */
	static String credentials(EngineBrowser b, URL target, String challenge, boolean failed) {
		if (challenge == null || !challenge.trim().toLowerCase().startsWith("basic")) {
			return null;
		}
		Matcher m = Pattern.compile("realm=\"([^\"]*)\"").matcher(challenge);
		String realm = m.find() ? m.group(1) : "";
		String key = target.getHost() + ":" + target.getPort() + "/" + realm;
		synchronized (remembered) {
			if (failed) {
				remembered.remove(key);
			} else if (remembered.containsKey(key)) {
				return "Authorization: Basic " + remembered.get(key);
			}
		}
		PromptEvent e = new PromptEvent(b.canvas, PromptEvent.AllowPromptUsernameAndPassword, target.getHost(),
				"Enter user name and password for \"" + realm + "\" at " + target.getHost(), "Remember this password", null, null, null);
		if (!accepted(ask(b, e).getButtonResult())) {
			return null;
		}
		String token = Base64.getEncoder().encodeToString((nonNull(e.getUserName()) + ":" + nonNull(e.getPassword())).getBytes(StandardCharsets.UTF_8));
		if (e.getCheckValue()) {
			synchronized (remembered) {
				remembered.put(key, token);
			}
		}
		return "Authorization: Basic " + token;
	}

	/**
	 * Called by EngineBrowser.commit: an answer the page can't show (not text, markup or an image) is a
	 * download; the save-to-file prompt asks where to put it and the data is written there. True when it
	 * was a download (the page stays).
	 */
	static boolean download(EngineBrowser b, String url, byte[] data, String type) {
		String t = type == null ? "" : type.toLowerCase();
		if (t.length() == 0 || t.startsWith("text/") || t.contains("html") || t.contains("xml") || t.startsWith("image/")) {
			return false;
		}
		String name = url.replaceAll("[?#].*$", "");
		name = name.substring(name.lastIndexOf('/') + 1);
		String title;
		synchronized (b) {
			title = b.title;
		}
		PromptSaveToFileEvent e = new PromptSaveToFileEvent(b.canvas, name, url, title);
		CallbackQueue q = b.canvas.getCallbackQueue();
		if (q == null) {
			return true;
		}
		if (title.length() > 0) {
			new SaveToFileWithTitleTask(q, b.canvas, new boolean[2], e, false, 0);
		} else {
			new SaveToFileTask2(q, b.canvas, new boolean[2], e, false, 0);
		}
		b.postAndWait(null);
		if (e.getFilePath() != null) {
			try {
				Files.write(Paths.get(e.getFilePath()), data);
			} catch (IOException ex) {
				NetworkEvent ne = b.networkEvent(url);
				ne.setStatusText("cannot save " + e.getFilePath() + ": " + ex.getMessage());
				b.fireNetworkError(ne);
			}
		}
		return true;
	}

	/** Opens url in a popup of b as a link with target=_blank does (called by EngineView). */
	static void openPopup(final EngineBrowser b, final String url) {
		Runnable r = new Runnable() {
			public void run() {
				popup(b, url, 0, 0);
			}
		};
		if (EngineBrowser.onEngineThread()) {
			r.run();
		} else {
			EngineBrowser.runOnEngine(r);
		}
	}

	// ================================================================ evaluation

	/** the flags of an error report (JavascriptEvent.JAVASCRIPT_MESSAGE_FLAG_ERROR) */
	static final int ERROR_FLAG = 1;

	/** Evaluates code in b's page (on the engine thread); a script error goes to the JavascriptListeners. */
	static Object evaluate(EngineBrowser b, String code, String source) {
		if (!EngineNet.javascriptEnabled) {
			return null;
		}
		Context cx = Context.enter();
		try {
			cx.setOptimizationLevel(-1);
			cx.setLanguageVersion(Context.VERSION_ES6);
			return cx.evaluateString(scopeOf(b), code, source, 1, null);
		} catch (RhinoException e) {
			message(b, new JavascriptEvent(b.canvas, e.details(), e.sourceName(), e.lineSource(), e.lineNumber(), e.columnNumber(), ERROR_FLAG));
		} catch (RuntimeException e) {
			message(b, new JavascriptEvent(b.canvas, e.toString(), source, null, 0, 0, ERROR_FLAG));
		} finally {
			Context.exit();
		}
		return null;
	}

	static void message(final EngineBrowser b, final JavascriptEvent e) {
		b.post(new Runnable() {
			public void run() {
				b.canvas.fireJavascriptMessage(e);
			}
		});
	}

	/** Runs r on the engine thread and waits for it; on the Swing thread events keep being served meanwhile (dialogs). */
	static void runAndWait(final Runnable r) {
		if (EngineBrowser.onEngineThread()) {
			r.run();
			return;
		}
		final AtomicBoolean done = new AtomicBoolean();
		final SecondaryLoop loop = SwingUtilities.isEventDispatchThread() ? Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop() : null;
		EngineBrowser.runOnEngine(new Runnable() {
			public void run() {
				try {
					r.run();
				} finally {
					done.set(true);
					if (loop != null) {
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								loop.exit();
							}
						});
					}
				}
			}
		});
		if (loop != null) {
			loop.enter();
		} else {
			EngineBrowser.waitUntil(done::get);
		}
	}

	/** Runs r on the Swing thread and waits for it. */
	static void onSwing(final Runnable r) {
		if (SwingUtilities.isEventDispatchThread()) {
			r.run();
			return;
		}
		final AtomicBoolean done = new AtomicBoolean();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				try {
					r.run();
				} finally {
					done.set(true);
				}
			}
		});
		EngineBrowser.waitUntil(done::get);
	}

	// ================================================================ dialogs, windows

	/** Hands the prompt to the canvas (PromptEventTask: listeners, else the built-in dialogs) and waits for the answer. */
	static PromptEvent ask(EngineBrowser b, PromptEvent e) {
		CallbackQueue q = b.canvas.getCallbackQueue();
		if (q != null) {
			new PromptEventTask(q, b.canvas, new boolean[2], e, false, 0);
			b.postAndWait(null);
		}
		return e;
	}

	/** A page's alert / confirm / prompt: first the JavascriptListeners, which may block it (then null), then the prompt. */
	static PromptEvent ask(final EngineBrowser b, int type, String text, String value) {
		String title;
		synchronized (b) {
			title = b.title.length() > 0 ? b.title : b.url;
		}
		final JavascriptEvent j = new JavascriptEvent(b.canvas);
		j.setCaption(title);
		j.setMessage(text);
		b.postAndWait(() -> b.canvas.fireJavascriptDialog(j));
		if (j.getBlockDialog()) {
			return null;
		}
		PromptEvent e = new PromptEvent(b.canvas, type, title, text, "", null, null, null);
		e.setUserName(value);
		return ask(b, e);
	}

	static boolean accepted(int button) {
		return button == PromptEvent.BUTTON_OK || button == PromptEvent.BUTTON_YES;
	}

	/** Opens url in a new browser (BrowserFactory) announced by PopupCreatePropagator; null when popups are not allowed. */
	static EngineBrowser popup(EngineBrowser b, String url, int width, int height) {
		if (!b.canvas.getAllowPopups()) {
			return null;
		}
		final MozillaBrowserCanvas[] made = new MozillaBrowserCanvas[1];
		onSwing(new Runnable() {
			public void run() {
				made[0] = BrowserFactory.createBrowser();
			}
		});
		final PopupCreatePropagator p = new PopupCreatePropagator(b.canvas, width, height, made[0]);
		String to = url == null || url.length() == 0 ? "" : EngineView.resolve(b, url);
		p.we.setURL(to);
		b.postAndWait(p);
		// a listener may hand over another browser for the popup
		IBrowserCanvas chosen = p.we.getPopupBrowser();
		MozillaBrowserCanvas target = chosen instanceof MozillaBrowserCanvas ? (MozillaBrowserCanvas) chosen : made[0];
		if (target != made[0]) {
			BrowserFactory.destroyBrowser(made[0]);
		}
		EngineBrowser pb = EngineBrowser.get(target.getMozPointer());
		if (pb == null) {
			return null;
		}
		if (width > 0 && height > 0) {
			pb.post(new WindowSizePropagator(target, width, height));
		}
		if (to.length() > 0) {
			EngineBrowser.loadURL(pb.ptr, to);
		}
		return pb;
	}

	static int feature(String features, String name) {
		Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*(\\d+)").matcher(features == null ? "" : features);
		return m.find() ? Integer.parseInt(m.group(1)) : 0;
	}

	static String nonNull(String s) {
		return s == null ? "" : s;
	}

	static String str(Object[] a, int i) {
		return a.length > i ? Context.toString(a[i]) : "";
	}

	// ================================================================ host objects

	interface Body {
		Object call(Object[] args);
	}

	static class Fn extends BaseFunction {
		final String name;
		final Body body;

		Fn(Scriptable scope, String name, Body body) {
			this.name = name;
			this.body = body;
			setParentScope(scope);
			setPrototype(ScriptableObject.getFunctionPrototype(scope));
		}

		public String getFunctionName() {
			return name;
		}

		public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
			return body.call(args);
		}
	}

	/** A host object: the properties it names are answered by Java, all others are the script's own. */
	abstract static class Host extends ScriptableObject {
		final EngineBrowser b;
		final Window top;
		final Map<String, Fn> fns = new HashMap<String, Fn>();

		Host(EngineBrowser b, Window top) {
			this.b = b;
			this.top = top == null ? (Window) this : top;
			if (top != null) {
				setParentScope(top);
				setPrototype(ScriptableObject.getObjectPrototype(top));
			}
		}

		/** the value of a host property, or NOT_FOUND */
		abstract Object read(String name);

		/** sets a host property; false when name is none */
		boolean write(String name, Object value) {
			return false;
		}

		Fn fn(String name, Body body) {
			Fn f = fns.get(name);
			if (f == null) {
				f = new Fn(top, name, body);
				fns.put(name, f);
			}
			return f;
		}

		public Object get(String name, Scriptable start) {
			Object v = read(name);
			return v != NOT_FOUND ? v : super.get(name, start);
		}

		public boolean has(String name, Scriptable start) {
			return read(name) != NOT_FOUND || super.has(name, start);
		}

		public void put(String name, Scriptable start, Object value) {
			if (!write(name, value)) {
				super.put(name, start, value);
			}
		}

		Object wrap(org.w3c.dom.Node n) {
			if (n == null) {
				return null;
			}
			Node o = top.nodes.get(n);
			if (o == null) {
				o = new Node(b, top, n);
				top.nodes.put(n, o);
			}
			return o;
		}
	}

	/** window: the global of a page, or (from window.open) the handle of a popup */
	static class Window extends Host {
		final org.w3c.dom.Document dom;
		final Map<org.w3c.dom.Node, Node> nodes = new IdentityHashMap<org.w3c.dom.Node, Node>();
		String status = "";

		Window(EngineBrowser b, Window top) {
			super(b, top);
			dom = b.dom;
		}

		public String getClassName() {
			return "Window";
		}

		Object read(String name) {
			switch (name) {
			case "window":
			case "self":
				return this;
			case "document":
				return top == this ? wrap(dom) : NOT_FOUND;
			case "status":
				return status;
			case "alert":
				return fn(name, a -> {
					ask(b, PromptEvent.AllowAlert, str(a, 0), null);
					return Undefined.instance;
				});
			case "confirm":
				return fn(name, a -> {
					PromptEvent e = ask(b, PromptEvent.AllowConfirm, str(a, 0), null);
					return e != null && accepted(e.getButtonResult());
				});
			case "prompt":
				return fn(name, a -> {
					PromptEvent e = ask(b, PromptEvent.AllowPrompt, str(a, 0), a.length > 1 ? Context.toString(a[1]) : "");
					return e != null && accepted(e.getButtonResult()) ? nonNull(e.getUserName()) : null;
				});
			case "open":
				return fn(name, a -> {
					String features = a.length > 2 ? Context.toString(a[2]) : "";
					EngineBrowser p = popup(b, a.length > 0 && !(a[0] instanceof Undefined) ? Context.toString(a[0]) : "", feature(features, "width"), feature(features, "height"));
					return p == null ? null : new Window(p, top);
				});
			case "moveTo":
			case "moveBy":
				// no window event tells of a move
				return fn(name, a -> Undefined.instance);
			case "resizeTo":
				return fn(name, a -> {
					if (b.canvas.getAllowPopups()) {
						b.post(new WindowSizePropagator(b.canvas, (int) Context.toNumber(a.length > 0 ? a[0] : null), (int) Context.toNumber(a.length > 1 ? a[1] : null)));
					}
					return Undefined.instance;
				});
			case "close":
				return fn(name, a -> {
					if (b.canvas.getAllowPopups()) {
						final WindowEvent e = new WindowEvent(b.canvas);
						b.post(() -> b.canvas.fireWindowDestroy(e));
					}
					return Undefined.instance;
				});
			}
			return NOT_FOUND;
		}

		boolean write(String name, Object value) {
			if (!"status".equals(name)) {
				return false;
			}
			status = Context.toString(value);
			final JavascriptEvent e = new JavascriptEvent(b.canvas);
			e.setJavascriptStatus(status);
			b.post(() -> b.canvas.fireStatusChange(e));
			return true;
		}
	}

	/** a document or element of the page */
	static class Node extends Host {
		final org.w3c.dom.Node n;

		Node(EngineBrowser b, Window top, org.w3c.dom.Node n) {
			super(b, top);
			this.n = n;
		}

		public String getClassName() {
			return n instanceof org.w3c.dom.Document ? "HTMLDocument" : "HTMLElement";
		}

		static org.w3c.dom.Node node(Object[] a, int i) {
			return a.length > i && a[i] instanceof Node ? ((Node) a[i]).n : null;
		}

		Object read(String name) {
			switch (name) {
			case "nodeName":
			case "tagName":
				return n.getNodeName().toUpperCase();
			case "nodeType":
				return Integer.valueOf(n.getNodeType());
			case "parentNode":
				return wrap(n.getParentNode());
			case "firstChild":
				return wrap(n.getFirstChild());
			case "textContent":
				return n instanceof org.w3c.dom.Document ? null : n.getTextContent();
			case "appendChild":
				return fn(name, a -> {
					n.appendChild(node(a, 0));
					b.changed();
					return a[0];
				});
			case "removeChild":
				return fn(name, a -> {
					n.removeChild(node(a, 0));
					b.changed();
					return a[0];
				});
			case "getElementsByTagName":
				return fn(name, a -> {
					org.w3c.dom.NodeList l = n instanceof org.w3c.dom.Document ? ((org.w3c.dom.Document) n).getElementsByTagName(str(a, 0))
							: ((org.w3c.dom.Element) n).getElementsByTagName(str(a, 0));
					Object[] all = new Object[l.getLength()];
					for (int i = 0; i < all.length; i++) {
						all[i] = wrap(l.item(i));
					}
					return Context.getCurrentContext().newArray(top, all);
				});
			}
			if (n instanceof org.w3c.dom.Document) {
				final org.w3c.dom.Document d = (org.w3c.dom.Document) n;
				switch (name) {
				case "title":
					return EngineBrowser.titleOf(d);
				case "documentElement":
					return wrap(d.getDocumentElement());
				case "body":
					org.w3c.dom.NodeList l = d.getElementsByTagName("body");
					return wrap(l.getLength() > 0 ? l.item(0) : null);
				case "getElementById":
					return fn(name, a -> {
						String id = str(a, 0);
						org.w3c.dom.NodeList all = d.getElementsByTagName("*");
						for (int i = 0; i < all.getLength(); i++) {
							if (id.equals(((org.w3c.dom.Element) all.item(i)).getAttribute("id"))) {
								return wrap(all.item(i));
							}
						}
						return null;
					});
				case "createElement":
					return fn(name, a -> wrap(EngineDomDoc.createElement(d, str(a, 0))));
				case "createTextNode":
					return fn(name, a -> wrap(d.createTextNode(str(a, 0))));
				}
				return NOT_FOUND;
			}
			if (n instanceof org.w3c.dom.Element) {
				final org.w3c.dom.Element e = (org.w3c.dom.Element) n;
				switch (name) {
				case "id":
					return e.getAttribute("id");
				case "innerHTML":
					return EngineDomDoc.innerHTML(e);
				case "value":
					return EngineDomDoc.value(e);
				case "getAttribute":
					return fn(name, a -> e.hasAttribute(str(a, 0)) ? e.getAttribute(str(a, 0)) : null);
				case "setAttribute":
					return fn(name, a -> {
						e.setAttribute(str(a, 0), str(a, 1));
						b.changed();
						return Undefined.instance;
					});
				}
			}
			return NOT_FOUND;
		}

		boolean write(String name, Object value) {
			String v = Context.toString(value);
			if (n instanceof org.w3c.dom.Document) {
				if (!"title".equals(name)) {
					return false;
				}
				EngineDomDoc.putTitle(b, (org.w3c.dom.Document) n, v);
				return true;
			}
			if (!(n instanceof org.w3c.dom.Element)) {
				return false;
			}
			org.w3c.dom.Element e = (org.w3c.dom.Element) n;
			switch (name) {
			case "innerHTML":
				EngineDomDoc.putInnerHTML(b, e, v);
				return true;
			case "textContent":
				e.setTextContent(v);
				break;
			case "value":
				EngineDomDoc.setValue(e, v);
				break;
			case "id":
				e.setAttribute("id", v);
				break;
			default:
				return false;
			}
			b.changed();
			return true;
		}
	}
}
