// Stand-in for the native engine: the browser core. One EngineBrowser per browser handle (the int
// spawnSwingMozilla returns): its canvas and widgets, the page (URL, source, jsoup document and its
// org.w3c.dom form), title, session history, loading over java.net, custom protocol streams, the
// engine thread ("the Mozilla thread") and the registry of native handles.
package com.melralix.server;

import com.melralix.server.swing.SwingWindow;
import com.melralix.swing.IHistoryPage;
import com.melralix.swing.event.BrowserEvent;
import com.melralix.swing.event.NetworkEvent;

import org.jsoup.Jsoup;
import org.jsoup.helper.W3CDom;

import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.SwingUtilities;

public class EngineBrowser {

	// ================================================================ global state

	static final Map<Integer, EngineBrowser> browsers = new HashMap<Integer, EngineBrowser>();
	static int nextBrowser = 1;

	static final Map<Integer, Object> objects = new HashMap<Integer, Object>();
	static final IdentityHashMap<Object, Integer> handles = new IdentityHashMap<Object, Integer>();
	static int nextHandle = 1;

	static final Map<Integer, Stream> streams = new HashMap<Integer, Stream>();
	static int nextStream = 1;

	static final LinkedBlockingQueue<Runnable> jobs = new LinkedBlockingQueue<Runnable>();
	static final LinkedBlockingQueue<RunOnMozillaThread> messages = new LinkedBlockingQueue<RunOnMozillaThread>();
	static Thread engineThread;
	static volatile boolean shutDown = false;
	static volatile int blocking = 0;

	static final Pattern SCHEME = Pattern.compile("^([a-zA-Z][a-zA-Z0-9+.\\-]*):");
	static final int MAX_REDIRECTS = 20;

	// ================================================================ per-browser state

	public final int ptr;
	public final MozillaBrowserCanvas canvas;
	/** the root widget (under the canvas, paints only its children) and the document view widget in it */
	public SwingWindow root, view;
	public String url = "about:blank";
	public String source = "";
	public String contentType = "text/html";
	/** response of the page's last HTTP request: status line, headers (null for non-HTTP pages) */
	public int responseCode = 0;
	public String responseStatus = null;
	public Map<String, List<String>> responseHeaders = null;
	public org.jsoup.nodes.Document page;
	/** the page's one live DOM, used by every area */
	public org.w3c.dom.Document dom;
	public String title = "";
	/** session history */
	public final SessionHistory history = new SessionHistory();
	/** selection (offsets into the page text as the view lays it out) */
	public int selectionStart = 0, selectionEnd = 0;
	public float textZoom = 1.0f;
	public int scrollX = 0, scrollY = 0;
	public boolean editMode = false;
	public final Set<String> protocols = new HashSet<String>();
	public boolean active = false;
	public boolean popupParentWindow = false;
	public boolean loadImages = true;
	public boolean pluginsEnabled = true;
	public boolean offscreen;
	/** true while a load is under way */
	public volatile boolean loading = false;

	volatile int loadSeq = 0;
	volatile int stopSeq = 0;

	EngineBrowser(int ptr, MozillaBrowserCanvas canvas) {
		this.ptr = ptr;
		this.canvas = canvas;
		setPage("about:blank", "", "text/html", Jsoup.parse("", "about:blank"));
	}

	// ================================================================ lookup and handles

	public static EngineBrowser get(int ptr) {
		synchronized (browsers) {
			return browsers.get(ptr);
		}
	}

	public static EngineBrowser forCanvas(MozillaBrowserCanvas c) {
		synchronized (browsers) {
			for (EngineBrowser b : browsers.values()) {
				if (b.canvas == c) {
					return b;
				}
			}
		}
		return null;
	}

	/** The native handle of o: the same int for the same object, never 0 (0 for null). */
	public static int handleOf(Object o) {
		if (o == null) {
			return 0;
		}
		synchronized (objects) {
			Integer h = handles.get(o);
			if (h == null) {
				h = nextHandle++;
				handles.put(o, h);
				objects.put(h, o);
			}
			return h;
		}
	}

	public static Object objectOf(int h) {
		synchronized (objects) {
			return objects.get(h);
		}
	}

	public static void release(int h) {
		synchronized (objects) {
			Object o = objects.remove(h);
			if (o != null) {
				handles.remove(o);
			}
		}
	}

	// ================================================================ the engine thread

	static synchronized void startEngine() {
		if (engineThread != null) {
			return;
		}
		shutDown = false;
		engineThread = new Thread("Mozilla") {
			public void run() {
				engineLoop();
			}
		};
		engineThread.setDaemon(true);
		engineThread.start();
	}

	static void engineLoop() {
		while (!shutDown) {
			drainMessages();
			Runnable r = null;
			try {
				r = jobs.poll(10, TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
			}
			if (r != null) {
				try {
					r.run();
				} catch (Throwable t) {
					t.printStackTrace();
				}
			}
		}
		RunOnMozillaThread m;
		while ((m = messages.poll()) != null) {
			m.failed();
		}
	}

	static void drainMessages() {
		RunOnMozillaThread m;
		while ((m = messages.poll()) != null) {
			try {
				m.doTask();
			} catch (Throwable t) {
				t.printStackTrace();
				m.failed();
			}
		}
	}

	public static boolean onEngineThread() {
		return Thread.currentThread() == engineThread;
	}

	/** Runs r later on the engine thread, after the jobs already queued. */
	public static void runOnEngine(Runnable r) {
		startEngine();
		jobs.add(r);
	}

	/** True while the engine thread waits for Java (a callback's answer). */
	public static boolean isBlocking() {
		return blocking > 0;
	}

	/**
	 * Waits until done answers true. On the engine thread the messages posted with paintOnMozillaThread
	 * keep being served meanwhile, as the engine's own event loop would.
	 */
	public static void waitUntil(BooleanSupplier done) {
		boolean engine = onEngineThread();
		if (engine) {
			blocking++;
		}
		try {
			while (!done.getAsBoolean()) {
				if (engine) {
					RunOnMozillaThread m = null;
					try {
						m = messages.poll(5, TimeUnit.MILLISECONDS);
					} catch (InterruptedException e) {
					}
					if (m != null) {
						try {
							m.doTask();
						} catch (Throwable t) {
							t.printStackTrace();
							m.failed();
						}
					}
					if (shutDown) {
						return;
					}
				} else {
					try {
						Thread.sleep(5);
					} catch (InterruptedException e) {
					}
				}
			}
		} finally {
			if (engine) {
				blocking--;
			}
		}
	}

	/** Hands a callback to the canvas's callback queue (in order with all other callbacks). */
	public void post(Runnable callback) {
		CallbackQueue q = canvas.getCallbackQueue();
		if (q != null) {
			q.postCallback(callback);
		} else {
			callback.run();
		}
	}

	/** Posts callback (may be null) to the callback queue and waits until it and everything posted before it ran. */
	public void postAndWait(final Runnable callback) {
		final AtomicBoolean done = new AtomicBoolean();
		post(new Runnable() {
			public void run() {
				try {
					if (callback != null) {
						callback.run();
					}
				} finally {
					done.set(true);
				}
			}
		});
		waitUntil(() -> done.get() || shutDown);
	}

	// ================================================================ natives: engine and browser life

	static void loadLibraries() {
		startEngine();
	}

	static int spawnSwingMozilla(final MozillaBrowserCanvas canvas, boolean offscreen, boolean chrome, Object lock, boolean edt) {
		startEngine();
		final EngineBrowser b;
		synchronized (browsers) {
			b = new EngineBrowser(nextBrowser++, canvas);
			browsers.put(b.ptr, b);
		}
		b.offscreen = offscreen;
		b.root = b.createWindow(null, new Rectangle(0, 0, canvas.getWidth(), canvas.getHeight()), 0, null);
		b.view = b.createWindow(b.root, new Rectangle(0, 0, canvas.getWidth(), canvas.getHeight()), 0, null);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				b.root.Show(true);
				b.view.Show(true);
				canvas.addComponentListener(new ComponentAdapter() {
					public void componentResized(ComponentEvent e) {
						if (b.root.getNativePointer() == 0) {
							return;
						}
						int w = canvas.getWidth(), h = canvas.getHeight();
						b.root.Resize(0, 0, w, h, true);
						b.view.Resize(0, 0, w, h, true);
					}
				});
			}
		});
		return b.ptr;
	}

	/**
	 * Makes a widget: the Java peer comes from the project's CreateSwingWindow (on the Swing thread; the
	 * caller waits on the canvas's tree lock), then it is placed on the Swing thread: kind 2 is a popup,
	 * no parent makes the root under the canvas, otherwise a child of parent.
	 */
	public SwingWindow createWindow(final SwingWindow parent, final Rectangle r, final int kind, final SwingWindow popupParent) {
		final Object widget = new Object();
		final int wptr = handleOf(widget);
		final CreateSwingWindow cw = new CreateSwingWindow(canvas, wptr);
		if (SwingUtilities.isEventDispatchThread()) {
			cw.run();
		} else if (onEngineThread()) {
			// the engine keeps serving its messages while the Swing thread makes the peer
			SwingUtilities.invokeLater(cw);
			waitUntil(new BooleanSupplier() {
				public boolean getAsBoolean() {
					return !cw.result.noResult();
				}
			});
		} else {
			Object lock = canvas.getTreeLock();
			synchronized (lock) {
				SwingUtilities.invokeLater(cw);
				while (cw.result.noResult()) {
					try {
						lock.wait(20);
					} catch (InterruptedException e) {
					}
				}
			}
		}
		final SwingWindow w = (SwingWindow) cw.getResult();
		synchronized (objects) {
			handles.remove(widget);
			handles.put(w, wptr);
			objects.put(wptr, w);
		}
		Runnable place = new Runnable() {
			public void run() {
				if (parent == null || kind == 2) {
					w.Create(canvas, r, kind, kind == 2 ? popupParent : null);
				} else {
					w.Create(parent, r, false);
				}
			}
		};
		if (SwingUtilities.isEventDispatchThread()) {
			place.run();
		} else {
			SwingUtilities.invokeLater(place);
		}
		return w;
	}

	/** The widget whose native pointer is widgetPtr, or null. */
	public static SwingWindow window(int widgetPtr) {
		Object o = objectOf(widgetPtr);
		return o instanceof SwingWindow ? (SwingWindow) o : null;
	}

	static void killGtkWidget(int ptr, Object lock, boolean edt) {
		final EngineBrowser b;
		synchronized (browsers) {
			b = browsers.remove(ptr);
		}
		if (b == null) {
			return;
		}
		b.stopSeq = ++b.loadSeq;
		runOnEngine(new Runnable() {
			public void run() {
				EngineApplet.unload(b);
			}
		});
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (b.view != null) {
					release(b.view.getNativePointer());
					b.view.Destroy();
				}
				if (b.root != null) {
					release(b.root.getNativePointer());
					b.root.Destroy();
				}
			}
		});
		release(handleOf(b.history));
		if (b.dom != null) {
			release(handleOf(b.dom));
		}
	}

	static void killGTK(Object lock, boolean edt) {
		synchronized (browsers) {
			for (EngineBrowser b : browsers.values()) {
				b.stopSeq = ++b.loadSeq;
			}
			browsers.clear();
		}
		shutDown = true;
	}

	static String getMozillaVersion(Object lock, boolean edt) {
		Package p = Jsoup.class.getPackage();
		String v = p == null ? null : p.getImplementationVersion();
		// The text describes the Java runtime and, when the jsoup jar's manifest gives one, the
		// jsoup version. It carries no Mozilla engine version, so a caller that parses a version
		// number out of it finds none.
		return "stand-in engine on Java " + System.getProperty("java.version") + (v == null ? "" : ", jsoup " + v);
	}

	/** Licence registration: no key is ever accepted. */
	static boolean setRegistration(String name, String key) {
		return false;
	}

	static void paintOnMozillaThread(RunOnMozillaThread r) {
		if (shutDown) {
			r.failed();
			return;
		}
		if (onEngineThread()) {
			r.doTask();
			return;
		}
		startEngine();
		messages.add(r);
	}

	static void setActivateBrowser(int ptr, boolean activate) {
		EngineBrowser b = get(ptr);
		if (b != null) {
			b.active = activate;
		}
	}

	static boolean getPopupParentWindow(int ptr, Object lock, boolean edt) {
		EngineBrowser b = get(ptr);
		return b != null && b.popupParentWindow;
	}

	static void setPopupParentWindow(int ptr, boolean on) {
		EngineBrowser b = get(ptr);
		if (b != null) {
			b.popupParentWindow = on;
		}
	}

	static void enableLoadImages(int ptr, boolean enable) {
		EngineBrowser b = get(ptr);
		if (b != null) {
			b.loadImages = enable;
		}
	}

	static void enablePlugins(int ptr, boolean enable) {
		EngineBrowser b = get(ptr);
		if (b != null) {
			b.pluginsEnabled = enable;
		}
	}

	// ================================================================ natives: page state

	static String getURL(int ptr, Object lock, boolean edt) {
		EngineBrowser b = get(ptr);
		if (b == null) {
			return "";
		}
		synchronized (b) {
			return b.url;
		}
	}

	static String getTitle(int ptr, Object lock, boolean edt) {
		EngineBrowser b = get(ptr);
		if (b == null) {
			return "";
		}
		synchronized (b) {
			return b.title;
		}
	}

	static int getDocument(int ptr, Object lock, boolean edt) {
		EngineBrowser b = get(ptr);
		if (b == null) {
			return 0;
		}
		synchronized (b) {
			return handleOf(b.dom);
		}
	}

	// ================================================================ natives: navigation

	static void loadURL(int ptr, String url) {
		EngineBrowser b = get(ptr);
		if (b != null && url != null) {
			Load ld = b.newLoad(b.fixup(url));
			b.queue(ld);
		}
	}

	static void loadURLWithPost(int ptr, int navFlags, String url, byte[] postData, String targetFrame, String headers) {
		EngineBrowser b = get(ptr);
		if (b != null && url != null) {
			Load ld = b.newLoad(b.fixup(url));
			ld.post = postData != null && postData.length > 0 ? postData : null;
			ld.headers = headers;
			ld.target = targetFrame;
			ld.bypassCache = (navFlags & 0x100) != 0;
			b.queue(ld);
		}
	}

	static void loadHTML(int ptr, String html, String wrappedPath, String baseUrl) {
		EngineBrowser b = get(ptr);
		if (b == null) {
			return;
		}
		String u = baseUrl;
		if (u == null || u.length() == 0) {
			u = "about:blank";
		}
		Load ld = b.newLoad(u);
		ld.html = html == null ? "" : html;
		b.queue(ld);
	}

	static void reload(int ptr, int flags) {
		EngineBrowser b = get(ptr);
		if (b == null) {
			return;
		}
		Load ld;
		synchronized (b) {
			HistoryEntry e = b.history.current();
			ld = b.newLoad(e != null ? e.url : b.url);
			if (e != null) {
				ld.post = e.post;
				ld.headers = e.headers;
				ld.html = e.html;
				ld.historyIndex = b.history.index;
			}
		}
		ld.reload = true;
		ld.bypassCache = (flags & 0x100) != 0;
		b.queue(ld);
	}

	static void stopLoad(int ptr) {
		EngineBrowser b = get(ptr);
		if (b != null) {
			b.stopSeq = b.loadSeq;
		}
	}

	static void goBack(int ptr) {
		EngineBrowser b = get(ptr);
		if (b != null) {
			b.goTo(-1);
		}
	}

	static void goForward(int ptr) {
		EngineBrowser b = get(ptr);
		if (b != null) {
			b.goTo(1);
		}
	}

	static boolean canGoBack(int ptr, Object lock, boolean edt) {
		EngineBrowser b = get(ptr);
		if (b == null) {
			return false;
		}
		synchronized (b) {
			return b.history.index > 0;
		}
	}

	static boolean canGoForward(int ptr, Object lock, boolean edt) {
		EngineBrowser b = get(ptr);
		if (b == null) {
			return false;
		}
		synchronized (b) {
			return b.history.index < b.history.entries.size() - 1;
		}
	}

	void goTo(int step) {
		Load ld;
		synchronized (this) {
			int i = history.index + step;
			if (i < 0 || i >= history.entries.size()) {
				return;
			}
			HistoryEntry e = history.entries.get(i);
			ld = newLoad(e.url);
			ld.post = e.post;
			ld.headers = e.headers;
			ld.html = e.html;
			ld.historyIndex = i;
		}
		queue(ld);
	}

	// ================================================================ natives: session history

	static SessionHistory historyOf(int hptr) {
		Object o = objectOf(hptr);
		return o instanceof SessionHistory ? (SessionHistory) o : null;
	}

	static int getHistory(int ptr, Object lock, boolean edt) {
		EngineBrowser b = get(ptr);
		return b == null ? 0 : handleOf(b.history);
	}

	static void releaseHistory(int hptr) {
		// the history lives as long as its browser; the Java object only drops its reference
	}

	static void historyClearEntries(int hptr, int count) {
		SessionHistory h = historyOf(hptr);
		if (h != null) {
			h.purge(count);
		}
	}

	static int historyGetCount(int hptr, Object lock, boolean edt) {
		SessionHistory h = historyOf(hptr);
		if (h == null) {
			return 0;
		}
		synchronized (h.browser()) {
			return h.entries.size();
		}
	}

	static int historyGetIndex(int hptr, Object lock, boolean edt) {
		SessionHistory h = historyOf(hptr);
		if (h == null) {
			return -1;
		}
		synchronized (h.browser()) {
			return h.index;
		}
	}

	static int historyGetMaxLength(int hptr, Object lock, boolean edt) {
		SessionHistory h = historyOf(hptr);
		if (h == null) {
			return 0;
		}
		synchronized (h.browser()) {
			return h.maxLength;
		}
	}

	static void historySetMaxLength(int hptr, int max) {
		SessionHistory h = historyOf(hptr);
		if (h != null) {
			h.setMaxLength(max);
		}
	}

	static IHistoryPage historyGetPageAtIndex(int hptr, int index, boolean relative, Object lock, boolean edt) {
		SessionHistory h = historyOf(hptr);
		if (h == null) {
			return null;
		}
		synchronized (h.browser()) {
			int i = relative ? h.index + index : index;
			if (i < 0 || i >= h.entries.size()) {
				return null;
			}
			HistoryEntry e = h.entries.get(i);
			return new HistoryPage(e.url, e.title, false);
		}
	}

	public class SessionHistory {
		public final List<HistoryEntry> entries = new ArrayList<HistoryEntry>();
		public int index = -1;
		public int maxLength = 50;

		EngineBrowser browser() {
			return EngineBrowser.this;
		}

		HistoryEntry current() {
			return index >= 0 && index < entries.size() ? entries.get(index) : null;
		}

		void add(HistoryEntry e) {
			while (entries.size() > index + 1) {
				entries.remove(entries.size() - 1);
			}
			entries.add(e);
			index = entries.size() - 1;
			trim();
		}

		void trim() {
			while (entries.size() > Math.max(maxLength, 1)) {
				entries.remove(0);
				index--;
			}
			if (index < -1) {
				index = -1;
			}
		}

		void purge(int count) {
			synchronized (EngineBrowser.this) {
				int n = Math.max(0, Math.min(count, entries.size()));
				for (int i = 0; i < n; i++) {
					entries.remove(0);
				}
				index = Math.max(index - n, entries.isEmpty() ? -1 : 0);
			}
		}

		void setMaxLength(int max) {
			synchronized (EngineBrowser.this) {
				maxLength = max;
				trim();
			}
		}
	}

	public static class HistoryEntry {
		public String url;
		public String title = "";
		byte[] post;
		String headers;
		String html;
	}

	// ================================================================ natives: custom protocols

	static void registerProtocol(int ptr, String scheme) {
		EngineBrowser b = get(ptr);
		if (b != null && scheme != null) {
			String s = scheme.toLowerCase();
			int i = s.indexOf(':');
			if (i >= 0) {
				s = s.substring(0, i);
			}
			synchronized (b) {
				b.protocols.add(s);
			}
		}
	}

	static Stream stream(int streamId) {
		synchronized (streams) {
			return streams.get(streamId);
		}
	}

	static void protocolOnStart(int ptr, int streamId, String contentType) {
		Stream s = stream(streamId);
		if (s != null) {
			s.contentType = contentTypeOf(contentType);
			s.browser.post(new NetworkStatusPropagator(s.browser.canvas, NetworkEvent.STATUS_TRANSFERRING, streamId));
		}
	}

	static void protocolOnData(int ptr, int streamId, byte[] data) {
		Stream s = stream(streamId);
		if (s != null && data != null) {
			int n;
			synchronized (s) {
				s.data.write(data, 0, data.length);
				n = s.data.size();
			}
			s.browser.post(new NetworkProgressPropagator(s.browser.canvas, n, -1, streamId));
		}
	}

	static void protocolOnStop(int ptr, int streamId, final int status) {
		final Stream s;
		synchronized (streams) {
			s = streams.remove(streamId);
		}
		if (s == null) {
			return;
		}
		runOnEngine(new Runnable() {
			public void run() {
				EngineBrowser b = s.browser;
				if (b.cancelled(s.load)) {
					return;
				}
				if (status == 0) {
					byte[] bytes;
					synchronized (s) {
						bytes = s.data.toByteArray();
					}
					b.commit(s.load, s.load.url, bytes, s.contentType);
				} else {
					b.failed(s.load, 0, "protocol request failed");
				}
			}
		});
	}

	/** the content type in a protocol handler's answer: a MIME type or an HTTP response head */
	static String contentTypeOf(String answer) {
		if (answer == null) {
			return null;
		}
		Matcher m = Pattern.compile("(?im)^content-type:\\s*(.+?)\\s*$").matcher(answer);
		if (m.find()) {
			return m.group(1);
		}
		return answer.indexOf('\n') >= 0 || answer.startsWith("HTTP/") ? null : answer.trim();
	}

	static class Stream {
		int id;
		EngineBrowser browser;
		Load load;
		String contentType;
		final ByteArrayOutputStream data = new ByteArrayOutputStream();
	}

	// ================================================================ loading

	static class Load {
		int seq;
		String url;
		byte[] post;
		String headers;
		String target;
		String html;
		int historyIndex = -1;
		boolean reload;
		boolean bypassCache;
		boolean started;
	}

	Load newLoad(String u) {
		Load ld = new Load();
		ld.url = u;
		ld.seq = ++loadSeq;
		return ld;
	}

	void queue(final Load ld) {
		runOnEngine(new Runnable() {
			public void run() {
				load(ld);
			}
		});
	}

	boolean cancelled(Load ld) {
		if (ld.seq != loadSeq || ld.seq <= stopSeq || shutDown || get(ptr) != this) {
			if (ld.started && ld.seq == loadSeq && ld.seq <= stopSeq && get(ptr) == this) {
				// stopped by the user: the load ends with an error
				ld.started = false;
				loading = false;
				NetworkEvent e = networkEvent(ld.url);
				e.setFailure(NetworkEvent.FAILED_USER_CANCEL);
				fireNetworkError(e);
				fireDocumentStop(networkEvent(ld.url));
			}
			return true;
		}
		return false;
	}

	/** URL fix-up as a browser's address handling does it: a bare file path or a bare host name. */
	String fixup(String u) {
		u = u.trim();
		Matcher m = SCHEME.matcher(u);
		if (m.find() && m.group(1).length() > 1) {
			return u;
		}
		File f = new File(u);
		if (f.exists()) {
			return f.getAbsoluteFile().toURI().toString();
		}
		return "http://" + u;
	}

	static String schemeOf(String u) {
		Matcher m = SCHEME.matcher(u);
		return m.find() ? m.group(1).toLowerCase() : "";
	}

	void load(Load ld) {
		if (cancelled(ld)) {
			return;
		}
		String scheme = schemeOf(ld.url);
		if ("javascript".equals(scheme)) {
			String code = ld.url.substring(ld.url.indexOf(':') + 1);
			try {
				code = URLDecoder.decode(code.replace("+", "%2B"), "UTF-8");
			} catch (Exception e) {
			}
			EngineScript.executeScript(ptr, code);
			return;
		}
		// 1. the load intercept: a listener may block the URL
		if (ld.html == null) {
			final OnBlockLoad block = new OnBlockLoad(canvas, ld.url);
			post(block);
			waitUntil(new BooleanSupplier() {
				public boolean getAsBoolean() {
					return !block.result.noResult() || shutDown;
				}
			});
			if (!block.result.noResult() && ((Integer) block.getResult()).intValue() == 1) {
				BrowserEvent e = new BrowserEvent(canvas);
				e.setURL(ld.url);
				fireLater(e, 0);
				return;
			}
			if (cancelled(ld)) {
				return;
			}
		}
		// 2. before navigating, then the document load starts
		BrowserEvent nav = new BrowserEvent(canvas);
		nav.setURL(ld.url);
		if (ld.post != null) {
			nav.setPOSTData(new String(ld.post, StandardCharsets.ISO_8859_1));
		}
		nav.setHeaders(ld.headers);
		nav.setTargetFrame(ld.target);
		fireLater(nav, 1);
		ld.started = true;
		loading = true;
		fireDocumentLoad(networkEvent(ld.url));
		if (ld.html != null) {
			commit(ld, ld.url, ld.html.getBytes(StandardCharsets.UTF_8), "text/html; charset=UTF-8");
			return;
		}
		if ("about".equals(scheme)) {
			commit(ld, ld.url, new byte[0], "text/html");
			return;
		}
		boolean custom;
		synchronized (this) {
			custom = protocols.contains(scheme);
		}
		if (custom) {
			Stream s = new Stream();
			s.browser = this;
			s.load = ld;
			synchronized (streams) {
				s.id = nextStream++;
				streams.put(s.id, s);
			}
			post(new NetworkStatusPropagator(canvas, NetworkEvent.STATUS_NEGOTIATING, s.id));
			post(new ProtocolPropagator(canvas, ld.url, 0, 0, s.id));
			return;
		}
		fetch(ld);
	}

	/** Reads the URL with java.net (redirects followed) and commits the page, or reports the error. */
	void fetch(Load ld) {
		String u = ld.url;
		byte[] body = ld.post;
		String method = body != null ? "POST" : "GET";
		String headers = ld.headers;
		try {
			for (int hop = 0; ; hop++) {
				URL target = new URL(u);
				Proxy proxy = EngineNet.proxyFor(target);
				// Every host that is not loopback, or is reached through a proxy that is not
				// loopback, fails here as an unknown host and so ends as a DNS failure, even when
				// the name resolves. A real embedded browser engine would open the connection
				// instead.
				if (target.getHost() != null && target.getHost().length() > 0 && !reachable(target, proxy)) {
					throw new UnknownHostException(target.getHost());
				}
				post(new NetworkStatusPropagator(canvas, NetworkEvent.STATUS_NEGOTIATING));
				URLConnection c = target.openConnection(proxy);
				EngineNet.prepare(this, c, proxy);
				EngineCerts.checkServer(this, c);
				c.setConnectTimeout(15000);
				c.setReadTimeout(30000);
				if (ld.bypassCache) {
					c.setUseCaches(false);
				}
				HttpURLConnection http = c instanceof HttpURLConnection ? (HttpURLConnection) c : null;
				StringBuilder requestHead = new StringBuilder();
				if (http != null) {
					http.setInstanceFollowRedirects(false);
					http.setRequestMethod(method);
					if (headers != null) {
						for (String line : headers.split("\r?\n")) {
							int i = line.indexOf(':');
							if (i > 0) {
								http.setRequestProperty(line.substring(0, i).trim(), line.substring(i + 1).trim());
							}
						}
					}
					String cookies = EngineNet.requestCookies(target);
					if (cookies != null && cookies.length() > 0) {
						http.setRequestProperty("Cookie", cookies);
					}
					interceptHeaders(http, u);
					requestHead.append(method).append(' ').append(target.getFile().length() == 0 ? "/" : target.getFile()).append(" HTTP/1.1\r\n");
					for (Map.Entry<String, List<String>> h : http.getRequestProperties().entrySet()) {
						for (String v : h.getValue()) {
							requestHead.append(h.getKey()).append(": ").append(v).append("\r\n");
						}
					}
					if (body != null) {
						if (http.getRequestProperty("Content-Type") == null) {
							http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
						}
						http.setDoOutput(true);
						OutputStream out = http.getOutputStream();
						out.write(body);
						out.close();
					}
				}
				c.connect();
				int code = http != null ? http.getResponseCode() : 0;
				if (cancelled(ld)) {
					if (http != null) {
						http.disconnect();
					}
					return;
				}
				if (http != null) {
					EngineNet.responseCookies(target, http.getHeaderFields());
					NetworkEvent resp = networkEvent(u);
					resp.setStatusText(http.getHeaderField(0));
					resp.setRequestHeaders(requestHead.toString());
					resp.setResponseHeaders(headText(http));
					resp.setHeaders(headText(http));
					fireHttpResponse(resp);
					String location = http.getHeaderField("Location");
					if (code >= 300 && code < 400 && location != null && hop < MAX_REDIRECTS) {
						http.disconnect();
						u = new URL(target, location).toString();
						if (code != 307 && code != 308) {
							method = "GET";
							body = null;
						}
						post(new NetworkStatusPropagator(canvas, NetworkEvent.STATUS_REDIRECTING));
						continue;
					}
					String auth = code == 401 && hop < MAX_REDIRECTS ? EngineScript.credentials(this, target, http.getHeaderField("WWW-Authenticate"), headers != null && headers.contains("Authorization:")) : null;
					if (auth != null) {
						http.disconnect();
						headers = headers == null ? auth : headers + "\r\n" + auth;
						continue;
					}
				}
				post(new NetworkStatusPropagator(canvas, NetworkEvent.STATUS_TRANSFERRING));
				InputStream in = http != null && code >= 400 ? http.getErrorStream() : c.getInputStream();
				int max = c.getContentLength();
				ByteArrayOutputStream data = new ByteArrayOutputStream();
				if (in != null) {
					byte[] buf = new byte[8192];
					int n;
					while ((n = in.read(buf)) > 0) {
						data.write(buf, 0, n);
						post(new NetworkProgressPropagator(canvas, data.size(), max));
						if (cancelled(ld)) {
							in.close();
							return;
						}
					}
					in.close();
				}
				String type = c.getContentType();
				if (type == null || "content/unknown".equals(type)) {
					type = URLConnection.guessContentTypeFromName(target.getPath());
				}
				if (type == null) {
					type = sniff(data.toByteArray());
				}
				if (http != null) {
					synchronized (this) {
						responseCode = code;
						responseStatus = http.getHeaderField(0);
						responseHeaders = http.getHeaderFields();
					}
					if (code >= 400) {
						// the server's answer is still shown, as an engine does, after the error report
						NetworkEvent e = networkEvent(u);
						e.setStatusText(http.getHeaderField(0));
						fireNetworkError(e);
					}
				} else {
					synchronized (this) {
						responseCode = 0;
						responseStatus = null;
						responseHeaders = null;
					}
				}
				commit(ld, u, data.toByteArray(), type);
				return;
			}
		} catch (UnknownHostException e) {
			failed(ld, NetworkEvent.FAILED_DNS, "unknown host " + e.getMessage());
		} catch (SocketTimeoutException e) {
			failed(ld, NetworkEvent.FAILED_TIMEOUT, e.toString());
		} catch (ConnectException e) {
			failed(ld, NetworkEvent.FAILED_CONNECT, e.toString());
		} catch (NoRouteToHostException e) {
			failed(ld, NetworkEvent.FAILED_CONNECT, e.toString());
		} catch (FileNotFoundException e) {
			failed(ld, 0, "not found: " + e.getMessage());
		} catch (MalformedURLException e) {
			failed(ld, 0, e.toString());
		} catch (IOException e) {
			failed(ld, NetworkEvent.FAILED_CONNECT, e.toString());
		}
	}

	/**
	 * The request-header intercept: the listeners get the request's headers (NetworkEventTask, run on the
	 * Swing thread through the callback queue); the headers they changed or added go into the request.
	 */
	void interceptHeaders(HttpURLConnection http, String u) {
		CallbackQueue q = canvas.getCallbackQueue();
		if (q == null) {
			return;
		}
		com.melralix.swing.MutableRequestHeaders mh = new com.melralix.swing.MutableRequestHeaders();
		for (Map.Entry<String, List<String>> h : http.getRequestProperties().entrySet()) {
			for (String v : h.getValue()) {
				mh.addHeader(h.getKey(), v);
			}
		}
		NetworkEvent e = new NetworkEvent(canvas, mh);
		e.setURL(u);
		new NetworkEventTask(q, canvas, new boolean[2], e, 0);
		postAndWait(null);
		for (com.melralix.swing.RequestHeader h : mh.getHeaders()) {
			if (h.hasChanged()) {
				http.setRequestProperty(h.getName(), h.getValue());
			}
		}
	}

	/** The type of an answer that names none: markup or plain text, from its first bytes. */
	static String sniff(byte[] data) {
		try {
			String t = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(data));
			if (t != null) {
				return t;
			}
		} catch (IOException e) {
		}
		String head = new String(data, 0, Math.min(data.length, 256), StandardCharsets.ISO_8859_1).trim();
		return head.startsWith("<") ? "text/html" : "text/plain";
	}

	/** The stand-in reaches loopback only: a host (or the proxy in between) must be a loopback name or address. */
	static boolean reachable(URL target, Proxy proxy) {
		if (proxy != null && proxy.type() != Proxy.Type.DIRECT && proxy.address() instanceof InetSocketAddress) {
			return isLoopback(((InetSocketAddress) proxy.address()).getHostString());
		}
		return isLoopback(target.getHost());
	}

	static boolean isLoopback(String host) {
		String h = host.toLowerCase();
		if (h.startsWith("[") && h.endsWith("]")) {
			h = h.substring(1, h.length() - 1);
		}
		if (h.equals("localhost") || h.endsWith(".localhost")) {
			return true;
		}
		if (h.matches("[0-9.]+") || h.indexOf(':') >= 0) {
			try {
				return java.net.InetAddress.getByName(h).isLoopbackAddress();
			} catch (UnknownHostException e) {
				return false;
			}
		}
		return false;
	}

	static String headText(HttpURLConnection http) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; ; i++) {
			String v = http.getHeaderField(i);
			if (v == null) {
				break;
			}
			String k = http.getHeaderFieldKey(i);
			if (k != null) {
				sb.append(k).append(": ");
			}
			sb.append(v).append("\r\n");
		}
		return sb.toString();
	}

	void failed(Load ld, int failure, String text) {
		if (get(ptr) != this) {
			return;
		}
		ld.started = false;
		loading = false;
		NetworkEvent e = networkEvent(ld.url);
		e.setFailure(failure);
		e.setStatusText(text);
		fireNetworkError(e);
		fireDocumentStop(networkEvent(ld.url));
	}

	/** Parses the answer and makes it the browser's page; then the URL, title and complete callbacks. */
	void commit(Load ld, String finalUrl, byte[] data, String type) {
		if (cancelled(ld)) {
			return;
		}
		if (EnginePrint.openPdf(this, finalUrl, data, type) || EngineScript.download(this, finalUrl, data, type)) {
			ld.started = false;
			loading = false;
			fireDocumentStop(networkEvent(finalUrl));
			return;
		}
		String t = type == null ? "" : type.toLowerCase();
		String charset = null;
		Matcher m = Pattern.compile("charset=\"?([^;\"\\s]+)").matcher(t);
		if (m.find()) {
			charset = m.group(1);
		}
		if (!Charset.isSupported(charset == null ? "UTF-8" : charset)) {
			charset = null;
		}
		org.jsoup.nodes.Document doc;
		String text;
		boolean html = t.length() == 0 || t.contains("html") || t.contains("xml");
		if (html) {
			try {
				doc = Jsoup.parse(new ByteArrayInputStream(data), charset, finalUrl);
			} catch (IOException e) {
				doc = Jsoup.parse("", finalUrl);
			}
			text = new String(data, doc.charset());
		} else {
			text = new String(data, charset == null ? StandardCharsets.UTF_8 : Charset.forName(charset));
			doc = org.jsoup.nodes.Document.createShell(finalUrl);
			if (t.startsWith("image/")) {
				doc.body().appendElement("img").attr("src", finalUrl);
			} else {
				doc.body().appendElement("pre").text(text);
			}
		}
		HistoryEntry entry;
		synchronized (this) {
			setPage(finalUrl, text, type, doc);
			if (ld.historyIndex >= 0 && ld.historyIndex < history.entries.size()) {
				history.index = ld.historyIndex;
				entry = history.entries.get(ld.historyIndex);
			} else if (ld.reload && history.current() != null) {
				entry = history.current();
			} else {
				entry = new HistoryEntry();
				entry.post = ld.post;
				entry.headers = ld.headers;
				entry.html = ld.html;
				history.add(entry);
			}
			entry.url = finalUrl;
		}
		post(new UrlChangePropagator(canvas, finalUrl));
		EngineView.pageLoaded(this);
		EngineScript.pageLoaded(this);
		EngineApplet.pageLoaded(this);
		EngineNet.pageLoaded(this);
		String newTitle;
		synchronized (this) {
			title = titleOf(dom);
			entry.title = title;
			newTitle = title;
		}
		post(new TitleChangePropagator(canvas, newTitle));
		post(new NetworkProgressPropagator(canvas, data.length, data.length));
		ld.started = false;
		loading = false;
		fireDocumentStop(networkEvent(finalUrl));
	}

	/** Makes doc this browser's page (no callbacks). */
	synchronized void setPage(String u, String text, String type, org.jsoup.nodes.Document doc) {
		url = u;
		source = text;
		contentType = type;
		page = doc;
		dom = W3CDom.convert(doc);
		title = titleOf(dom);
		selectionStart = selectionEnd = 0;
		scrollX = scrollY = 0;
		editMode = false;
	}

	/** Re-reads the title from the DOM (after a script changed it) and reports a change. */
	public void updateTitle() {
		String t;
		synchronized (this) {
			t = titleOf(dom);
			if (t.equals(title)) {
				return;
			}
			title = t;
			HistoryEntry e = history.current();
			if (e != null) {
				e.title = t;
			}
		}
		post(new TitleChangePropagator(canvas, t));
	}

	/** After the page's DOM changed: the title may be new, and the view paints the new DOM. */
	public void changed() {
		updateTitle();
		EngineView.repaint(this);
	}

	public static String titleOf(org.w3c.dom.Document d) {
		if (d == null) {
			return "";
		}
		org.w3c.dom.NodeList l = d.getElementsByTagName("title");
		if (l.getLength() == 0) {
			return "";
		}
		return l.item(0).getTextContent().replaceAll("\\s+", " ").trim();
	}

	// ================================================================ callbacks into the canvas

	NetworkEvent networkEvent(String u) {
		NetworkEvent e = new NetworkEvent(canvas);
		e.setURL(u);
		return e;
	}

	void fireDocumentLoad(final NetworkEvent e) {
		post(new Runnable() {
			public void run() {
				canvas.fireDocumentLoad(e);
			}
		});
	}

	void fireDocumentStop(final NetworkEvent e) {
		post(new Runnable() {
			public void run() {
				canvas.fireDocumentStop(e);
			}
		});
	}

	void fireNetworkError(final NetworkEvent e) {
		post(new Runnable() {
			public void run() {
				canvas.fireNetworkError(e);
			}
		});
	}

	void fireHttpResponse(final NetworkEvent e) {
		post(new Runnable() {
			public void run() {
				canvas.fireHttpResponse(e);
			}
		});
	}

	/** kind 0: navigation cancelled, 1: before navigate */
	void fireLater(final BrowserEvent e, final int kind) {
		post(new Runnable() {
			public void run() {
				if (kind == 0) {
					canvas.fireNavigationCanceled(e);
				} else {
					canvas.fireBeforeNavigate(e);
				}
			}
		});
	}
}
