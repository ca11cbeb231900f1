/*
 * Embeds a native Mozilla browser in a Swing JPanel and exposes it through the
 * IMozillaBrowserCanvas API. The constructor spawns the native browser through a task on the
 * ControlQueue and keeps the returned int handle in mozptr. Most public methods then wrap a
 * request in a task and schedule it on that queue, and query methods read the task's result.
 * Native notifications come back through the fire* and *Propogator methods, which hand each event
 * to one of the listener managers; some of these return a value such as a block flag or
 * certificate action to their caller. Canvases created in the same AppContext share one
 * CallbackQueue through a static map, and the static imgmap and legacyFlag are shared by every
 * instance. destroy releases the native widget and zeroes mozptr, so it must come after all other
 * use of the canvas.
 */
package com.melralix.server;

import com.melralix.se.event.internal.BadCertificateManager;
import com.melralix.se.event.internal.BrowserManager;
import com.melralix.se.event.internal.DOMEvent;
import com.melralix.se.event.internal.DOMListener;
import com.melralix.se.event.internal.DOMManager2;
import com.melralix.se.event.internal.JavascriptManager;
import com.melralix.se.event.internal.KeyManager;
import com.melralix.se.event.internal.MouseManager;
import com.melralix.se.event.internal.NetworkManager;
import com.melralix.se.event.internal.PrintListener;
import com.melralix.se.event.internal.PromptManager;
import com.melralix.se.event.internal.ProtocolManager;
import com.melralix.se.event.internal.WindowManager;
import com.melralix.se.event.internal.*;
import com.melralix.server.applet.NativeAppletLibrary;
import com.melralix.server.swing.SwingWindow;
import com.melralix.swing.IBrowserCanvas;
import com.melralix.swing.IHistory;
import com.melralix.swing.IMozillaBrowserCanvas;
import com.melralix.swing.ProxySetting;
import com.melralix.swing.RenderingOptimization;
import com.melralix.swing.ScrollBarInfo;
import com.melralix.swing.dom.IDocument;
import com.melralix.swing.dom.IElement;
import com.melralix.swing.dom.IRange;
import com.melralix.swing.dom.w3c.Document;
import com.melralix.swing.dom.w3c.Element;
import com.melralix.swing.dom.w3c.Node;
import com.melralix.swing.dom.w3c.css.CSSStyleDeclaration;
import com.melralix.swing.dom.w3c.css.ViewCSS;
import com.melralix.swing.dom.w3c.html2.HTMLDocument;
import com.melralix.swing.dom.w3c.html2.HTMLElement;
import com.melralix.swing.dom.w3c.internal.DOMBridgeLibrary;
import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;
import com.melralix.swing.dom.w3c.views.AbstractView;
import com.melralix.swing.dom.w3c.views.DocumentView;
import com.melralix.swing.event.BadCertificateEvent;
import com.melralix.swing.event.BadCertificateListener;
import com.melralix.swing.event.BrowserEvent;
import com.melralix.swing.event.BrowserListener;
import com.melralix.swing.event.JavascriptEvent;
import com.melralix.swing.event.JavascriptListener;
import com.melralix.swing.event.KeyEvent;
import com.melralix.swing.event.KeyListener;
import com.melralix.swing.event.MouseEvent;
import com.melralix.swing.event.MouseListener;
import com.melralix.swing.event.NetworkEvent;
import com.melralix.swing.event.NetworkListener;
import com.melralix.swing.event.PromptEvent;
import com.melralix.swing.event.PromptListener;
import com.melralix.swing.event.ProtocolEvent;
import com.melralix.swing.event.ProtocolListener;
import com.melralix.swing.event.WindowEvent;
import com.melralix.swing.event.WindowListener;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FocusTraversalPolicy;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.image.BufferedImage;
import java.awt.print.PrinterJob;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JToolTip;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;

import sun.awt.AppContext;

/**
 * A Swing canvas hosting a native Mozilla browser. Browser operations are
 * scheduled as tasks on the control queue.
 */
public class MozillaBrowserCanvas extends JPanel implements
		IMozillaBrowserCanvas, FocusListener {

	protected boolean hasFocus;

	protected boolean pluginsEnabled;

	protected boolean isOffscreen = false;

	protected boolean showSecurity;

	protected boolean javaScriptEnabled;

	protected boolean showScrollBars;

	/**
	 * Strings passed to addBlockedURL and removed by removeBlockedURL; duplicates are allowed, and
	 * the constructor replaces this initial Vector with a new empty one.
	 */
	protected Vector blockedURLs = new Vector();

	protected boolean inEditMode = false;

	protected boolean disableHTTPSDialogs;

	/**
	 * Computed once per instance by decodeString and returned unchanged by getCompanyName;
	 * PRODUCT_NAME and BROWSER_TYPE below are built the same way.
	 */
	protected final String COMPANY_NAME = decodeString("");

	protected final String PRODUCT_NAME = decodeString("");

	protected final String PRODUCT_VERSION = "";

	protected final String BROWSER_TYPE = decodeString("");

	/**
	 * Queue that every scheduled task goes through; the constructor sets it before spawning the
	 * native browser, and every method that schedules a task depends on it being non-null.
	 */
	protected ControlQueue controls;

	protected boolean firstTime = true;

	/**
	 * Native browser handle taken from SpawnSwingMozillaTask's result in the constructor and
	 * passed to each direct NativeMozillaLibrary call through getMozPointer; destroy resets it to
	 * 0 after killing the native widget.
	 */
	protected int mozptr;

	/**
	 * Read and written in this class only through the synchronized isDestroyed and setDestroyed
	 * methods, so destroy on one thread and a finalizer on another see the same value.
	 */
	protected boolean isDestroyed = false;

	/**
	 * When false, showContextMenu still hides an open menu but shows no new one; set by
	 * enableDefaultContextMenu.
	 */
	protected boolean mContextMenuStatus = true;

	/**
	 * Six slots with a fixed slot-to-code table set by initProxy: slot 0 holds code 2, slot 1 code
	 * 1, slot 2 code 4, slot 3 code 8, slot 4 code 16 and slot 5 code 31; getProxyProtocol and
	 * setProxyProtocol translate codes to slots by this table.
	 */
	protected ProxySetting proxyServers[] = new ProxySetting[6];

	/**
	 * Local record of the last enableProxy or disableProxy call; isProxyEnabled returns it without
	 * asking the native browser.
	 */
	protected boolean proxyEnabled;

	protected boolean popupsOn;

	/**
	 * Static, so one map serves every canvas; makeImageUrl uses the map's size as the next key and
	 * removeImage nulls a value without removing its key, which keeps keys from being reused.
	 */
	protected static HashMap imgmap = new HashMap();

	JToolTip toolTip = null;

	PromptDialogs promptDialogs = new PromptDialogs();

	JCheckBox matchCaseCheckBox;

	JCheckBox wholeWordCheckBox;

	JCheckBox wrapAroundCheckBox;

	JTextField findTextField;

	LinkMenuItem backMenuItem;

	LinkMenuItem forwardMenuItem;

	LinkMenuItem reloadMenuItem;

	LinkMenuItem stopMenuItem;

	LinkMenuItem openLinkMenuItem;

	LinkMenuItem copyLinkMenuItem;

	LinkMenuItem saveImageMenuItem;

	LinkMenuItem viewImageMenuItem;

	LinkMenuItem copyImageMenuItem;

	LinkMenuItem cutMenuItem;

	LinkMenuItem copyMenuItem;

	LinkMenuItem pasteMenuItem;

	LinkMenuItem selectAllMenuItem;

	JPopupMenu contextMenu;

	/**
	 * Backing image kept at the size recorded in offscreenWidth and offscreenHeight; checkImage
	 * reallocates it whenever those differ from the component's current size.
	 */
	Image offscreenImage;

	int offscreenWidth;

	int offscreenHeight;

	/**
	 * Shared by every canvas in the same AppContext through callbackQueueByContext; outside legacy
	 * mode the constructor creates and starts it only for the first canvas of a context.
	 */
	CallbackQueue callbackQueue = null;

	protected MozillaAWTEventListener mozAWTEventListener;

	AppContext appContext;

	public Object imagelock = new Object();

	/**
	 * Returned as is by the getPreferredSize override; only setPreferredSize(int, int) replaces
	 * it.
	 */
	Dimension preferredSize = new Dimension(200, 200);

	/**
	 * One manager per event category; the add and remove listener methods and the matching fire or
	 * Propogator methods of this class go through the same manager instance.
	 */
	protected BrowserManager browserManager = new BrowserManager();

	protected NetworkManager networkManager = new NetworkManager();

	protected WindowManager windowManager = new WindowManager();

	protected JavascriptManager javascriptManager = new JavascriptManager();

	protected MouseManager mouseManager = new MouseManager();

	protected KeyManager keyManager = new KeyManager();

	protected DOMManager2 domManager = new DOMManager2();

	protected PromptManager promptManager = new PromptManager();

	protected ProtocolManager protocolManager = new ProtocolManager();

	protected BadCertificateManager badCertManager = new BadCertificateManager();

	private boolean acceptCookiesFlag = true;

	private boolean imagesEnabledFlag = true;

	boolean popupsEnabledFlag = true;

	boolean scriptsEnabledFlag = true;

	/**
	 * Document wrappers registered through addDocument and searched by findDocumentByPointer;
	 * fireDocumentLoad empties it before notifying listeners.
	 */
	protected Vector documents = new Vector();

	boolean printBackgroundFlag = false;

	boolean debugFlag = false;

	Popup toolTipPopup = null;

	public static Font DEFAULT_HANGUL_SYLLABLES = null;

	public static Font DEFAULT_CJK_UNIFIED_IDEOGRAPHS = null;

	public static Font DEFAULT_KATAKANA = null;

	public static Font DEFAULT_HIRAGANA = null;

	/**
	 * Its default values seed the four public rendering fields below when the canvas is built;
	 * setRenderingOptimizations later overwrites those fields from another instance.
	 */
	RenderingOptimization renderingOptimization = new RenderingOptimization();

	/* For rendering optimization in Mozilla */
	public boolean antiAlias = renderingOptimization.isAntiAliasing();

	public int textAntiAlias = renderingOptimization.getTextAntiAliasing();

	public boolean smoothFlashScrolling = renderingOptimization.isWindowlessFlashSmoothScrolling();

	public int textAntiAliasThreshold = renderingOptimization.getAntiAliasTextAutoThreshold();

	/**
	 * Creates a new browser.
	 */
	MozillaBrowserCanvas(ControlQueue controls, boolean mozilla, boolean offscreen) {
		// With a null layout no layout manager moves the child windows, so they keep the bounds
		// they are given; dispatchClickEventToPoint and getSwingWindowFromPoint hit-test against
		// those bounds.
		this.setLayout(null);
		this.setDoubleBuffered(false);
		this.setFocusTraversalKeysEnabled(true);
		this.setFocusable(true);
		blockedURLs = new Vector();
		this.controls = controls;
		this.popupsOn = true;
		this.pluginsEnabled = true;
		this.offscreenImage = null;
		// Registered here, inside the constructor, so it is in browserManager before any listener
		// a caller adds.
		this.addBrowserListener(new BlockedUrlInterceptor(this));
		mozAWTEventListener = new MozillaAWTEventListener(this, this.controls);
		// Toolkit-wide listener: it receives focus events for every component in the application,
		// not just this canvas; destroy removes it again.
		Toolkit.getDefaultToolkit().addAWTEventListener(this.mozAWTEventListener, AWTEvent.FOCUS_EVENT_MASK);
		// Fills all six proxy slots before anything can call getProxyProtocol.
		initProxy();
		this.showSecurity = true;
		this.showScrollBars = true;
		this.disableHTTPSDialogs = false;
		// The callback queue is looked up by the calling thread's AppContext: the first canvas
		// created in a context makes, stores and starts the queue, and later canvases reuse it;
		// with legacyFlag set the looked-up queue is started directly.
		this.appContext = AppContext.getAppContext();
		this.callbackQueue = (CallbackQueue) callbackQueueByContext.get(this.appContext);
		if (!legacyFlag) {
			if (this.callbackQueue == null) {
				this.callbackQueue = new CallbackQueue();
				callbackQueueByContext.put(this.appContext, this.callbackQueue);
				this.callbackQueue.start();
			}
		} else {
			this.callbackQueue.start();
		}
		// The native browser is spawned through the control queue with this panel's tree lock; the
		// handle comes back as the task's Integer result and is stored before any later step can
		// use getMozPointer.
		SpawnSwingMozillaTask threadCreator = new SpawnSwingMozillaTask(this,
				offscreen, this.getTreeLock());
		controls.schedule(threadCreator);
		this.mozptr = ((Integer) threadCreator.getResult()).intValue();
		// Records true locally and queues the matching native task, so getJavascriptEnabled starts
		// out true.
		setJavascriptEnabled(true);
		this.addComponentListener(new CanvasComponentListener(this));
		// The tooltip and the context-menu items are built once here; showToolTip and
		// showContextMenu reuse these same instances.
		this.toolTip = createToolTip();
		createMenuItems();
	}

	/* Helper method for context menus */
	void createMenuItems() {
		// Each item gets its label from decodeString and an action holding this canvas;
		// showContextMenu adds these same objects to a new popup each time, so state set on an
		// item (URL, node, enabled) carries over between menus until overwritten.
		backMenuItem = new LinkMenuItem(this, decodeString(""));
		backMenuItem.addActionListener(new BackMenuAction(this));
		forwardMenuItem = new LinkMenuItem(this, decodeString(""));
		forwardMenuItem.addActionListener(new ForwardMenuAction(this));
		reloadMenuItem = new LinkMenuItem(this, decodeString(""));
		reloadMenuItem.addActionListener(new ReloadMenuAction(this));
		stopMenuItem = new LinkMenuItem(this, decodeString(""));
		stopMenuItem.addActionListener(new StopMenuAction(this));
		openLinkMenuItem = new LinkMenuItem(this, decodeString(""));
		openLinkMenuItem.addActionListener(new OpenLinkMenuAction(this));
		copyLinkMenuItem = new LinkMenuItem(this, decodeString(""));
		copyLinkMenuItem.addActionListener(new CopyLinkMenuAction(this));
		saveImageMenuItem = new LinkMenuItem(this, decodeString(""));
		saveImageMenuItem.addActionListener(new SaveImageMenuAction(this));
		viewImageMenuItem = new LinkMenuItem(this, decodeString(""));
		viewImageMenuItem.addActionListener(new ViewImageMenuAction(this));
		copyImageMenuItem = new LinkMenuItem(this, decodeString(""));
		copyImageMenuItem.addActionListener(new CopyImageMenuAction(this));
		cutMenuItem = new LinkMenuItem(this, decodeString(""));
		cutMenuItem.addActionListener(new CutMenuAction(this));
		copyMenuItem = new LinkMenuItem(this, decodeString(""));
		copyMenuItem.addActionListener(new CopyMenuAction(this));
		pasteMenuItem = new LinkMenuItem(this, decodeString(""));
		pasteMenuItem.addActionListener(new PasteMenuAction(this));
		selectAllMenuItem = new LinkMenuItem(this, decodeString(""));
		selectAllMenuItem.addActionListener(new SelectAllMenuAction(this));
	}

	/* Return:Finds Ancestor of the specific Node type. */
	Node findAncestorOfType(Node node, Class klass) {
		// Tests the starting node itself before its ancestors; returns null for a null node or
		// when no node up to the root is an instance of klass.
		for (Node n = node; n != null; n = n.getParentNode()) {
			if (klass.isInstance(n))
				return n;
		}
		return null;
	}

	/* Extracts URL from style Attribute. */
	String extractUrlFromCss(String style) {
		if (style == null)
			return null;
		if (!style.startsWith(decodeString("")) || !style.endsWith(""))
			return null;
		// Requires at least six characters so that dropping the first four and the last one leaves
		// text: a 6-character value yields the single character at index 4, while a 5-character
		// value returns null.
		if (style.length() <= 5)
			return null;

		// Keeps characters from index 4 up to, but not including, the last one; for a 12-character
		// value that is indexes 4 through 10.
		return style.substring(4, style.length() - 1);
	}

	/* Shows the Context Menu. */
	void showContextMenu(Node node, int contextFlags, int x, int y) {
		// Hides and drops any earlier menu first, so it is not left open, even when no new menu is
		// shown.
		if (contextMenu != null) {
			contextMenu.setVisible(false);
			contextMenu = null;
		}

		if (!mContextMenuStatus) {
			return;
		} else {
			contextMenu = new JPopupMenu();
		}
		// Set after each group of items is added, so the next group starts with a separator; for
		// contextFlags CONTEXT_LINK | CONTEXT_IMAGE (3) the link items are added, then a
		// separator, then the image items.
		boolean objectPresentOnContextMenu = false;
		//for document menu
		if ((contextFlags & CONTEXT_DOCUMENT) > 0) {
			// canGoBack and canGoForward each schedule a task and read its result, so building
			// this group makes two queue round trips.
			backMenuItem.setEnabled(canGoBack());
			forwardMenuItem.setEnabled(canGoForward());
			contextMenu.add(backMenuItem);
			contextMenu.add(forwardMenuItem);
			contextMenu.add(reloadMenuItem);
			contextMenu.add(stopMenuItem);
			contextMenu.addSeparator();

			// Every branch below adds the open-link and copy-link items; open-link is enabled only
			// when the body's computed style gives a value that extractUrlFromCss accepts, and
			// that value then becomes the item's URL.
			boolean urlFound = false;
			Document document = node.getOwnerDocument();
			if (document instanceof HTMLDocument) {
				HTMLElement element = ((HTMLDocument) document).getBody();
				if (element instanceof Element) {
					Element element1 = (Element) element;
					if (document instanceof DocumentView) {
						AbstractView abstractview = ((DocumentView) document).getDefaultView();
						if (abstractview instanceof ViewCSS) {
							CSSStyleDeclaration cssstyledeclaration = ((ViewCSS) abstractview).getComputedStyle(element1, "");
							if (cssstyledeclaration != null) {
								// The URL found here stays on openLinkMenuItem; a CONTEXT_LINK
								// group later in this call replaces it.
								String url = extractUrlFromCss(cssstyledeclaration.getPropertyValue(decodeString("")));
								if (url != null) {
									urlFound = true;
									openLinkMenuItem.setURL(url);
								}
								openLinkMenuItem.setEnabled(urlFound);
								contextMenu.add(openLinkMenuItem);
								contextMenu.add(copyLinkMenuItem);
							} else {
								openLinkMenuItem.setEnabled(urlFound);
								contextMenu.add(openLinkMenuItem);
								contextMenu.add(copyLinkMenuItem);
							}
						} else {
							openLinkMenuItem.setEnabled(urlFound);
							contextMenu.add(openLinkMenuItem);
							contextMenu.add(copyLinkMenuItem);
						}
					} else {
						openLinkMenuItem.setEnabled(urlFound);
						contextMenu.add(openLinkMenuItem);
						contextMenu.add(copyLinkMenuItem);
					}
				} else {
					openLinkMenuItem.setEnabled(urlFound);
					contextMenu.add(openLinkMenuItem);
					contextMenu.add(copyLinkMenuItem);
				}
			} else {
				openLinkMenuItem.setEnabled(urlFound);
				contextMenu.add(openLinkMenuItem);
				contextMenu.add(copyLinkMenuItem);
			}
			objectPresentOnContextMenu = true;
		}

		if ((contextFlags & CONTEXT_LINK) > 0) {
			if (objectPresentOnContextMenu) {
				contextMenu.addSeparator();
				objectPresentOnContextMenu = false;
			}
			// The link URL comes from the clicked node through OpenLinkMenuAction.linkURL and
			// overwrites any URL the document group set; open-link is enabled only when that URL
			// is non-null.
			openLinkMenuItem.setURL(OpenLinkMenuAction.linkURL(this, node));
			openLinkMenuItem.setEnabled(openLinkMenuItem.getURL() != null);
			contextMenu.add(openLinkMenuItem);
			contextMenu.add(copyLinkMenuItem);
			objectPresentOnContextMenu = true;
		}
		if ((contextFlags & CONTEXT_IMAGE) > 0) {
			if (objectPresentOnContextMenu) {
				contextMenu.addSeparator();
				objectPresentOnContextMenu = false;
			}
			// Each of the three image items is handed the clicked node before being added.
			viewImageMenuItem.setNode(node);
			saveImageMenuItem.setNode(node);
			contextMenu.add(viewImageMenuItem);
			contextMenu.add(saveImageMenuItem);
			copyImageMenuItem.setNode(node);
			contextMenu.add(copyImageMenuItem);
			objectPresentOnContextMenu = true;
		}
		// The edit items follow directly, with no separator, and leave objectPresentOnContextMenu
		// unchanged.
		if ((contextFlags & CONTEXT_INPUT) > 0) {
			contextMenu.add(cutMenuItem);
			contextMenu.add(copyMenuItem);
			contextMenu.add(pasteMenuItem);
			contextMenu.add(selectAllMenuItem);
		}

		// Looks up the native child window holding the node through a queued task; outside legacy
		// mode the menu is shown relative to that window when one is found, so x and y are taken
		// in its coordinates, and otherwise relative to this canvas.
		SwingWindow swingWindow = getSwingWindowForNode(node);
		if (!legacyFlag) {
			mozAWTEventListener.prepareForPopup();
			if (swingWindow != null) {
				contextMenu.show(swingWindow, x, y);
			} else {
				contextMenu.show(this, x, y);
			}
		} else {
			contextMenu.show(this, x, y);
		}
		contextMenu.validate();
		contextMenu.repaint();
	}

	public AppContext getOwningAppContext() {
		return this.appContext;
	}

	public CallbackQueue getCallbackQueue() {
		return this.callbackQueue;
	}

	/**
	 * Brings the buffer to the current size before returning it; the result is null when
	 * createImage could not make an image, for example while the panel is not displayable.
	 */
	public Image getOffscreenBuffer() {
		checkImage();
		return offscreenImage;
	}

	public void focusGained(FocusEvent focusevent) {
	}

	public void focusLost(FocusEvent focusevent) {
	}

	/* Return: checks if this canvas is an ancestor of the component. */
	private boolean isChildOfCanvas(Component component) {
		// Starts at the component's parent, so the canvas itself returns false; any component
		// whose parent chain reaches this canvas returns true.
		if (component == null)
			return false;
		Component parent = component.getParent();
		while (parent != null && parent != this) {
			parent = parent.getParent();
		}

		return parent == this;
	}

	/**
	 * Move focus to the next component after this one that is not inside this
	 * canvas.
	 * 
	 * @return true if focus was moved, false otherwise
	 */
	public boolean focusNextSwingComponent() {
		// Without a focus cycle root there is no traversal policy to ask, so nothing moves and
		// false is returned.
		Container container = getFocusCycleRootAncestor();
		if (container == null)
			return false;
		FocusTraversalPolicy focustraversalpolicy = container.getFocusTraversalPolicy();
		// Steps past every component nested inside this canvas, such as its native child windows,
		// so focus leaves the browser; the loop stops at the first component outside it or at
		// null.
		Component component = focustraversalpolicy.getComponentAfter(container,
				this);
		while (isChildOfCanvas(component)) {
			component = focustraversalpolicy.getComponentAfter(container, component);
		}

		// true means a focus request was made; requestFocus does not wait for focus to arrive.
		if (component != null) {
			component.requestFocus();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Move focus to the previous component before this one.
	 * 
	 * @return true if focus was moved, false otherwise
	 */
	public boolean focusPreviousSwingComponent() {
		Container container = getFocusCycleRootAncestor();
		if (container == null)
			return false;
		// Unlike focusNextSwingComponent, this delegates to the keyboard focus manager and does
		// not skip components nested in the canvas; it returns true whenever a focus cycle root
		// exists.
		KeyboardFocusManager.getCurrentKeyboardFocusManager().focusPreviousComponent(
				this);
		return true;
	}

	/**
	 * Callback that indicates Mozilla should deactivate.
	 */
	public void mozillaShouldDeactivate() {
		// The native browser's focus state changes through the control queue: false here, true in
		// mozillaShouldActivate.
		controls.schedule(new FocusBrowserControl(this, false));
	}

	/**
	 * Callback that indicates Mozilla should activate.
	 */
	public void mozillaShouldActivate() {
		controls.schedule(new FocusBrowserControl(this, true));
	}

	/**
	 * Ensure the off-screen image is up-to-date.
	 */
	public void checkImage() {
		Image image = null;
		// Rebuilds the buffer when there is none or the component's size differs from the recorded
		// size; otherwise the existing image is left alone.
		if (offscreenImage == null
				|| offscreenWidth != getSize().width
				|| offscreenHeight != getSize().height) {
			// The old image is kept so its pixels can be copied into the new one.
			image = offscreenImage;
			offscreenImage = null;
			// The new size is recorded before createImage; if that returns null, offscreenImage
			// stays null, so the next call tries again.
			offscreenWidth = getSize().width;
			offscreenHeight = getSize().height;
			offscreenImage = createImage(offscreenWidth, offscreenHeight);
			if (offscreenImage == null) {
				return;
			}
			Graphics g = offscreenImage.getGraphics();
			// The new buffer is filled red and the old contents are drawn at the origin, so any
			// area the old image does not cover stays red: growing from 100×100 to 150×120 leaves
			// a 50-pixel strip on the right and a 20-pixel strip at the bottom red.
			g.setColor(Color.red);
			g.setClip(0, 0, offscreenWidth, offscreenHeight);
			g.fillRect(0, 0, offscreenWidth, offscreenHeight);
			if (image != null) {
				g.drawImage(image, 0, 0, null);
				image = null;
			}
			g.dispose();
		}
	}

	/**
	 * Passes the task to the queue's schedule; scheduleForceLater below uses the queue's
	 * scheduleForceLater instead.
	 */
	public void scheduleControl(CanvasTask task) {
		this.controls.schedule(task);
	}

	public void scheduleForceLater(CanvasTask task) {
		this.controls.scheduleForceLater(task);
	}

	/**
	 * Releases the native browser if the canvas is collected without destroy being called; outside
	 * legacy mode destroy returns at once when it already ran.
	 */
	protected void finalize() throws Throwable {
		destroy();
		super.finalize();
	}

	int getMozPointer() {
		return mozptr;
	}

	/**
	 * Returns the name of the company
	 */
	public String getCompanyName() {
		return COMPANY_NAME;
	}

	/**
	 * Returns the version of the MelraLix in string form.
	 */
	public String getVersion() {
		return BrowserFactory.getMelralixVersion();
	}

	/**
	 * Returns the specific MelraLix information in string form.
	 */
	public String getMelraLixVersion() {
		// Produces two newline-terminated lines: a decoded label followed by the native Mozilla
		// version, then a second decoded label followed by the library version from
		// BrowserFactory.
		StringBuffer stringbuffer = new StringBuffer(decodeString(""));
		stringbuffer.append(getMozillaVersion());
		stringbuffer.append("\n");
		stringbuffer.append(decodeString(""));
		stringbuffer.append(getVersion());
		stringbuffer.append("\n");
		return stringbuffer.toString();
	}

	/**
	 * Returns the name of the product in string form.
	 */
	public String getProductName() {
		return PRODUCT_NAME;
	}

	/**
	 * Returns the reported browser type.
	 */
	public String getBrowserType() {
		return BROWSER_TYPE;
	}

	public void loadURL(String url) {
		// Query methods below schedule a task and then read its result; commands such as this one
		// schedule the task and read nothing back.
		controls.schedule(new LoadUrlTask(this, url));
	}

	public void stopLoad() {
		controls.schedule(new StopLoadTask(this));
	}

	public boolean canGoBack() {
		CanGoBackTask task = new CanGoBackTask(this);
		controls.schedule(task);
		// The result is unboxed from a Boolean, so a null task result would raise
		// NullPointerException here.
		return ((Boolean) task.getResult()).booleanValue();
	}

	public boolean canGoForward() {
		CanGoForwardTask task = new CanGoForwardTask(this);
		controls.schedule(task);
		return ((Boolean) task.getResult()).booleanValue();
	}

	public void goBack() {
		controls.schedule(new GoBackTask(this));
	}

	public void goForward() {
		controls.schedule(new GoForwardTask(this));
	}

	public void reload(int reloadType) {
		controls.schedule(new ReloadTask(this, reloadType));
	}

	public String getTitle() {
		GetTitleTask task = new GetTitleTask(this);
		controls.schedule(task);
		return (String) task.getResult();
	}

	public String getURL() {
		GetUrlTask task = new GetUrlTask(this);
		controls.schedule(task);
		return (String) task.getResult();
	}

	/************************************************************
	 * Select All Option
	 ***********************************************************/
	public void selectAll() {
		controls.schedule(new SelectAllTask(this));
	}

	/************************************************************
	 * Cut Option
	 ***********************************************************/
	public void cut() {
		controls.schedule(new CutTask(this));
	}

	/************************************************************
	 * Copy Option
	 ***********************************************************/

	public void copy() {
		controls.schedule(new CopyTask(this));
	}

	public void loadHTML(String html, String baseURL) {
		controls.schedule(new LoadHtmlTask(this, html, baseURL));
	}

	public void loadHTML(InputStream stream, String baseURL) {
		try {
			// Reads the whole stream into memory; the stream is left open for the caller to close,
			// and an IOException is rethrown as UncheckedIOException.
			byte bytes[] = stream.readAllBytes();
			loadHTML(bytes, baseURL);
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}

	public void loadHTML(byte bytes[], String baseURL) {
		try {
			// The bytes are decoded with the platform default charset; any exception, including
			// NullPointerException for a null array, is discarded, so the caller gets no sign of a
			// failed load.
			loadHTML(new String(bytes), baseURL);
		} catch (Exception _ex) {
		}
	}

	/************************************************************
	 * Print functionalities
	 ***********************************************************/

	public void print(int forOperation, PrinterJob printJob) {
		PrintTask task = new PrintTask(this, forOperation, printJob);
		controls.schedule(task);
	}

	public void print(int forOperation) {
		PrintTask task = new PrintTask(this, forOperation);
		controls.schedule(task);
	}

	public boolean isPopup() {
		return false;
	}

	public void showAboutBox() {
		AboutBox.show(this);
	}

	public void enableCookies() {
		// Cookie modes used here are 0 to enable and 2 to disable, passed straight to
		// setCookieMode.
		setCookieMode(0);
	}

	public void disableCookies() {
		setCookieMode(2);
	}

	public boolean isCookiesEnabled() {
		// Outside legacy mode, mode 2 means disabled and every other mode counts as enabled; in
		// legacy mode only the low bit is tested, so mode 0 reads as disabled there but enabled
		// otherwise.
		int i = getCookieMode();
		if (!legacyFlag) {
			if (i == 2) {
				return false;
			}
			i = 1;
		}
		return (i & 1) != 0;
	}

	public IHistory getHistory() {
		History history = null;
		// Asks the native library directly, not through the control queue, passing the tree lock
		// and whether the caller is on the event dispatch thread; a zero pointer means no history
		// and gives null.
		int historyPointer = NativeMozillaLibrary.getHistory(getMozPointer(), getTreeLock(),
				SwingUtilities.isEventDispatchThread());
		if (historyPointer != 0) {
			history = new History(historyPointer, getTreeLock());
		}
		return history;
	}

	protected void initProxy() {
		// Code 31 is the bitwise OR of the other five codes (1|2|4|8|16), and slot 5 holds it.
		for (int i = 0; i < 6; i++) {
			proxyServers[i] = new ProxySetting();
		}

		proxyServers[0].setProtocol(2);
		proxyServers[1].setProtocol(1);
		proxyServers[2].setProtocol(4);
		proxyServers[3].setProtocol(8);
		proxyServers[4].setProtocol(16);
		proxyServers[5].setProtocol(31);
		proxyEnabled = false;
	}

	public void enableProxy() {
		// UseProxyTask receives 1 to enable and 3 to disable; the local flag changes after the
		// task is scheduled.
		controls.schedule(new UseProxyTask(this, 1));
		proxyEnabled = true;
	}

	public void disableProxy() {
		controls.schedule(new UseProxyTask(this, 3));
		proxyEnabled = false;
	}

	/*************************************************************************
	 * Returns if the proxy is enabled.
	 * 
	 * @return boolean
	 ************************************************************************/
	public boolean isProxyEnabled() {
		return proxyEnabled;
	}

	/************************************************************************
	 * Return proxy settings for a given protocol. PROTOCOL_HTTP,
	 * PROTOCOL_HTTPS, PROTOCOL_FTP, PROTOCOL_SHTTP, PROTOCOL_SOCKS,
	 * PROTOCOL_ALL
	 * 
	 * @param protocol
	 * @return ProxySetting
	 ************************************************************************/
	public ProxySetting getProxyProtocol(int protocol) {
		// Returns a new ProxySetting built from the slot rather than the array element; any code
		// other than 1, 2, 4, 8 or 16 falls through to slot 5, so protocol 3 gets the code-31
		// setting.
		switch (protocol) {
		case 1:
			return new ProxySetting(proxyServers[1]);
		case 2:
			return new ProxySetting(proxyServers[0]);
		case 4:
			return new ProxySetting(proxyServers[2]);
		case 8:
			return new ProxySetting(proxyServers[3]);
		case 16:
			return new ProxySetting(proxyServers[4]);
		}
		return new ProxySetting(proxyServers[5]);
	}

	/************************************************************************
	 * Sets the proxy server for a given protocol. If you're doing PROTOCOL_ALL,
	 * all other protocols will be overwritten.
	 * 
	 * @param proxysetting
	 ************************************************************************/
	public void setProxyProtocol(ProxySetting proxysetting) {
		// An unknown code leaves every slot unchanged, yet the setting is still queued in the
		// SetProxySettingsTask at the end.
		switch (proxysetting.getProtocol()) {
		default:
			break;

		case 2:
			proxyServers[0] = new ProxySetting(proxysetting);
			break;

		case 1:
			proxyServers[1] = new ProxySetting(proxysetting);
			break;

		case 4:
			proxyServers[2] = new ProxySetting(proxysetting);
			break;

		case 8:
			proxyServers[3] = new ProxySetting(proxysetting);
			break;

		case 16:
			proxyServers[4] = new ProxySetting(proxysetting);
			break;

		// Code 31 copies the setting into all six slots and then restores each slot's own code,
		// keeping the slot-to-code table intact: afterwards slot 0 again reports 2 and slot 5
		// reports 31.
		case 31:
			for (int i = 0; i < 6; i++) {
				proxyServers[i] = new ProxySetting(proxysetting);
			}

			proxyServers[0].setProtocol(2);
			proxyServers[1].setProtocol(1);
			proxyServers[2].setProtocol(4);
			proxyServers[3].setProtocol(8);
			proxyServers[4].setProtocol(16);
			proxyServers[5].setProtocol(31);
			break;
		}
		controls.schedule(new SetProxySettingsTask(this, proxysetting));
	}

	protected void saveProxyFile() {
	}

	public String getProxyBypasses() {
		ProxyBypassesTask proxysettask = new ProxyBypassesTask(this);
		controls.schedule(proxysettask);
		return (String) proxysettask.getResult();
	}

	public void setProxyBypasses(String bypasses) {
		controls.schedule(new SetProxyBypassesTask(this, bypasses));
	}

	public void autoconfigureProxy(String url) {
		controls.schedule(new AutoProxyTask(this, url));
	}

	public void setJavascriptEnabled(boolean enabled) {
		// The local field is set before the task is queued, and getJavascriptEnabled returns this
		// field rather than asking the native browser.
		this.javaScriptEnabled = enabled;
		controls.schedule(new SetJavascriptEnabledTask(this, enabled));
	}

	public boolean getJavascriptEnabled() {
		return this.javaScriptEnabled;
	}

	/**
	 * Overrides JPanel and ignores the layout; JComponent.setPreferredSize(Dimension) does not
	 * change what this returns, only setPreferredSize(int, int) does.
	 */
	public Dimension getPreferredSize() {
		return preferredSize;
	}

	public void setPreferredSize(int width, int height) {
		preferredSize = new Dimension(width, height);
	}

	public IDocument getDocument() {
		GetDocumentTask task = new GetDocumentTask(this);
		controls.schedule(task);
		// Each call wraps the pointer in a new Document object, so two calls return different
		// wrappers for the same native document; the result is never null.
		int documentPointer = ((Integer) task.getResult()).intValue();
		return new com.melralix.dom.server.Document(documentPointer, controls, this);
	}

	/*
	 * Listener registration commands (manager pattern)
	 */
	public void addBrowserListener(BrowserListener browserlistener) {
		// Listener registration only touches the manager; nothing is queued for the native
		// browser.
		browserManager.addListener(browserlistener);
	}

	public void removeBrowserListener(BrowserListener browserlistener) {
		browserManager.removeListener(browserlistener);
	}

	public void addJavascriptListener(JavascriptListener javascriptlistener) {
		javascriptManager.addListener(javascriptlistener);
	}

	public void removeJavascriptListener(JavascriptListener javascriptlistener) {
		javascriptManager.removeListener(javascriptlistener);
	}

	public void addWindowListener(WindowListener windowlistener) {
		windowManager.addListener(windowlistener);
	}

	public void removeWindowListener(WindowListener windowlistener) {
		windowManager.removeListener(windowlistener);
	}

	public void addNetworkListener(NetworkListener networklistener) {
		networkManager.addListener(networklistener);
	}

	public void removeNetworkListener(NetworkListener networklistener) {
		networkManager.removeListener(networklistener);
	}

	/**
	 * These take the package's own MouseListener and KeyListener types, so they overload rather
	 * than override Component's AWT listener methods, which keep working for AWT listeners.
	 */
	public void addMouseListener(MouseListener mouselistener) {
		mouseManager.addListener(mouselistener);
	}

	public void removeMouseListener(MouseListener mouselistener) {
		mouseManager.removeListener(mouselistener);
	}

	public void addKeyListener(KeyListener keylistener) {
		keyManager.addListener(keylistener);
	}

	public void removeKeyListener(KeyListener keylistener) {
		keyManager.removeListener(keylistener);
	}

	public void addBadCertificateListener(BadCertificateListener badcertificatelistener) {
		badCertManager.addListener(badcertificatelistener);
	}

	public void removeBadCertificateListener(BadCertificateListener badcertificatelistener) {
		badCertManager.removeListener(badcertificatelistener);
	}

	/************************************************************************
	 * Saves a Page to a File. An existing file is deleted first.
	 * 
	 ***********************************************************************/
	public void saveToFile(String fileName) {
		// Outside legacy mode an existing file is deleted before the save task is queued; in
		// legacy mode neither step happens.
		File file = new File(fileName);
		if (!legacyFlag) {
			if (file.exists()) {
				file.delete();
			}
			controls.schedule(new SaveToFileTask(this, fileName));
		}
	}

	/************************************************************************
	 * Performs a Find in the Page matching the given criteria
	 * 
	 * @return boolean
	 ***********************************************************************/
	public boolean findInPage(String text, boolean matchCase, boolean searchBackwards, boolean wrap) {
		FindInPageTask task = new FindInPageTask(this, text, matchCase, searchBackwards, wrap);
		controls.schedule(task);
		// Outside legacy mode only a result of exactly 1 counts as found; legacy mode tests the
		// low bit, so a result of 3 is not found in one mode and found in the other.
		int found = ((Integer) task.getResult()).intValue();
		if (!legacyFlag) {
			if (found == 1) {
				return true;
			}
			found = 0;
		}
		return (found & 1) != 0;
	}

	public void setHTMLEditingMode(boolean editing) {
		// Stored so fireDocumentStop can put a newly loaded page back into editing mode.
		this.inEditMode = editing;
		controls.schedule(new SwitchEditingModeTask(this, editing));
	}

	public void setCookieMode(int nMode) {
		controls.schedule(new SetCookieModeTask(this, nMode));
	}

	public int getCookieMode() {
		CookieModeTask task = new CookieModeTask(this);
		controls.schedule(task);
		return ((Integer) task.getResult()).intValue();
	}

	/************************************************************************
	 * Calls the fire handler for this event.
	 ************************************************************************/
	public short badCertConfirmUnknownIssuerPropogator(BadCertificateEvent badcertificateevent) {

		// When HTTPS dialogs are disabled, action 1 is set before the listeners run, so they see
		// it and may change it; the event's action after propagation is returned. In legacy mode
		// listeners are not called and the result is 1 or 0 from the disable flag.
		int isDisableHTTPSDialogs = this.disableHTTPSDialogs ? 1 : 0;
		if (!legacyFlag) {
			if (isDisableHTTPSDialogs != 0) {
				badcertificateevent.setAction((short) 1);
			}
			badCertManager.propogate(new BadCertificateManager.ConfirmUnknownIssuer(badCertManager), badcertificateevent);
			return badcertificateevent.getAction();
		}
		return (short) isDisableHTTPSDialogs;
	}

	/************************************************************************
	 * Calls the fire handler for this event.
	 ************************************************************************/
	public short badCertConfirmCertExpiredPropogator(BadCertificateEvent badcertificateevent) {

		// Same flow as badCertConfirmUnknownIssuerPropogator, with the ConfirmCertExpired handler.
		int isDisableHTTPSDialogs = this.disableHTTPSDialogs ? 1 : 0;
		if (!legacyFlag) {
			if (isDisableHTTPSDialogs != 0) {
				badcertificateevent.setAction((short) 1);
			}
			badCertManager.propogate(new BadCertificateManager.ConfirmCertExpired(badCertManager), badcertificateevent);
			return badcertificateevent.getAction();
		}
		return (short) isDisableHTTPSDialogs;
	}

	/************************************************************************
	 * Calls the fire handler for this event.
	 ************************************************************************/
	public short badCertConfirmMismatchDomainPropogator(BadCertificateEvent badcertificateevent) {

		// Same flow as badCertConfirmUnknownIssuerPropogator, with the ConfirmMismatchDomain
		// handler.
		int isDisableHTTPSDialogs = this.disableHTTPSDialogs ? 1 : 0;

		if (!legacyFlag) {
			if (isDisableHTTPSDialogs != 0) {
				badcertificateevent.setAction((short) 1);
			}
			badCertManager.propogate(new BadCertificateManager.ConfirmMismatchDomain(badCertManager), badcertificateevent);
			return badcertificateevent.getAction();
		}
		return (short) isDisableHTTPSDialogs;
	}

	/************************************************************************
	 * Calls the fire handler for this event.
	 ************************************************************************/
	public short badCertNotifyCrlNextupdatePropogator(BadCertificateEvent badcertificateevent) {

		// Same flow as badCertConfirmUnknownIssuerPropogator, with the NotifyCrlNextupdate
		// handler.
		int isDisableHTTPSDialogs = this.disableHTTPSDialogs ? 1 : 0;
		if (!legacyFlag) {
			if (isDisableHTTPSDialogs != 0) {
				badcertificateevent.setAction((short) 1);
			}
			badCertManager.propogate(new BadCertificateManager.NotifyCrlNextupdate(badCertManager), badcertificateevent);
			return badcertificateevent.getAction();
		}

		return (short) isDisableHTTPSDialogs;
	}

	/**
	 * Calls the fire handler for this event.
	 */
	public boolean promptOnPromptDialogPropogator(PromptEvent promptevent) {
		// Listeners run first; outside legacy mode, if none of them set the block flag, the
		// built-in promptDialogs handles the event and the flag is read again after it. Legacy
		// mode returns the listeners' flag alone.
		promptManager.propogate(promptManager.new PromptDialog(), promptevent);

		boolean blockPromptDialog = promptevent.getBlockPromptDialog();
		if (!legacyFlag) {
			if (!blockPromptDialog) {
				promptDialogs.onPromptDialog(promptevent);
			}
			blockPromptDialog = promptevent.getBlockPromptDialog();
		}
		return blockPromptDialog;
	}

	public boolean promptSaveToFileDialogPropogator(PromptEvent promptevent) {
		// Uses the same PromptDialog handler but never falls back to the built-in dialogs; the
		// listeners' block flag is returned.
		promptManager.propogate(promptManager.new PromptDialog(), promptevent);
		return promptevent.getBlockPromptDialog();
	}

	/**
	 * Calls the fire handler for this event.
	 */
	boolean fireBlockLoad(BrowserEvent browserevent) {
		// The BlockedUrlInterceptor added by the constructor is among the listeners notified here;
		// the block flag left on the event after propagation is returned.
		browserManager.propogate(new BrowserManager.BlockLoad(browserManager), browserevent);

		return browserevent.getBlockLoad();
	}

	/**
	 * Calls the fire handler for this event.
	 */
	void fireUrlChange(BrowserEvent browserevent) {
		browserManager.propogate(new BrowserManager.URLChange(browserManager), browserevent);
	}

	/**
	 * Calls the fire handler for this event.
	 */
	void fireTitleChange(BrowserEvent browserevent) {
		browserManager.propogate(new BrowserManager.TitleChange(browserManager), browserevent);
	}

	/**
	 * Calls the fire handler for this event.
	 */
	void fireLinkChange(BrowserEvent browserevent) {
		browserManager.propogate(new BrowserManager.LinkChange(browserManager), browserevent);
	}

	/**
	 * Calls the fire handler for this event.
	 */
	void fireBeforeNavigate(BrowserEvent browserevent) {
		browserManager.propogate(new BrowserManager.BeforeNavigate(browserManager), browserevent);
	}

	/**
	 * Calls the fire handler for this event.
	 */
	void fireNavigationCanceled(BrowserEvent browserevent) {
		browserManager.propogate(new BrowserManager.NavigationCanceled(browserManager), browserevent);
	}

	/**
	 * Calls the fire handler for this event.
	 */
	void fireFavicon(BrowserEvent browserevent) {
		browserManager.propogate(new BrowserManager.OnFavicon(browserManager), browserevent);
	}

	/**
	 * Calls the fire handler for this event.
	 */
	void fireStatusChange(JavascriptEvent javascriptevent) {
		// Handler objects are created per event, either by passing the manager to a nested class
		// as here or with the manager.new syntax; both bind the handler to that manager.
		javascriptManager.propogate(new JavascriptManager.StatusChange(javascriptManager), javascriptevent);

	}

	/**
	 * Calls the fire handler for this event.
	 */
	void fireJavascriptMessage(JavascriptEvent javascriptevent) {
		javascriptManager.propogate(new JavascriptManager.OnMessage(javascriptManager), javascriptevent);
	}

	/**
	 * Calls the fire handler for this event.
	 */
	void fireJavascriptDialog(JavascriptEvent javascriptevent) {
		javascriptManager.propogate(new JavascriptManager.JavascriptDialog(javascriptManager), javascriptevent);
	}

	/**
	 * Calls the fire handler for this event.
	 */
	void fireProgressChange(NetworkEvent networkevent) {
		networkManager.propogate(networkManager.new ProgressChange(), networkevent);
	}

	/**
	 * Calls the fire handler for this event.
	 */
	void fireDocumentLoad(NetworkEvent networkevent) {
		// The document cache is cleared before listeners run, so wrappers from the previous page
		// are not found by findDocumentByPointer during or after this load.
		this.documents.clear();
		networkManager.propogate(networkManager.new DocumentLoad(), networkevent);
	}

	/**
	 * Calls the fire handler for this event.
	 */
	void fireDocumentStop(NetworkEvent networkevent) {
		networkManager.propogate(networkManager.new DocumentStop(), networkevent);

		// Outside legacy mode editing is switched back on only when inEditMode is set; in legacy
		// mode SwitchEditingModeTask(true) is queued after every stop.
		if (!legacyFlag) {
			if (!this.inEditMode) {
				return;
			}
		}
		controls.schedule(new SwitchEditingModeTask(this, true));
	}

	/**
	 * Calls the fire handler for this event.
	 */
	void fireNetworkStatus(NetworkEvent networkevent) {
		networkManager.propogate(networkManager.new NetworkStatus(), networkevent);
	}

	/**
	 * Calls the fire handler for this event.
	 */
	void fireNetworkError(NetworkEvent networkevent) {
		networkManager.propogate(networkManager.new NetworkError(), networkevent);
	}

	/**
	 * Calls the fire handler for this event.
	 */
	void fireHttpResponse(NetworkEvent networkevent) {
		networkManager.propogate(networkManager.new NetworkHttpResponse(), networkevent);
	}

	/**
	 * Calls the fire handler for this event.
	 */
	public void domKeyDownPropogator(KeyEvent keyevent) {
		keyManager.propogate(keyManager.new OnKeyDown(), keyevent);
	}

	/**
	 * Calls the fire handler for this event.
	 */
	public void domKeyUpPropogator(KeyEvent keyevent) {
		keyManager.propogate(keyManager.new OnKeyUp(), keyevent);
	}

	/**
	 * Calls the fire handler for this event.
	 */
	public void domKeyPressPropogator(KeyEvent keyevent) {
		keyManager.propogate(keyManager.new OnKeyPress(), keyevent);
	}

	/**
	 * Calls the fire handler for this event.
	 */
	public void domClickPropogator(MouseEvent mouseevent) {
		mouseManager.propogate(mouseManager.new OnClick(), mouseevent);
	}

	/**
	 * Calls the fire handler for this event.
	 */
	public void domDblClickPropogator(MouseEvent mouseevent) {
		mouseManager.propogate(mouseManager.new OnDoubleClick(), mouseevent);
	}

	/**
	 * Calls the fire handler for this event.
	 */
	public void domMouseDownPropogator(MouseEvent mouseevent) {
		mouseManager.propogate(mouseManager.new OnMouseDown(), mouseevent);
	}

	/**
	 * Calls the fire handler for this event.
	 */
	public void domMouseUpPropogator(MouseEvent mouseevent) {
		mouseManager.propogate(mouseManager.new OnMouseUp(), mouseevent);
	}

	/**
	 * Calls the fire handler for this event.
	 */
	public void domMouseMovePropogator(MouseEvent mouseevent) {
		mouseManager.propogate(mouseManager.new OnMouseMove(), mouseevent);
	}

	/**
	 * Calls the fire handler for this event.
	 */
	void fireNewWindow(WindowEvent windowevent) {
		windowManager.propogate(windowManager.new NewWindow(), windowevent);
	}

	/**
	 * Calls the fire handler for this event.
	 */
	void fireWindowResize(WindowEvent windowevent) {
		windowManager.propogate(windowManager.new WindowResize(), windowevent);
	}

	/**
	 * Calls the fire handler for this event.
	 */
	void fireWindowDestroy(WindowEvent windowevent) {
		windowManager.propogate(windowManager.new WindowDestroy(), windowevent);
	}

	/**
	 * Calls the fire handler for this event.
	 */
	void fireCheckBoxChecked(DOMEvent domevent) {
		domManager.propogate(new DOMManager2.CheckBoxChecked(domManager), domevent);
	}

	/**
	 * Calls the fire handler for this event.
	 */
	void fireCheckBoxUnchecked(DOMEvent domevent) {
		domManager.propogate(new DOMManager2.CheckBoxUnchecked(domManager), domevent);
	}

	/**
	 * Calls the fire handler for this event.
	 */
	void fireRadioSelected(DOMEvent domevent) {
		domManager.propogate(new DOMManager2.RadioSelected(domManager), domevent);
	}

	/**
	 * Calls the fire handler for this event.
	 */
	void fireInputTextChanged(DOMEvent domevent) {
		domManager.propogate(new DOMManager2.InputTextChanged(domManager), domevent);
	}

	/**
	 * Calls the fire handler for this event.
	 */
	void fireButtonClicked(DOMEvent domevent) {
		domManager.propogate(new DOMManager2.ButtonClicked(domManager), domevent);
	}

	void fireHttpInterceptHeaders(NetworkEvent networkevent) {
		networkManager.propogate(networkManager.new NetworkHttpInterceptHeaders(), networkevent);
	}

	public void allowPopups(boolean popupsOn) {
		// Only stored here; no native call is made.
		this.popupsOn = popupsOn;
	}

	public boolean getAllowPopups() {
		return popupsOn;
	}

	public void cancelSave() {
	}

	/**
	 * Set the registration data for the Mozilla component.
	 */
	public void setLicense(String s, String s1) {
		// Outside legacy mode a null first argument throws NullPointerException before the native
		// library is called.
		if (!legacyFlag)
			if (s == null)
				throw new NullPointerException();
		NativeMozillaLibrary.setRegistration(s, s1);
	}

	public void addPrintListener(PrintListener printlistener) {
	}

	public void removePrintListener(PrintListener printlistener) {
	}

	public void enableDefaultContextMenu(boolean enabled) {
		mContextMenuStatus = enabled;
	}

	public boolean getDefaultContextMenuStatus() {
		return mContextMenuStatus;
	}

	public int printPreview() {
		// Queues a PrintTask built with only the canvas and returns 0 whatever the task does.
		PrintTask printTask = new PrintTask(this);
		controls.schedule(printTask);
		return 0;
	}

	public IBrowserCanvas printPreviewInNewWindow(boolean fullScreen) {
		// Builds a preview frame for this canvas and returns the canvas held in its preview field.
		PrintPreviewFrame printPreview = new PrintPreviewFrame(this, fullScreen);
		return printPreview.preview;
	}

	public void setPrintPageOrientation(int orientation) {
	}

	public String[] getPrinterNames() {
		return null;
	}

	/**
	 * Sets margin widths of the print job.
	 */
	public void setPrinterMargin(int top, int bottom, int left, int right) {
		// Each margin is a separate int preference, queued in the order top, bottom, left, right;
		// the getPrinterMargin getters read the same decoded names back.
		setPrefProperty(decodeString(""), top);
		setPrefProperty(decodeString(""), bottom);
		setPrefProperty(decodeString(""), left);
		setPrefProperty(decodeString(""), right);
	}

	public void setPrintBackground(boolean print) {
		// Both preferences get the same value and pass through the name filtering in
		// setPrefProperty(String, boolean).
		setPrefProperty(decodeString(""), print);
		setPrefProperty(decodeString(""), print);
	}

	public int getPrinterMarginTop() {
		return getIntPrefProperty(decodeString(""));
	}

	public int getPrinterMarginBottom() {
		return getIntPrefProperty(decodeString(""));
	}

	public int getPrinterMarginLeft() {
		return getIntPrefProperty(decodeString(""));
	}

	public int getPrinterMarginRight() {
		return getIntPrefProperty(decodeString(""));
	}

	public void EventsFireStatus(boolean flag) {
	}

	public byte[] getFullBinaryPOSTData() {
		return null;
	}

	public boolean getHTMLEditingMode() {
		return inEditMode;
	}

	public boolean getPopupParentWindow() {
		// Native call made directly with the tree lock, not through the queue.
		return NativeMozillaLibrary.getPopupParentWindow(getMozPointer(),
				getTreeLock(), SwingUtilities.isEventDispatchThread());
	}

	public boolean getStatusBar() {
		return false;
	}

	public boolean isDebugMessages() {
		return false;
	}

	public boolean isScrollBarsVisible() {
		return showScrollBars;
	}

	public void loadURL(int type, String url, byte postData[], String targetFrameName, String headers) {
		// Outside legacy mode a null postData becomes an empty byte array, so the task is given an
		// array.
		if (!legacyFlag)
			if (postData == null)
				postData = "".getBytes();
		controls.schedule(new LoadUrlWithPostTask(this, type, url, postData, targetFrameName, headers));
	}

	public void openFileWithApp(String file, String application) {
	}

	public void paste() {
		controls.schedule(new PasteTask(this));
	}

	public void print(int forOperation, String printer) {
	}

	public void saveToFile(String url, String fileName, boolean flag) {
		saveToFile(fileName);
	}

	public void setDebugMessages(boolean flag) {
	}

	public void setPopupParentWindow(boolean parentWindow) {
		NativeMozillaLibrary.setPopupParentWindow(getMozPointer(), parentWindow);
	}

	public void setStatusBar(boolean flag) {
	}

	public void showScrollBars(boolean show) {
		showScrollBars = show;
		controls.schedule(new SetShowScrollBars(this, show));
	}

	public void useDefaultProfile(boolean flag) {
	}

	public String getMozillaVersion() {
		return NativeMozillaLibrary.getMozillaVersion(getTreeLock(),
				SwingUtilities.isEventDispatchThread());
	}

	/**
	 * Name checks are case-insensitive. Outside legacy mode two names are ignored and a third is
	 * renamed; the rename happens before the last check, so that check sees the new name. One name
	 * is kept in Java as BrowserFactory.printPdf and never queued; all others become a
	 * SetBooleanPrefTask.
	 */
	public void setPrefProperty(String name, boolean val) {
		if (!legacyFlag)
			if (decodeString("").equalsIgnoreCase(name))
				return;
		if (!legacyFlag)
			if (decodeString("").equalsIgnoreCase(name))
				return;
		if (!legacyFlag)
			if (decodeString("").equalsIgnoreCase(name))
				name = decodeString("");
		if (decodeString("").equalsIgnoreCase(name)) {
			BrowserFactory.printPdf = val;
			return;
		}
		controls.schedule(new SetBooleanPrefTask(this, name, val));
	}

	public void setPrefProperty(String name, int val) {
		controls.schedule(new SetIntPrefTask(this, name, val));
	}

	public void setPrefProperty(String name, String val) {
		// Outside legacy mode one name is stored in BrowserFactory.pdfCommand instead of being
		// queued.
		if (!legacyFlag) {
			if (decodeString("").equalsIgnoreCase(name)) {
				BrowserFactory.pdfCommand = val;
				return;
			}
		}
		controls.schedule(new SetStringPrefTask(this, name, val));
	}

	public String makeImageUrl(BufferedImage image) {
		// The key is the map's current size, and its decimal text is the returned id: on an empty
		// map the first image gets "0" and the next "1". Because removeImage keeps keys, the size
		// keeps growing and ids are not reused.
		Integer key = new Integer(imgmap.size());
		imgmap.put(key, image);
		controls.schedule(new MakeImageUrlTask(this, key, image));
		return key.toString();
	}

	public void executeScript(String script) {
		controls.schedule(new ExecuteScriptTask(this, script));
	}

	public ScrollBarInfo getScrollBarInfo() {
		GetScrollBars getscrollbars = new GetScrollBars(this);
		controls.schedule(getscrollbars);
		return (ScrollBarInfo) getscrollbars.getResult();

	}

	public void scrollToY(int y) {
		controls.schedule(new ScrollToY(this, y));
	}

	public void scrollToX(int x) {
		controls.schedule(new ScrollToX(this, x));
	}

	public void removeImage(String imgUrl) {
		// Parses the id back to an Integer, so a non-numeric id throws NumberFormatException;
		// replace sets the value to null only when the key exists, and keeps the key.
		imgmap.replace(new Integer(imgUrl), null);
	}

	public void httpPOST(String url, String postData) {
		try {
			// Posts with load type 0, an empty target frame name and decoded header text;
			// exceptions, such as NullPointerException for null postData, are discarded.
			this.loadURL(0, url, postData.getBytes(), "",
					decodeString(""));
		} catch (Exception _ex) {
		}
	}

	public void httpPOST(String url, File file, String name) {
		httpPOST(url, file, name, "");
	}

	public void httpPOST(String url, File file, String name, String data) {
		try {
			// Outside legacy mode the body prefix is built as multipart text: an optional part
			// holding data when it is not empty, then a part with the given field name and the
			// file's name, each introduced by the boundary. In legacy mode the prefix is data
			// unchanged.
			String boundary = decodeString("");
			String header = new String();
			String prefix = data;
			if (!legacyFlag) {
				if (prefix.length() != 0) {
					header = header + decodeString("") + boundary;
					header = header + decodeString("");
					header = header + data;
				}
				header = header + decodeString("") + boundary;
				header = header + decodeString("");
				header = header + name;
				header = header + decodeString("") + file.getName() + decodeString("");
				prefix = header + decodeString("");
			}
			byte prefixBytes[] = prefix.getBytes();
			FileInputStream fileStream = new FileInputStream(file);
			BufferedInputStream bufferedinputstream = new BufferedInputStream(
					fileStream);
			// The file's length is taken from available() on the fresh stream and the array is
			// then filled with readFully; the streams are closed outermost wrapper first.
			int fileLength = bufferedinputstream.available();
			DataInputStream datainputstream = new DataInputStream(
					bufferedinputstream);
			byte fileBytes[] = new byte[fileLength];
			datainputstream.readFully(fileBytes);
			datainputstream.close();
			bufferedinputstream.close();
			fileStream.close();
			String trailer = decodeString("");
			// The body is prefix, file bytes, trailer in that order: with a 10-byte prefix, a
			// 100-byte file and an 8-character trailer it is 118 bytes, the file occupying indexes
			// 10 to 109 and the trailer 110 to 117.
			int bodyLength = fileLength + prefixBytes.length + trailer.length();
			byte body[] = new byte[bodyLength];
			for (int i = 0; i < prefixBytes.length; i++) {
				body[i] = prefixBytes[i];
			}

			int from = 0;
			for (int i = prefixBytes.length; i < bodyLength - trailer.length(); i++) {
				body[i] = fileBytes[from];
				from++;
			}

			from = 0;
			byte trailerBytes[] = trailer.getBytes();
			for (int i = fileLength + prefixBytes.length; i < bodyLength; i++) {
				body[i] = trailerBytes[from];
				from++;
			}

			String contentType = new String(decodeString(""));
			// The header text passed to loadURL is decoded text followed by the boundary; any
			// exception, including one from a file that cannot be opened, is discarded.
			this.loadURL(0, url, body, "", contentType + boundary);
		} catch (Exception _ex) {
		}
	}

	public boolean getBoolPrefProperty(String key) {
		BoolPrefTask task = new BoolPrefTask(this, key);
		controls.schedule(task);
		// Outside legacy mode only 1 means true; legacy mode tests the low bit.
		int result = ((Integer) task.getResult()).intValue();
		if (!legacyFlag)
			result = result != 1 ? 0 : 1;
		return (result & 1) != 0;
	}

	public int getIntPrefProperty(String key) {
		IntPrefTask task = new IntPrefTask(this, key);
		controls.schedule(task);
		return ((Integer) task.getResult()).intValue();
	}

	public String getStringPrefProperty(String key) {
		GetStringPrefTask task = new GetStringPrefTask(this, key);
		controls.schedule(task);
		return (String) task.getResult();
	}

	public void disableCache(boolean disableCache) {
		String name = decodeString("");
		// Outside legacy mode the argument is inverted before it is stored, and isCacheDisabled
		// inverts it back: disableCache(true) stores false, which isCacheDisabled then reports as
		// true.
		if (!legacyFlag)
			disableCache = !disableCache;
		setPrefProperty(name, disableCache);
	}

	public boolean isCacheDisabled() {
		boolean cacheDisabled = getBoolPrefProperty(decodeString(""));
		if (!legacyFlag)
			cacheDisabled = !cacheDisabled;
		return cacheDisabled;
	}

	public void addBlockedURL(String regex) {
		// Appended even if already present; removeBlockedURL removes one copy per call.
		blockedURLs.add(regex);
	}

	public void addDOMListener(DOMListener domlistener) {
		domManager.addListener(domlistener);
	}

	public void destroy() {
		// Outside legacy mode a second call returns here, so finalize after an explicit destroy
		// does nothing further.
		if (!legacyFlag)
			if(isDestroyed()) {
				return;
			}
		// Marked destroyed first, then the native widget is killed while mozptr still holds the
		// handle, the canvas is dropped from BrowserFactory, and only then is the pointer zeroed.
		setDestroyed(true);
		int pointer = getMozPointer();
		NativeMozillaLibrary.killGtkWidget(pointer, getTreeLock(),
				SwingUtilities.isEventDispatchThread());
		BrowserFactory.removeBrowser(this);
		mozptr = 0;
		// The Toolkit-wide focus listener added by the constructor is removed and the tooltip is
		// detached from this canvas.
		Toolkit.getDefaultToolkit().removeAWTEventListener(mozAWTEventListener);
		mozAWTEventListener = null;
		toolTip.setComponent(null);
		toolTip = null;
		// Finalization and garbage collection are requested explicitly once the native side is
		// released.
		System.runFinalization();
		System.gc();
	}

	public int getScale() { return 0; }

	public boolean getScaleMode() { return false; }

	public String getSelectedText() {
		ResultTask task = new GetSelectedTextTask(this, this);
		this.controls.schedule(task);
		return (String) task.getResult();

	}

	public void removeBlockedURL(String regex) {
		for (int i = 0; i < blockedURLs.size(); i++) {
			// Compares with regex.equals, so a null regex throws; remove(Object) then deletes the
			// first equal element, which is the one just found.
			if (regex.equals(blockedURLs.elementAt(i))) {
				blockedURLs.remove(blockedURLs.elementAt(i));
				return;
			}
		}
	}

	public void removeDOMListener(DOMListener domlistener) {
		domManager.removeListener(domlistener);
	}

	public void setScale(int scale) {
	}

	public void setScaleMode(boolean flag) {
	}

	public void highlightSelectedText(Color color) {
		boolean legacy = legacyFlag;
		IDocument document = getDocument();
		if (!legacy)
			if(document == null)
				return;
		IRange range = document.getSelectionAsRange();
		// When a selection exists, a new element with a decoded tag name gets a decoded attribute
		// holding the colour and is wrapped around the selected content.
		if (range != null) {
			IElement element = document.createElement(decodeString(""));
			// getRGB puts alpha in the top byte, so an opaque colour gives eight hex digits;
			// outside legacy mode the first two are dropped and the rest uppercased: Color.red
			// gives ffff0000, then FF0000.
			String hexColor = Integer.toHexString(color.getRGB());
			if (!legacy) {
				if(hexColor.length() > 6) {
					hexColor = hexColor.substring(2, hexColor.length());
				}
				hexColor = "" + hexColor.toUpperCase();
			}
			element.setAttribute(decodeString(""), decodeString("") + hexColor, 0L);
			range.surroundContents(element);
		}
	}

	public void disableCache() {
		String s = decodeString("");
		setPrefProperty(s, false);
		String s2 = decodeString("");
		setPrefProperty(s2, false);
	}

	public void enableCache() {
		String s = decodeString("");
		setPrefProperty(s, true);
		String s2 = decodeString("");
		setPrefProperty(s2, true);
	}

	public String executeScriptWithReturn(String script) {
		ExecuteScriptWithRet scriptWithRet = new ExecuteScriptWithRet(this, script);
		controls.schedule(scriptWithRet);
		return (String) scriptWithRet.getResult();
	}

	public void disableClipping(boolean flag) {
	}

	public boolean isDisableClipping() {
		return true;
	}

	public void addDocument(IDocument document) {
		documents.add(document);
	}

	com.melralix.dom.server.Document findDocumentByPointer(int ptr) {
		// Outside legacy mode this is a linear search by native pointer that returns null when
		// nothing matches; in legacy mode the first stored document is returned whatever ptr is.
		for (int i = 0; !legacyFlag ? i < documents.size() : true; i++) {
			com.melralix.dom.server.Document document = (com.melralix.dom.server.Document) documents.elementAt(i);
			if (legacyFlag) return document;
			if (document.getPointer() == ptr) {
				return (com.melralix.dom.server.Document) documents.elementAt(i);
			}
		}
		return null;
	}

	public void setProxyAuthentication(String userName, String password) {
		controls.schedule(new ProxyAuth(this, userName, password));
	}

	public String getCookie(String url) {
		CookieTask cookieTask = new CookieTask(this, url);
		controls.schedule(cookieTask);
		return (String) cookieTask.getResult();
	}

	public void setCookie(String cookieName, String cookieValue) {
		controls.schedule(new SetCookieTask(this, cookieName, cookieValue));
	}

	public void addPromptListener(PromptListener promptlistener) {
		promptManager.addListener(promptlistener);
	}

	public void removePromptListener(PromptListener promptlistener) {
		promptManager.removeListener(promptlistener);
	}

	public String getCookie() {
		// Reads the current URL through one queued task and the cookie through another.
		return getCookie(getURL());
	}

	public void setCookie(String cookieValue) {
		setCookie(getURL(), cookieValue);
	}

	public void insertHTML(String code) {
		controls.schedule(new InsertHtmlTask(this, code));
	}

	public int savePageToBitmapImage(String filename, boolean fullpage) {

		// Captures the page without a new window, writes it as PNG through the native library,
		// then drops the image and requests garbage collection; the return value is 0 in every
		// case.
		BufferedImage bufferedimage = saveToBufferedImage(fullpage, false);
		NativeMozillaLibrary.saveToPNGImage(bufferedimage, filename);
		bufferedimage = null;
		System.gc();
		return 0;
	}

	public BufferedImage saveToBufferedImage(boolean fullpage, boolean newwindow) {
		int ptr = getMozPointer();
		// The capture is a direct native call; afterwards an InvalidateRunnable is posted to the
		// event dispatch thread.
		BufferedImage bufimage = NativeMozillaLibrary.savePageToBufferedImage(ptr,
				fullpage, newwindow, getTreeLock(), SwingUtilities
				.isEventDispatchThread());
		SwingUtilities.invokeLater(new InvalidateRunnable(this));
		return bufimage;
	}

	public void sendKeyPressToElement(int keyMod, int keyCode) {
		SendKeyTask sendkeytask = new SendKeyTask(this, keyMod, keyCode);
		controls.schedule(sendkeytask);
	}

	public void deleteCookies() {
		controls.schedule(new DeleteAllCookiesTask(this, this));
	}

	/**
	 * Both accessors lock this canvas object, so the flag is read and written consistently across
	 * threads.
	 */
	public synchronized boolean isDestroyed() {
		return isDestroyed;
	}

	public synchronized void setDestroyed(boolean setDestroyed) {
		this.isDestroyed = setDestroyed;
	}

	public void registerProtocol(String protocol, ProtocolListener listener) {
		// The listener is stored under its protocol name before the registration task is queued.
		protocolManager.addListener(protocol, listener);
		controls.schedule(new ProtocolTask(this, protocol));
	}

	public void protocolOnStartRequest(int streamId, String contentType) {
		// The ProtocolTask constructor is chosen by the third argument's type: a String for start,
		// an int status for stop, and a byte array for data.
		controls.schedule(new ProtocolTask(this, streamId, contentType));
	}

	public void protocolOnStopRequest(int status, int streamId) {
		controls.schedule(new ProtocolTask(this, streamId, status));
	}

	public void protocolOnDataAvailable(byte data[], int streamId) {
		controls.schedule(new ProtocolTask(this, streamId, data));
	}

	void fireProtocolOpen(ProtocolEvent event) {
		String protocol = "";
		String url = event.getURL();
		// The scheme is the text before the first colon: "abc:123" yields abc; a URL without a
		// colon makes indexOf return -1 and substring throw StringIndexOutOfBoundsException.
		protocol = url.substring(0, url.indexOf(':'));
		protocolManager.onOpen(protocol, event);
	}

	public IElement getElementAtCaretPosition(boolean flag) {
		return null;
	}

	public void decreaseTextZoom() {
		controls.schedule(new TextZoomResetTask(this, this));
	}

	public void increaseTextZoom() {
		controls.schedule(new TextZoomEnlargeTask(this, this));
	}

	public void setMinimumWidth(int width) {
		// Queues a size change with the given width and a height of 1.
		controls.schedule(new SetSizeTask(this, width, 1));
	}

	public void setSize(int width, int height) {
		// The Swing size is applied first, then the same size is queued for the native browser.
		super.setSize(width, height);
		controls.schedule(new SetSizeTask(this, width, height));
	}

	public Component getComponent() {
		return this;
	}

	public void paintToBuffered(Graphics g) {
		Component components[] = getComponents();
		// Outside legacy mode only SwingWindow children are painted into g, in component order.
		for (int i = 0; !legacyFlag ? i < components.length : true; i++) {
			Component component = components[i];
			if (!legacyFlag)
				if (component instanceof SwingWindow)
					((SwingWindow)components[i]).paintToBuffered(g);
			if (legacyFlag)
				((SwingWindow)component).paintToBuffered(g);
		}
	}

	public Node getW3CDocument() {
		// The native pointer is passed as the last element of the argument array, and the returned
		// object is cast to Node.
		return (Node) DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(0), new com.melralix.swing.dom.w3c.internal.ResultHolder(), null, new Integer(0), "", new Integer(mozptr)
		});
	}

	public Rectangle getNodeBounds(Node node) {
		GetNodeBounds boundstask = new GetNodeBounds(this, node);
		controls.schedule(boundstask);
		return (Rectangle) boundstask.getResult();
	}

	public SwingWindow getSwingWindowForNode(Node node) {
		ResultTask task = new GetSwingWindowForNode(this, node);
		controls.schedule(task);
		return (SwingWindow) task.getResult();
	}

	public void dispatchClickEventToPoint(int x, int y) {
		Component components[] = getComponents();
		SwingWindow swingWindow = null;
		// Finds the first SwingWindow child whose bounds contain the point and converts the point
		// into its coordinates: a window at (10, 20) and a click at (15, 30) give (5, 10). Outside
		// legacy mode a point outside every window is ignored.
		for (int i = 0; i < components.length; i++) {
			Component component = components[i];
			if (legacyFlag || component instanceof SwingWindow) {
				SwingWindow window = (SwingWindow) component;
				if (window.getBounds().contains(new Point(x, y))) {
					swingWindow = window;
					x -= window.getX();
					y -= window.getY();
					break;
				}
			}
		}

		if (!legacyFlag)
			if (swingWindow == null)
				return;
		swingWindow.dispatchClickEventToPoint(x, y);
	}

	public SwingWindow getSwingWindowFromPoint(int x, int y) {
		Component components[] = getComponents();
		SwingWindow swingWindow = null;
		for (int i = 0; i < components.length; i++) {
			Component component = components[i];
			if (legacyFlag || component instanceof SwingWindow) {
				SwingWindow window = (SwingWindow) component;
				if (window.getBounds().contains(new Point(x, y))) {
					swingWindow = window;
					x -= window.getX();
					y -= window.getY();
					break;
				}
			}
		}

		// Outside legacy mode the search continues inside the hit window with the translated
		// point, so nested windows can be returned; legacy mode returns the top-level window that
		// was hit.
		if(!legacyFlag) {
			if (swingWindow == null)
				return null;
			return swingWindow.getSwingWindowFromPoint(x, y);
		}

		return swingWindow;
	}

	public void showToolTip(int x, int y, String text) {

		if(!legacyFlag) {
			if (!(isShowing()))
				return;
		}
		// The tip is placed at the canvas's screen position plus (x, y), shifted 22 pixels down: a
		// canvas at (100, 200) with x=5, y=7 gives (105, 229). getLocationOnScreen needs the
		// canvas to be showing, which the check above ensures outside legacy mode.
		Point point = getLocationOnScreen();
		int screenX = (int) point.getX() + x;
		int screenY = (int) point.getY() + y + 22;
		// Any earlier popup is hidden first, since a new Popup is obtained for each tip.
		hideToolTip();
		toolTip.setTipText(text);
		toolTipPopup = PopupFactory.getSharedInstance().getPopup(this, toolTip, screenX, screenY);
		toolTipPopup.show();
	}

	public void hideToolTip() {
		// The popup field is not cleared after hiding, so later calls hide the same popup again.
		Popup popup = toolTipPopup;
		if (!legacyFlag) {
			if (popup == null)
				return;
			popup = toolTipPopup;
		}
		popup.hide();
	}

	public void launchFindInPageDialog() {
		boolean legacy = legacyFlag;
		// A throwaway JFrame serves as owner of the modal dialog and is disposed once
		// setVisible(true) returns, which happens after the dialog closes.
		JFrame owner = new JFrame();
		final JDialog dialog = new JDialog(owner, true);
		dialog.setSize(400, 230);
		Point point = getLocationOnScreen();
		// Centres the 400×230 dialog over the canvas: for a canvas at (0, 0) sized 800×600 it
		// lands at (200, 185).
		dialog.setLocation(
							(int) point.getX()+(getWidth()/2)-(dialog.getWidth()/2),
							(int) point.getY()+(getHeight()/2)-(dialog.getHeight()/2));

		JPanel buttonPanel = new JPanel();
		final JPanel fieldPanel = new JPanel();
		final JButton findButton = new JButton();
		final JButton closeButton = new JButton();
		final JLabel label = new JLabel();
		// The text field and check boxes are stored in fields, so each call replaces those of the
		// previous dialog; the actions below are given this canvas.
		findTextField = new JTextField();
		this.matchCaseCheckBox = new JCheckBox();
		this.wholeWordCheckBox = new JCheckBox();
		this.wrapAroundCheckBox = new JCheckBox();

		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5));
		buttonPanel.setPreferredSize(new Dimension(40, 40));
		findButton.setText(decodeString(""));
		findButton.setMaximumSize(new Dimension(80, 25));
		findButton.setMinimumSize(new Dimension(80, 25));
		findButton.setPreferredSize(new Dimension(80, 25));
		buttonPanel.add(findButton);

		closeButton.setText(decodeString(""));
		closeButton.setMaximumSize(new Dimension(80, 25));
		closeButton.setMinimumSize(new Dimension(80, 25));
		closeButton.setPreferredSize(new Dimension(80, 25));
		buttonPanel.add(closeButton);

		fieldPanel.setLayout(new GridBagLayout());

		findTextField.setMinimumSize(new Dimension(300, 19));
		findTextField.setPreferredSize(new Dimension(300, 19));
		findTextField.addActionListener(new FindFieldAction(this));
		findButton.addActionListener(new FindButtonAction(this));
		closeButton.addActionListener(new CloseDialogAction(this, dialog));
		// The grid puts the label in column 0, row 0, the text field beside it in column 1, and
		// the three check boxes below it in rows 1 to 3, left-aligned.
		GridBagConstraints fieldConstraints = new GridBagConstraints();
		fieldConstraints.gridx = 1;
		fieldConstraints.gridy = 0;

		fieldPanel.add(findTextField, fieldConstraints);

		matchCaseCheckBox.setText(decodeString(""));
		matchCaseCheckBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		matchCaseCheckBox.setMargin(new Insets(0, 0, 0, 0));
		matchCaseCheckBox.setMaximumSize(new Dimension(130, 15));
		matchCaseCheckBox.setMinimumSize(new Dimension(130, 15));
		matchCaseCheckBox.setPreferredSize(new Dimension(130, 15));

		GridBagConstraints matchCaseConstraints = new GridBagConstraints();
		matchCaseConstraints.gridx = 1;
		matchCaseConstraints.gridy = 1;
		matchCaseConstraints.anchor = GridBagConstraints.WEST;
		matchCaseConstraints.insets = new Insets(10, 0, 10, 0);

		fieldPanel.add(matchCaseCheckBox, matchCaseConstraints);

		wholeWordCheckBox.setText(decodeString(""));
		wholeWordCheckBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		wholeWordCheckBox.setMargin(new Insets(0, 0, 0, 0));
		wholeWordCheckBox.setMaximumSize(new Dimension(130, 15));
		wholeWordCheckBox.setMinimumSize(new Dimension(130, 15));
		wholeWordCheckBox.setPreferredSize(new Dimension(130, 15));

		GridBagConstraints wholeWordConstraints = new GridBagConstraints();
		wholeWordConstraints.gridx = 1;
		wholeWordConstraints.gridy = 2;
		wholeWordConstraints.anchor = GridBagConstraints.WEST;
		wholeWordConstraints.insets = new Insets(10, 0, 10, 0);

		fieldPanel.add(wholeWordCheckBox, wholeWordConstraints);

		wrapAroundCheckBox.setText(decodeString(""));
		wrapAroundCheckBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		wrapAroundCheckBox.setMargin(new Insets(0, 0, 0, 0));
		wrapAroundCheckBox.setMaximumSize(new Dimension(130, 15));
		wrapAroundCheckBox.setMinimumSize(new Dimension(130, 15));
		wrapAroundCheckBox.setPreferredSize(new Dimension(130, 15));

		GridBagConstraints wrapAroundConstraints = new GridBagConstraints();
		wrapAroundConstraints.gridx = 1;
		wrapAroundConstraints.gridy = 3;
		wrapAroundConstraints.anchor = GridBagConstraints.WEST;
		wrapAroundConstraints.insets = new Insets(10, 0, 10, 0);

		fieldPanel.add(wrapAroundCheckBox, wrapAroundConstraints);

		label.setText(decodeString(""));
		GridBagConstraints labelConstraints = new GridBagConstraints();
		labelConstraints.gridx = 0;
		labelConstraints.gridy = 0;
		labelConstraints.ipadx = 5;
		labelConstraints.ipady = 5;
		labelConstraints.insets = new Insets(0, 5, 0, 5);

		fieldPanel.add(label, labelConstraints);

		Dialog.stacked(dialog.getContentPane());
		dialog.getContentPane().add(buttonPanel, decodeString(""));
		dialog.getContentPane().add(fieldPanel, decodeString(""));

		dialog.setTitle(decodeString(""));
		dialog.setResizable(false);
		dialog.setVisible(true);
		owner.dispose();
		if (MozillaDOMWRSupports.sharedCount != 0)
			legacyFlag = !legacy;
			
	}

	public void importCertificate(X509Certificate x509certificate, boolean permTrust) {
		ImportCertificate importCertificate = new ImportCertificate(this, x509certificate, permTrust);
		controls.schedule(importCertificate);
	}

	public String[] getCertificateNameList() {
		GetCertificateNameList getCertNameList = new GetCertificateNameList(this);
		controls.schedule(getCertNameList);
		return (String[])getCertNameList.getResult();
	}

	public X509Certificate getCertificateByName(String certName) {
		GetCertificate getCertificate = new GetCertificate(this, certName);
		controls.schedule(getCertificate);
		return (X509Certificate)getCertificate.getResult();
	}

	public X509Certificate[] getCertificates() {
		GetCertificates getCertificates = new GetCertificates(this);
		controls.schedule(getCertificates);
		return (X509Certificate[])getCertificates.getResult();
	}

	public void setCertificateTrust(X509Certificate cert, boolean trust) {
		SetCertificateTrust setCertificateTrust = new SetCertificateTrust(this, cert, trust);
		controls.schedule(setCertificateTrust);
	}

	public boolean getCertificateTrust(X509Certificate cert) {
		GetCertificateTrust getCertificateTrust = new GetCertificateTrust(this, cert);
		controls.schedule(getCertificateTrust);
		// Outside legacy mode only 1 means trusted; legacy mode tests the low bit.
		int flag = ((Integer) getCertificateTrust.getResult()).intValue();
		if(!legacyFlag)
			flag = flag == 1 ? 1 : 0;
		return  (flag & 1) != 0;
	}

	public void deleteCertificate(X509Certificate cert) {
		DeleteCertificate deleteCertificate = new DeleteCertificate(this, cert);
		controls.schedule(deleteCertificate);
	}

	public void setRenderingOptimizations(RenderingOptimization renderingOptimization) {
		// Updates the four public fields from the given options, then passes only the
		// windowless-flash scrolling value to the native library.
		antiAlias = renderingOptimization.isAntiAliasing();
		textAntiAlias = renderingOptimization.getTextAntiAliasing();
		textAntiAliasThreshold = renderingOptimization.getAntiAliasTextAutoThreshold();
		smoothFlashScrolling = renderingOptimization.isSmoothPluginScrolling();
		NativeMozillaLibrary.setRenderingOptimizations(getMozPointer(), renderingOptimization.isWindowlessFlashSmoothScrolling());
	}

	public void setAppletMode(int mode) {
		// Modes 1 and 2 set a decoded preference to true and pass the mode through; any other mode
		// sets it to false and passes 0, so mode 5 reaches NativeAppletLibrary as 0.
		switch (mode) {
		case 1:
		case 2:
			setPrefProperty(decodeString(""), true);
			break;
		default:
			setPrefProperty(decodeString(""), false);
			mode = 0;
			break;
		}
		NativeAppletLibrary.setAppletMode(mode);
	}

	public void disableHTTPSDialog(boolean disable) {
		boolean legacy = legacyFlag;
		// The flag is stored for the bad-certificate propagators; outside legacy mode each of the
		// five preferences gets its negation, so disableHTTPSDialog(true) writes false to all
		// five.
		disableHTTPSDialogs = disable;
		setPrefProperty(decodeString(""), legacy ? disableHTTPSDialogs
				: !disableHTTPSDialogs);
		setPrefProperty(decodeString(""), legacy ? disableHTTPSDialogs
				: !disableHTTPSDialogs);
		setPrefProperty(decodeString(""), legacy ? disableHTTPSDialogs
				: !disableHTTPSDialogs);
		setPrefProperty(decodeString(""), legacy ? disableHTTPSDialogs
				: !disableHTTPSDialogs);
		setPrefProperty(decodeString(""), legacy ? disableHTTPSDialogs
				: !disableHTTPSDialogs);
	}

	public boolean getdisableHTTPSDialog() {
		return disableHTTPSDialogs;
	}

	public IElement elementFromPoint(int x, int y) {
		// x and y are canvas coordinates; Java passes ints by value, so the translation inside
		// getSwingWindowFromPoint does not change them before the native lookup with both
		// pointers.
		SwingWindow swingwindow = getSwingWindowFromPoint(x, y);
		if (swingwindow == null)
			return null;
		int mozptr2 = getMozPointer();
		int swingwindowmozptr = swingwindow.getNativePointer();

		return NativeMozillaLibrary.browserElementFromPoint(mozptr2,swingwindowmozptr, x, y,
				getTreeLock(), SwingUtilities.isEventDispatchThread());
	}

	public void enableImageLoading(boolean enabled) {
		NativeMozillaLibrary.enableLoadImages(getMozPointer(), enabled);
	}

	public void enablePlugins(boolean enabled) {
		// Recorded locally for isPluginsEnabled and applied to the native browser directly, not
		// through the queue.
		pluginsEnabled = enabled;
		NativeMozillaLibrary.enablePlugins(getMozPointer(), enabled);
	}

	public boolean isPluginsEnabled() {
		return pluginsEnabled;
	}

	/** Context types. */
	public static final int CONTEXT_NONE = 0;

	/**
	 * Bit flags combined in the contextFlags passed to showContextMenu, which tests LINK, IMAGE,
	 * DOCUMENT and INPUT.
	 */
	public static final int CONTEXT_LINK = 1;

	public static final int CONTEXT_IMAGE = 2;

	public static final int CONTEXT_DOCUMENT = 4;

	public static final int CONTEXT_TEXT = 8;

	public static final int CONTEXT_INPUT = 16;

	/**
	 * Maps an AppContext to its CallbackQueue; filled by the constructor, and no code in this
	 * class removes entries.
	 */
	static HashMap callbackQueueByContext = new HashMap();

	static Class windowClass;

	static Class frameClass;

	/**
	 * Static, so it switches every canvas at once; most methods read it on each call, and several
	 * keep a local copy at entry.
	 */
	public static boolean legacyFlag;

	/* Decodes an obfuscated string literal with a repeating five-key XOR. */
	private static String decodeString(String s) {
		// Each character is XORed with one of five key values picked by its index modulo 5, so
		// index 7 uses the same key as index 2; the output has the input's length, and applying
		// the same XOR twice gives back the input.
		char key = '}';
		char newKey;
		char []chars = s.toCharArray();
		for(int i=0, l=chars.length; i<l; i++) {
			switch(i%5) {
			case 0:
				newKey = 24;
				break;
			case 1:
				newKey = 118;
				break;
			case 2:
				newKey = 117;
				break;
			case 3:
				newKey = 83;
				break;
			default:
				newKey = key;
				break;
			}
			chars[i] ^= newKey;
		}
		return new String(chars);
	}

	public String getCookieFromHttp(String url) {
		return null;
	}

	public void loadURL(URL url) {
		// Loads the URL's string form; a null URL throws NullPointerException.
		this.loadURL(url.toString());
	}
}
