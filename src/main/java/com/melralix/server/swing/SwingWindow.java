/*
 * Stands in for a native browser widget identified by an integer pointer, as a lightweight Swing
 * panel that forwards AWT mouse, key, wheel and focus input to its browser as scheduled control
 * objects. Windows nest: Create either attaches the panel to a parent window or to the browser
 * canvas, or for kind 2 wraps it in a JWindow popup placed in screen coordinates. A paint runs a
 * StartPaint task, during which draw items collect in drawQueue; they are then replayed, followed
 * by user-queued items and child components. Plugin hosting adds pluginPort on the first
 * getPluginPort call, and from then on moves, resizes and paints keep it clipped to the visible
 * area. A static map of weak references keyed by native port number lets static methods hide,
 * restore or shut down every registered plugin.
 */
package com.melralix.server.swing;

import com.melralix.server.BrowserFactory;
import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.SetPluginSize;
import com.melralix.server.ShutdownPlugin;
import com.melralix.server.StartPaint;
import com.melralix.server.SwingFocusEvent;
import com.melralix.server.SwingKeyEvent;
import com.melralix.server.SwingMouseEvent;
import com.melralix.server.SwingWindowClick;
import com.melralix.server.SwingWindowPluginManage;
import com.melralix.server.SwingWindowResize;
import com.melralix.server.applet.AppletWrapper;
import com.melralix.server.swing.drawtypes.DrawQueueItem;
import com.melralix.swing.RenderingOptimization;
import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;
import com.melralix.swing.event.BrowserEvent;
import com.melralix.swing.event.BrowserListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

public class SwingWindow extends JPanel implements BrowserListener, MouseListener, MouseMotionListener, KeyListener, HierarchyBoundsListener, FocusListener, ComponentListener {

  public static final int NS_OK = 0;
  /**
   * Native widget handle passed into every control object this window schedules; Destroy sets it
   * to zero.
   */
  int widgetPointer;
  /**
   * The container this panel was added to; when it is null, Destroy only zeroes the pointer and
   * returns.
   */
  Container parentContainer;
  MozillaBrowserCanvas browser;
  /**
   * Set only by Create with kind 2; while it is non-null, Show, Move and Resize act on the popup
   * rather than on this panel.
   */
  JWindow popupWindow;
  /**
   * Set only for popups created with a parent window; its screen position then anchors the popup,
   * and such windows are also registered as browser listeners.
   */
  SwingWindow parentWindow;
  /**
   * Last requested geometry in parent-relative coordinates; Move and Resize update it, and
   * ancestorMoved replays it. It is null until a Create call.
   */
  Rectangle  bounds;
  AppletWrapper appletWrapper;
  Component pluginPort;

  Color background;
  /**
   * drawQueue holds items collected during one paint pass and is cleared after it; userPaintQueue
   * keeps its items and redraws them on every full paint until it is cleared.
   */
  Vector drawQueue, userPaintQueue;

  /**
   * Class whose declared field SetFocus looks up; it is cached once and shared by all instances.
   */
  static Class threadClass;
  /**
   * True for windows created under the browser canvas or created as modal; the five-argument
   * Resize forwards a SwingWindowResize to a child only when it is set.
   */
  boolean attached;
  /**
   * Becomes true on the first getPluginPort call and is never reset; it moves paint, getGraphics,
   * Move and Resize onto the plugin handling.
   */
  boolean pluginActive;
  /**
   * Set for windows added straight to the browser canvas without a parent window; paint then only
   * clears to white and paints the children.
   */
  boolean buffered;
  /**
   * Global switch set by hideAllPlugins; while it is true, resizePluginWindow returns early for
   * every window without an applet wrapper.
   */
  static boolean pluginsHidden = false;
  static int instanceCount = 0;
  static Object paintLock = new Object();
  public static boolean debugFlag;

  public SwingFontMetrics currentFontMetrics = null;
  Color textColor = Color.black;
  Rectangle cachedBounds = getBounds();
  Font cachedFont = getFont();

  /**
   * Maps native port numbers to WeakReferences of their windows, so registration alone does not
   * keep a window alive, and a lookup can yield null.
   */
  static HashMap pluginPortMap = new HashMap();
  static SwingWindow lastCreated = null;

  /**
   * super(null) gives a null layout, so child components keep exactly the bounds set on them.
   */
  public SwingWindow(int pointer) {
    super(null);
    // With traversal keys disabled, Tab and Shift-Tab arrive as key events and are passed to the
    // browser instead of moving focus.
    setFocusTraversalKeysEnabled(false);
    widgetPointer = pointer;
    browser = null;
    bounds = null;
    parentContainer = null;
    drawQueue = new Vector();
    userPaintQueue = new Vector();
    setBackground(Color.white);
    background = Color.white;
    painting = false;
    buffered = false;
    setupListeners();
    attached = false;
    // On platform 2, the plugin port class is loaded by a name produced by decryptString. Any
    // failure is swallowed and leaves pluginPort null.
    if (BrowserFactory.getPlatform() == 2) {
      ClassLoader cl = ClassLoader.getSystemClassLoader();
      try {
        pluginPort = (Component) cl.loadClass(decryptString("")).newInstance();
        pluginPort.addMouseListener(this);
      } catch (Exception e){
      }
    }
    else
      pluginPort = new PluginPortPanel(this);
    pluginActive = false;
    appletWrapper = null;
  }

  public int getNativePointer() {
    return widgetPointer;
  }

  public void setIsApplet(AppletWrapper aw) {
    appletWrapper = aw;
  }

  public void SwingWindowDestructor() {}

  public void setupListeners() {
    addMouseListener(this);
    addMouseMotionListener(this);
    addKeyListener(this);
    addMouseWheelListener(new SwingWindowScrollListener());
    addFocusListener(this);
    setFocusable(true);
  }

  /**
   * Attaches as a child of another window and shares its browser. Only a modal window is marked
   * attached.
   */
  public int Create(SwingWindow parentWindow, Rectangle r, boolean isModal) {
    browser = parentWindow.browser;
    bounds = r;
    parentContainer = parentWindow;
    if (isModal) {
      attached = true;
    }
    parentContainer.add(this);
    setBounds(bounds);
    return 0;
  }

  /**
   * Runs SwingWindowPluginManage with true before the peer is released; addNotify runs it with
   * false only after super.addNotify has created the peer.
   */
  public void removeNotify(){
    if (pluginActive) {
      SwingWindowPluginManage wpm = new SwingWindowPluginManage(browser, true, widgetPointer, pluginPort);
      wpm.task(null);
    }
    super.removeNotify();
  }

  public void addNotify(){
    super.addNotify();
    if (pluginActive) {
      SwingWindowPluginManage wpm = new SwingWindowPluginManage(browser, false, widgetPointer, pluginPort);
      wpm.task(null);
    }
  }

  /**
   * For kind 2, no parent container is added to; the popup is owned by the nearest Frame above the
   * browser, and listening for ancestor moves lets Move keep it in place. For other kinds with no
   * parentWindow, the window goes straight onto the canvas as buffered; with one, it is added to
   * parentWindow unbuffered.
   */
  public int Create(MozillaBrowserCanvas parent, Rectangle r, int kind, SwingWindow parentWindow) {
    lastCreated = this;
    browser = parent;
    bounds = r;
    parentContainer = parent;
    attached = true;
    if (kind == 2) {
      if (parentWindow != null) {
        this.parentWindow = parentWindow;
        browser.addBrowserListener(this);
      }
      popupWindow = new JWindow(findFrame(browser));
      parentContainer.addHierarchyBoundsListener(this);
      popupWindow.setSize(bounds.width, bounds.height);
      popupWindow.setLocation(bounds.x, bounds.y);
      popupWindow.getContentPane().setLayout(new BorderLayout());
      popupWindow.getContentPane().add(this);
      return 0;
    }
    if (parentWindow != null) {
      parentContainer = parentWindow;
    }
    else {
      buffered = true;
    }
    parentContainer.add(this);
    setBounds(bounds);
    return 0;
  }

  /**
   * The pointer is zeroed first, so events scheduled after this carry 0. The popup is torn down
   * later on the event thread. The browser listener is removed only when parentWindow is set,
   * matching the registration in Create.
   */
  public int Destroy() {
    widgetPointer = 0;
    if (parentContainer == null) {
      return 0;
    }
    parentContainer.remove(this);
    removeMouseListener(this);
    removeMouseMotionListener(this);
    removeKeyListener(this);
    if (popupWindow != null) {
      popupWindow.removeAll();
      parentContainer.removeHierarchyBoundsListener(this);
      SwingUtilities.invokeLater(new DestroyPopupTask(this));
    }
    if (parentWindow == null) {
      return 0;
    }
    browser.removeBrowserListener(this);
    return 0;
  }

  /**
   * Moves the panel under another window and adopts that window's browser; bounds and listeners
   * are left as they are.
   */
  public void SetParent(SwingWindow parentWindow) {
    browser = parentWindow.browser;
    if (parentContainer != null) {
      parentContainer.remove(this);
    }
    parentContainer = parentWindow;
    parentContainer.add(this);
  }

  /**
   * A popup of zero width or height stays hidden even when show is true, though the panel's own
   * visibility still follows the flag.
   */
  public int Show(boolean show) {
    if (popupWindow != null) {
      if (show == false) {
        popupWindow.setVisible(false);
      }
      else if (popupWindow.getWidth() != 0 && popupWindow.getHeight() != 0) {
        popupWindow.setVisible(true);
      }
    }
    setVisible(show);
    return NS_OK;
  }

  public int SetModal(boolean modal) {
    return NS_OK;
  }

  /**
   * For a popup, the parent-relative position is turned into a screen position. With bounds at
   * (10,20) and the parent container at screen (100,200), the popup goes to (110,210). A showing
   * parentWindow replaces the container as the anchor. If the container is not showing, only
   * bounds is updated.
   */
  public int Move(int x, int y) {
    bounds.x = x;
    bounds.y = y;
    if (popupWindow != null) {
      if (parentContainer.isShowing()) {
        Point location = parentContainer.getLocationOnScreen();
        if (parentWindow != null) {
          if (parentWindow.isShowing()) {
            location = parentWindow.getLocationOnScreen();
          }
          x += location.x;
          y += location.y;
        }
        else {
          x += location.x;
          y += location.y;
        }
        popupWindow.setLocation(x, y);
      }
      if (pluginActive) {
        resizePluginWindow();
      }
      return NS_OK;
    }
    setLocation(x, y);
    if (pluginActive) {
      resizePluginWindow();
    }
    return NS_OK;
  }

  /**
   * Only the size in bounds changes. A popup is resized in place of the panel.
   */
  public int Resize(int w, int h, boolean invalidate) {
    bounds.width = w;
    bounds.height = h;
    if (popupWindow != null) {
      popupWindow.setSize(w, h);
    }
    else
      setSize(w, h);
    if (invalidate) {
      callRepaint();
    }
    if (pluginActive) {
      resizePluginWindow();
    }
      return NS_OK;
  }

  /**
   * bounds is replaced, not mutated. In both branches call is reset to attached, so invalidate
   * controls only the repaint further down.
   */
  public int Resize(int x, int y, int w, int h, boolean invalidate) {
    Component[] c;

    bounds = new Rectangle(x, y, w, h);
    boolean call = invalidate;
    if (popupWindow != null) {
      if (parentContainer.isShowing()) {
        Point location = parentContainer.getLocationOnScreen();
        if (parentWindow != null) {
          if (parentWindow.isShowing())
            location = parentWindow.getLocationOnScreen();
          x = location.x + bounds.x;
          y = location.y + bounds.y;
        }
        else {
          x = location.x + bounds.x;
          y = location.y + bounds.y;
        }
        popupWindow.setLocation(x, y);
        popupWindow.setSize(bounds.width, bounds.height);
      }
      call = attached;
    }
    else {
      setBounds(bounds);
      call = attached;
    }
    // Only the first child SwingWindow that is not a SwingScrollBar gets a SwingWindowResize, and
    // it carries this window's new bounds rather than the child's.
    if (call) {
      c = getComponents();
      if (c != null) {
      for (int i = 0; i < c.length; i++) {
        if (c[i] instanceof SwingWindow && !(c[i] instanceof SwingScrollBar)) {
         SwingWindowResize wr = new SwingWindowResize(browser, ((SwingWindow)c[i]).widgetPointer, bounds);
          browser.scheduleControl(wr);
          break;
        }
      }
      }
    }
    call = invalidate;
    if (call) {
      callRepaint();
    }

    if (pluginActive) {
      resizePluginWindow();
    }
    return NS_OK;
  }

  public int Enable(boolean enable) {
    return NS_OK;
  }

	/**
	 * Briefly switches the current thread's group field, found by reflection, to the callback
	 * queue's thread group while focus is requested, then switches it back. Any exception is
	 * swallowed.
	 */
	public int SetFocus(boolean init) {
		if (browser != null) {
			Thread t = Thread.currentThread();
			ThreadGroup oldGroup = t.getThreadGroup();

			try {
				ThreadGroup callbackGroup = browser.getCallbackQueue().getThreadGroup();
				Field groupField;
				try {
					if (SwingWindow.threadClass == null) {
						try {
							SwingWindow.threadClass = Class.forName(t.getClass().getName());
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					}
					// Field name comes from decryptString; when it is missing, the catch below
					// retries with a second name.
					groupField = SwingWindow.threadClass.getDeclaredField(decryptString(""));
				}
				catch (NoSuchFieldException e) {
					if (SwingWindow.threadClass == null) {
						try {
							SwingWindow.threadClass = Class.forName(decryptString(""));
						}
						catch (ClassNotFoundException e2) {
							throw new NoClassDefFoundError(e2.getMessage());
						}
					}
					groupField = SwingWindow.threadClass.getDeclaredField(decryptString(""));
				}
				// request focus while the current thread belongs to the callback queue's thread group, then restore it
				groupField.setAccessible(true);
				groupField.set(t, callbackGroup);
				if (hasFocus() == false) {
					requestFocus();
				}
				groupField.set(t, oldGroup);
			} catch (Exception e) {
			}
		}
		return NS_OK;
	}

  public int LoseFocus() {
    return NS_OK;
  }

  /**
   * Cursor codes 0 to 11 and 13 each map to their own task, run later on the event thread; every
   * other code, including 12, uses FallbackCursorTask.
   */
  public void SetMozillaCursor(int type) {
    if (type == 0) {
      SwingUtilities.invokeLater(new CursorType0Task(this));
      return;
    }
    if (type == 1) {
      SwingUtilities.invokeLater(new CursorType1Task(this));
      return;
    }
    if (type == 2) {
      SwingUtilities.invokeLater(new CursorType2Task(this));
      return;
    }
    if (type == 3) {
      SwingUtilities.invokeLater(new CursorType3Task(this));
      return;
    }
    if (type == 4) {
      SwingUtilities.invokeLater(new CursorType4Task(this));
      return;
    }
    if (type == 5) {
      SwingUtilities.invokeLater(new CursorType5Task(this));
      return;
    }
    if (type == 6) {
      SwingUtilities.invokeLater(new CursorType6Task(this));
      return;
    }
    if (type == 7) {
      SwingUtilities.invokeLater(new CursorType7Task(this));
      return;
    }
    if (type == 8) {
      SwingUtilities.invokeLater(new CursorType8Task(this));
      return;
    }
    if (type == 9) {
      SwingUtilities.invokeLater(new CursorType9Task(this));
      return;
    }
    if (type == 10) {
      SwingUtilities.invokeLater(new CursorType10Task(this));
      return;
    }
    if (type == 11) {
      SwingUtilities.invokeLater(new CursorType11Task(this));
      return;
    }
    if (type == 13) {
      SwingUtilities.invokeLater(new CursorType13Task(this));
      return;
    }
    SwingUtilities.invokeLater(new FallbackCursorTask(this));
  }

  public int Validate() {
    validate();
    return NS_OK;
  }

  /**
   * The repaint flag is ignored; the only effect is marking the layout invalid.
   */
  public int Invalidate(boolean repaint) {
    invalidate();
    return NS_OK;
  }

  /**
   * When repaint is true, the rectangle is repainted right away; otherwise InvalidateRectTask runs
   * later on the event thread.
   */
  public int Invalidate(Rectangle r, boolean repaint) {
    if (repaint) {
      callRepaint(r);
      return NS_OK;
    }
    SwingUtilities.invokeLater(new InvalidateRectTask(this, r));
    return NS_OK;
  }

  public int Update() {
    return NS_OK;
  }

  public int ScrollWidgets(int x, int y) {
    return NS_OK;
  }

  public void SetEnabled(boolean b) {
    setEnabled(b);
  }

  public int SetTitle(String title) {
    return NS_OK;
  }

  /**
   * If the window is not showing or anything throws, out is left unchanged. With in (5,5,10,10)
   * and the window at screen (100,50), out becomes (105,55,10,10).
   */
  public void WidgetToScreen(Rectangle in, Rectangle out) {
    try {
      if (isShowing() == false) {
        return;
      }
      Point location = getLocationOnScreen();
      out.x = in.x + location.x;
      out.y = in.y + location.y;
      out.width = in.width;
      out.height = in.height;
    }
    catch (Exception e) {}

  }

  public int BeginResizingChildren() {
    return NS_OK;
  }

  public int EndResizingChildren() {
    return NS_OK;
  }

  public int SetPreferredSize(int width, int height) {
    return NS_OK;
  }

  public int EnableDragDrop(boolean enable) {
    return NS_OK;
  }

  public int CaptureMouse(boolean capture) {
    return NS_OK;
  }

  public int GetAttention() {
    return NS_OK;
  }

  protected void DispatchGotFocusEvent() {}

  protected void DispatchLostFocusEvent() {}

  protected void DispatchActivateEvent() {}

  protected void superPaint(Graphics g) {
    super.paint(g);
  }

  /**
   * Rendering hints follow the browser's anti-alias settings; text anti-aliasing is switched off
   * unless TEXT_ANTIALIAS_ALL is selected.
   */
  public void paint(Graphics g) {
    Rectangle r = g.getClipRect();
    if (browser.antiAlias) {
      ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    }
    if (browser.textAntiAlias == RenderingOptimization.TEXT_ANTIALIAS_ALL) {
      ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }
    else {
      ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
    }
    if (buffered) {
      Color color = g.getColor();
      g.setColor(Color.white);
      g.fillRect(r.x, r.y, r.width, r.height);
      g.setColor(color);
      try {
        paintChildren(g);
      }
      catch (Exception ex) {}
      return;
    }
    // Off platform 2 an active plugin owns the area, so only its port is repainted and no native
    // paint runs.
    if (pluginActive) {
      resizePluginWindow();
      if (BrowserFactory.getPlatform() != 2) {
        pluginPort.repaint();
        return;
      }
      drawQueue.clear();
      painting = true;
    }
    else {
      drawQueue.clear();
      painting = true;
    }
    // painting is true while StartPaint runs, so queuePaintItem collects items instead of drawing
    // them. With an active plugin, the collected items are then discarded.
    new StartPaint(browser, r, widgetPointer, this, g, paintLock, getTreeLock()).task(null);
    if (pluginActive)
      drawQueue.clear();
    painting = false;
    Point location = new Point(0, 0);
    DrawQueueItem item;
    for (int i = 0; i < drawQueue.size(); i++) {
      item = (DrawQueueItem)drawQueue.elementAt(i);
      item.draw(g, location);
    }
    drawQueue.clear();
    // User items are drawn after the native items, so they end up on top.
    for (int i = 0; i < userPaintQueue.size(); i++) {
      item = (DrawQueueItem)userPaintQueue.elementAt(i);
      item.draw(g, location);
    }
    try {
      paintChildren(g);
    }
    catch (Exception e) {}
  }

  /**
   * The queue is cleared even when no Graphics is available, which drops the pending items.
   */
  void drawQueuedItems() {
    Graphics g = getGraphics();
    Point location = new Point(0, 0);
    for (int i = 0; g != null && i < drawQueue.size(); i++) {
      DrawQueueItem item = (DrawQueueItem)drawQueue.elementAt(i);
      item.draw(g, location);
    }
    drawQueue.clear();
    if (g != null)
      g.dispose();
  }

  /**
   * The no-argument repaint is a no-op here; repaint(Rectangle), used by callRepaint(Rectangle),
   * still reaches Swing.
   */
  public void repaint() {}

  /**
   * Translates into this window's place in the shared buffer and clips to its size before the
   * native paint. Child windows add their own offsets recursively: a child at (20,30) inside a
   * window at (5,5) paints at (25,35). The translation is undone afterwards.
   */
  public void paintToBuffered(Graphics g) {
    int xOffset = getX();
    int yOffset = getY();
    int width = getWidth();
    int height = getHeight();
    g.translate(xOffset, yOffset);
    g.setClip(0, 0, width, height);
    drawQueue.clear();
    Rectangle r = g.getClipBounds();
    StartPaint.callPaintDirectly(widgetPointer, r.x, r.y, r.width, r.height, g);
    Component[] c = getComponents();
    for (int i = 0; i < c.length; i++) {
      if (c[i] instanceof SwingWindow) {
        ( (SwingWindow) c[i]).paintToBuffered(g);
      }
    }
    g.translate( -xOffset, -yOffset);
    if (MozillaDOMWRSupports.sharedCount != 0)
      debugFlag = !debugFlag;
  }
  /**
   * Outside a paint pass, platforms other than 2 draw the item at once; platform 2 queues it for
   * drawQueuedItems or the next paint.
   */
  public void queuePaintItem(Graphics g, DrawQueueItem item) {
    // while painting, items are collected and drawn after the native paint pass
    if (drawQueue == null || !painting) {
      if (BrowserFactory.getPlatform() != 2) {
        item.draw(g, new Point(0, 0));
        return;
      }
      drawQueue.add(item);
    }
    else {
      drawQueue.add(item);
    }
  }

  public void queueUserPaintItem(DrawQueueItem item) {
    userPaintQueue.add(item);
  }

  public void clearUserPaintQueue(boolean paint) {
    userPaintQueue.clear();
    if (paint)
    repaint();
  }

  public void callRepaint(Rectangle r) {
    repaint(r);
  }

  public void callRepaint() {
    repaint();
  }

  /**
   * The first call adds the port as a child using this window's parent-relative bounds and marks
   * the plugin active; resizePluginWindow then clips it to the visible area. Later calls return
   * the same port.
   */
  public Component getPluginPort() {
    if (!pluginActive) {
      pluginPort.setBounds(getBounds());
      add(pluginPort);
      pluginPort.setVisible(true);
      pluginActive = true;
      resizePluginWindow();
    }
    return pluginPort;
  }

  /**
   * Walks up to the first ancestor that is not lightweight, which is this window itself if it is
   * not lightweight; returns null if none is found.
   */
  public Component getHeavyweightParent() {
    Component p = this;
    while (p != null && p.isLightweight()) {
      p = p.getParent();
    }
    return p;
  }

  /**
   * Descends into the first child window that contains the point, converting the point into that
   * child's coordinates. A point at (50,50) over a child at (40,40) recurses with (10,10). The
   * deepest match is returned.
   */
  public SwingWindow getSwingWindowFromPoint(int x, int y) {
    Component[] c = getComponents();
    SwingWindow sw = null;
    for (int i = 0; i < c.length; i++) {
      if (c[i] instanceof SwingWindow) {
        SwingWindow swc = (SwingWindow) c[i];
        Rectangle r = swc.getBounds();
        Point p = new Point(x, y);
        if (r.contains(p)) {
          sw = swc;
          x -= swc.getX();
          y -= swc.getY();
          break;
        }
      }
    }
    if (sw != null) {
      return sw.getSwingWindowFromPoint(x, y);
    }
    return this;
  }

  /**
   * Uses the same descent; the deepest window runs SwingWindowClick synchronously with its local
   * coordinates.
   */
  public void dispatchClickEventToPoint(int x, int y) {
    Component[] c = getComponents();
    SwingWindow sw = null;
    for (int i = 0; i < c.length; i++) {
      if (c[i] instanceof SwingWindow) {
        SwingWindow swc = (SwingWindow) c[i];
        Rectangle r = swc.getBounds();
        Point p = new Point(x, y);
        if (r.contains(p)) {
          sw = swc;
          x -= swc.getX();
          y -= swc.getY();
          break;
        }
      }
    }
    if (sw != null) {
      sw.dispatchClickEventToPoint(x, y);
    }
    else {
      SwingWindowClick wc = new SwingWindowClick(browser, widgetPointer, x, y);
      wc.task(null);
    }
  }

  public void mouseClicked(MouseEvent e) {
    SwingMouseEvent mouseEvent = new SwingMouseEvent(browser, widgetPointer, MOUSE_CLICKED_EVENT, e);
  }

  /**
   * Each handler wraps the AWT event with its code constant and places it on the browser's control
   * queue.
   */
  public void mouseEntered(MouseEvent e) {
    SwingMouseEvent mouseEvent = new SwingMouseEvent(browser, widgetPointer, MOUSE_ENTERED_EVENT, e);
    browser.scheduleControl(mouseEvent);
  }

  public void mouseExited(MouseEvent e) {
    SwingMouseEvent mouseEvent = new SwingMouseEvent(browser, widgetPointer, MOUSE_EXITED_EVENT, e);
    browser.scheduleControl(mouseEvent);
  }

  public void mousePressed(MouseEvent e) {
    SwingMouseEvent mouseEvent = new SwingMouseEvent(browser, widgetPointer, MOUSE_PRESSED_EVENT, e);
    browser.scheduleControl(mouseEvent);
  }

  public void mouseReleased(MouseEvent e) {
    SwingMouseEvent mouseEvent =  new SwingMouseEvent(browser, widgetPointer, MOUSE_RELEASED_EVENT, e);
    browser.scheduleControl(mouseEvent);
  }

  public void mouseDragged(MouseEvent e) {
    SwingMouseEvent mouseEvent = new SwingMouseEvent(browser, widgetPointer, MOUSE_DRAGGED_EVENT, e);
    browser.scheduleControl(mouseEvent);
  }

  public void mouseMoved(MouseEvent e) {
    SwingMouseEvent mouseEvent = new SwingMouseEvent(browser, widgetPointer, MOUSE_MOVED_EVENT, e);
    browser.scheduleControl(mouseEvent);
  }

  /**
   * Page Up through Down Arrow (codes 33 to 40) produce no AWT keyTyped, so a typed event is also
   * sent for them. With Ctrl or Meta held, C and X copy and cut, and V pastes except on platform
   * 2.
   */
  public void keyPressed(KeyEvent e) {
    SwingKeyEvent keyEvent = new SwingKeyEvent(browser, widgetPointer, KEY_PRESSED_EVENT, e);
    browser.scheduleControl(keyEvent);
    if (e.getKeyCode() >= KeyEvent.VK_PAGE_UP && e.getKeyCode() <= KeyEvent.VK_DOWN) {
      keyEvent = new SwingKeyEvent(browser, widgetPointer, KEY_TYPED_EVENT, e);
      browser.scheduleControl(keyEvent);
    }
    if (e.isMetaDown()
        || e.isControlDown()) {
      if (e.getKeyCode() == KeyEvent.VK_C) {
        browser.copy();
      }
    }

    if (e.isMetaDown()
        || e.isControlDown()) {
      if (e.getKeyCode() == KeyEvent.VK_X) {
        browser.cut();
      }
    }

    if (e.isMetaDown()
        || e.isControlDown()) {

      if (e.getKeyCode() == KeyEvent.VK_V &&
          BrowserFactory.getPlatform() != 2) {
        browser.paste();
      }
    }
  }

  public void keyReleased(KeyEvent e) {
    SwingKeyEvent keyEvent = new SwingKeyEvent(browser, widgetPointer, KEY_RELEASED_EVENT, e);
    browser.scheduleControl(keyEvent);
  }

  public void keyTyped(KeyEvent e) {
    SwingKeyEvent keyEvent = new SwingKeyEvent(browser, widgetPointer, KEY_TYPED_EVENT, e);
    browser.scheduleControl(keyEvent);
  }

  /**
   * Forwards raw wheel and scroll values as a mouse event of the given type.
   */
  public void scrollEvent(int type, int x, int y, int z, boolean shiftDown, int clickCount, int deltaX, int deltaY) {
    SwingMouseEvent mouseEvent = new  SwingMouseEvent(browser, widgetPointer, type, x, y, z, clickCount, deltaX, deltaY);
    browser.scheduleControl(mouseEvent);
  }

  /**
   * Registered only for popups; replaying the stored bounds moves the popup back into line with
   * its moved ancestor.
   */
  public void ancestorMoved(HierarchyEvent e) {
    Move(bounds.x, bounds.y);
  }

  public void ancestorResized(HierarchyEvent e) {

  }

  /**
   * Focus changes reach the browser as a SwingFocusEvent, true for gained and false for lost.
   */
  public void focusGained(FocusEvent e) {
    SwingFocusEvent focusEvent = new SwingFocusEvent(browser, true, widgetPointer);
    browser.scheduleControl(focusEvent);
  }

  public void focusLost(FocusEvent e) {
    SwingFocusEvent focusEvent = new SwingFocusEvent(browser, false, widgetPointer);
    browser.scheduleControl(focusEvent);
  }

  public void onLinkChange(BrowserEvent event) {

  }

  public void onURLChange(BrowserEvent event) {

  }

  public void onTitleChange(BrowserEvent event) {

  }

  public void onFavicon(BrowserEvent event) {

  }

  /**
   * Only windows with a parentWindow act here. Resizing to 0x0 also keeps a later Show(true) from
   * making the popup visible.
   */
  public void onBeforeNavigate(BrowserEvent event) {
    if (parentWindow == null) {
      return;
    }
    Resize(0, 0, true);
  }

  public void onNavigationCancelled(BrowserEvent event) {
  }

  public void onLoadIntercept(BrowserEvent event) {

  }

  public void componentHidden(ComponentEvent e) {
  }

  public void componentShown(ComponentEvent e) {
  }

  public void componentResized(ComponentEvent e) {
  }

  public void componentMoved(ComponentEvent e) {
  }

  /**
   * rclip is the visible part in this window's own coordinates, and rnclip is the full bounds in
   * parent coordinates. A window that is not showing, or one with no visible area, gets its port
   * hidden, except on platform 2, where an empty visible area leaves the port as it is.
   */
  public void resizePluginWindow() {
    if (pluginsHidden && appletWrapper == null)
        return;
    if (!isShowing()) {
      pluginPort.setVisible(false);
      return;
    }
    Rectangle rclip = getVisibleRect();
    Rectangle rnclip = getBounds();
    Rectangle r = rclip;
    if (rclip.isEmpty()) {
      if (BrowserFactory.getPlatform() == 2) {
        return;
      }
      else {
        pluginPort.setVisible(false);
        return;
      }
    }
    else {
      // r is captured before setBounds so it can be compared with the new clip below.
      r = pluginPort.getBounds();
    }

    Rectangle oldRect = r;
    pluginPort.setBounds(rclip);
    if (!pluginPort.isVisible()) {
      pluginPort.setVisible(true);
    }
    // The applet is shifted by the negative of the clip origin, capped at zero, so its top-left
    // stays aligned with the window when clipped. With a clip at x=30 the applet sits at x=-30.
    if (appletWrapper != null) {
      int xOffset = 0 - rclip.x;
      int yOffset = 0 - rclip.y;
      if (xOffset > 0)
        xOffset = 0;
      if (yOffset > 0) {
        yOffset = 0;
      }

      appletWrapper.setLocation(xOffset, yOffset);
      if (oldRect.equals(rclip)) {
        return;
      }
      pluginPort.validate();
      pluginPort.repaint();
      return;
    }

    // A SetPluginSize is scheduled only when the visible rectangle changed, carrying both the
    // clipped and the full bounds.
    if (!oldRect.equals(rclip)) {
      SetPluginSize pluginSize = new SetPluginSize(browser, widgetPointer,
                                                   rclip.x, rclip.y, rclip.width, rclip.height,
                                                   rnclip.x, rnclip.y, rnclip.width, rnclip.height);
      browser.scheduleControl(pluginSize);
    }
  }

    /**
     * Off platform 2 a missing Graphics is replaced by getGraphics, which is the port's graphics
     * while a plugin is active; if none is available, the item is dropped.
     */
    public synchronized void paintItem(DrawQueueItem item, Graphics g) {
    if (BrowserFactory.getPlatform() == 2) {
      queuePaintItem(g, item);
    }
    else {
      if (g == null)
        g = getGraphics();
      if (g == null)
        return;
      queuePaintItem(g, item);
    }
  }

  /**
   * Holding the tree lock keeps the hierarchy from changing during the synchronous paint.
   */
  public void paintImmediately(int x, int y, int w, int h) {
    synchronized (getTreeLock()) {
      super.paintImmediately(x, y, w, h);
    }
  }

  /**
   * With a plugin active, direct drawing goes to the plugin port rather than to this panel.
   */
  public Graphics getGraphics() {
    if (pluginActive)
      return pluginPort.getGraphics();
    return super.getGraphics();
  }

  public Point calculateOffsetFromBrowser() {
    return new Point(0, 0);
  }

  /**
   * Registering the same port number again replaces the earlier window.
   */
  public void addPluginPort(int nport) {
    WeakReference reference = new WeakReference(this);
    pluginPortMap.put(new Integer(nport), reference);
  }

  /**
   * Throws ClassCastException if the port is not an AWT Panel.
   */
  public Panel getPluginPanel() {
    return (Panel)pluginPort;
  }

  public static SwingWindow swingWindowForPluginPort(int nport) {
    WeakReference reference = (WeakReference)pluginPortMap.get(new Integer(nport));
      if (reference == null)
          return null;
    return (SwingWindow)reference.get();
  }

  /**
   * Collects every registered port number; an empty map returns with no task. On the event thread
   * the ShutdownPlugin runs directly; otherwise it is posted to that thread, and getResult is then
   * called on it either way.
   */
  public static void shutdownPlugins() {
    Object[] oPorts = pluginPortMap.keySet().toArray();
    if (oPorts == null || oPorts.length <= 0)
      return;
    int[] ports = new int[oPorts.length];
    for (int i = 0; i < ports.length; i++) {
      ports[i] = ((Integer) oPorts[i]).intValue();
    }
    ShutdownPlugin sPlugin = new ShutdownPlugin(null, ports);
    if (SwingUtilities.isEventDispatchThread()) {
      sPlugin.task(null);
    }
    else {
      SwingUtilities.invokeLater(new ShutdownPluginTask(sPlugin));
    }
    sPlugin.getResult();
  }

  /**
   * Returns the nearest Frame at or above cmp, or null when none exists.
   */
  private static Frame findFrame(Component cmp) {
    for (;;) {
      if (cmp == null || cmp instanceof Frame)
        return (Frame) cmp;
      cmp = cmp.getParent();
    }
  }

  /**
   * XORs each character with one of five constants chosen by index mod 5. Because XOR undoes
   * itself, applying it twice returns the input.
   */
  private static String decryptString(String in) {
    char[] accum = in.toCharArray();
    int len = accum.length;
    for (int i = 0; i < len; i++) {
      int j = i;
      char c = accum[j];
      switch (i % 5) {
        case 0:
          c ^= 29;
          break;
        case 1:
          c ^= 54;
          break;
        case 2:
          c ^= 81;
          break;
        case 3:
          c ^= 69;
          break;
        default:
          c ^= 118;
          break;

      }
      accum[j] = c;
    }
    in = new String(accum);
    return in;
  }

  public MozillaBrowserCanvas getOwningBrowser() {
    return browser;
  }

  /**
   * The flag is set before the loop so any resize that runs afterwards also leaves plugins hidden.
   * Collected windows and windows with applet wrappers are skipped.
   */
  static void hideAllPlugins() {
    pluginsHidden = true;
    Object[] windows = pluginPortMap.values().toArray();
    for (int i = 0; i < windows.length; i++) {
      SwingWindow window = (SwingWindow)((WeakReference)windows[i]).get();
        if (window == null)
            continue;
        if (window.appletWrapper != null) {
          continue;
        }
        window.pluginPort.setVisible(false);
    }
  }

  /**
   * The flag is cleared first; otherwise resizePluginWindow would return early for these windows.
   */
  static void restorePlugins() {
    pluginsHidden = false;
    Object[] windows = pluginPortMap.values().toArray();
    for (int i = 0; i < windows.length; i++) {
      SwingWindow window = (SwingWindow)((WeakReference)windows[i]).get();
        if (window == null)
            continue;
        if (window.appletWrapper == null)
            window.resizePluginWindow();
    }
  }

  /**
   * Mouse and key codes share the values 10, 20 and 30 and are told apart by the event class they
   * are wrapped in.
   */
  public static final int MOUSE_PRESSED_EVENT = 10;
  public static final int MOUSE_RELEASED_EVENT = 20;
  public static final int MOUSE_CLICKED_EVENT = 30;
  public static final int MOUSE_DRAGGED_EVENT = 40;
  public static final int MOUSE_MOVED_EVENT = 50;
  public static final int MOUSE_ENTERED_EVENT = 60;
  public static final int MOUSE_EXITED_EVENT = 70;

  public static final int KEY_PRESSED_EVENT = 10;
  public static final int KEY_RELEASED_EVENT = 20;
  public static final int KEY_TYPED_EVENT = 30;

  /**
   * True only between the queue clear and the end of StartPaint in paint; queuePaintItem reads it
   * to decide between queuing and drawing.
   */
  boolean painting;

  static final Color[] palette = {Color.blue, Color.red, Color.yellow, Color.orange, Color.cyan, Color.green, Color.gray, Color.black, Color.white};

}
