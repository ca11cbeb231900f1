package com.melralix.server.applet;

import com.melralix.server.DoAppletShowDocument;
import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.swing.SwingWindow;
import com.melralix.swing.applet.CustomStreamHandlerFactory;
import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Toolkit;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import sun.awt.AppContext;

/**
 * This class merges together Peer, Stub, and AppletContext.
 */
public class AppletWrapper extends Panel implements AppletStub, AppletContext {
	
	/**
	 * nativePtr
	 * used by the native code to associate this object with some native object
	 */
	int nativePtr;
	
	/**
	 * active
	 * active state of this applet
	 */
	boolean active;
	
	/**
	 * ready
	 */
	boolean ready = false;
	
	/**
	 * jvmTagInfo
	 */
	JVMTagInfo jvmTagInfo;
	
	/**
	 * pluginTagInfo
	 */
	PluginTagInfo pluginTagInfo;
	
	/**
	 * panel
	 * cleared when the applet is stopped
	 */
	Panel panel = null;
	
	/**
	 * appletContext
	 */
	WRAppletContext appletContext = null;
	
	/**
	 * activeContexts
	 */
	static HashSet activeContexts = new HashSet();
	
	/**
	 * contextWrappers
	 */
	static HashMap contextWrappers = new HashMap();
	
	/**
	 * streamHandlerFactory
	 * receives the cookies for the codeBase host
	 */
	static CustomStreamHandlerFactory streamHandlerFactory = null;
	
	/**
	 * handlerFactoryClass
	 */
	static Class handlerFactoryClass;
	
	/**
	 * The default handler factory class; a factory class set later must extend it.
	 */
	static Class baseHandlerFactoryClass;
	
	/**
	 * The resolved codeBase of the applet.
	 */
	URL codeBase;
	
	/**
	 * swingWindow
	 */
	SwingWindow swingWindow = null;
	
	/**
	 * browserCanvas
	 */
	MozillaBrowserCanvas browserCanvas = null;
	
	/**
	 * applet
	 * the applet used for this wrapper
	 */
	Applet applet = null;
	
	/**
	 * appletLoader
	 */
	WrapperClassLoader appletLoader = null;
	
	/**
	 * classLoader
	 */
	ClassLoader classLoader = null;
	
	/**
	 * method
	 */
	Method method = null;
	
	/**
	 * windowSet
	 */
	boolean windowSet;
	
	/**
	 * notifyState
	 * reset to 0 on removeNotify
	 */
	int notifyState = 0;
	
	/**
	 * lastStatus
	 */
	int lastStatus = -1;
	
	/**
	 * pending
	 */
	boolean pending = false;
	
	/**
	 * timestamp
	 */
	long timestamp = 0;
	
	/**
	 * initialized
	 * set to true once the applet has been initialized
	 */
	boolean initialized = false;
	
	/**
	 * appContext
	 */
	AppContext appContext;
	
	/**
	 * applets
	 */
	public static Vector applets;
	
	/**
	 * messageQueue
	 * used to pass messages to the instance thread
	 */
	AppletMessageQueue messageQueue;
	
	/**
	 * lock
	 */
	Object lock = new Object();
	
	/**
	 * threadCount
	 * used to give each instance thread group its own name
	 */
	static int threadCount;
	
	/**
	 * Control flag; when nonzero most methods take different paths.
	 * Incremented by the constructor when MozillaDOMWRSupports.sharedCount
	 * is nonzero.
	 */
	public static int mode;
	
	/**
	 * Initializes the static variables.
	 */
	static {
		try { AppletWrapper.baseHandlerFactoryClass = Class.forName(AppletWrapper.decodeString("")); } catch(ClassNotFoundException cnfe) { }
		AppletWrapper.handlerFactoryClass = AppletWrapper.baseHandlerFactoryClass;
		AppletWrapper.applets = new Vector();
		AppletWrapper.threadCount = 0;
	}
	
	/**
	 * Used to check if the specified AppContext is associated with an applet.
	 */
	public static boolean isAppletContext(AppContext context) {
		return AppletWrapper.activeContexts.contains(context);
	}
	
	/**
	 * Required for some JavaScript operations.
	 */
	public int getNativePtr() {
		return this.nativePtr;
	}
	
	/**
	 * Static method for retrieving the AppletWrapper for a particular AppContext.
	 */
	public static AppletWrapper getAppletWrapperForContext(AppContext context) {
		return (AppletWrapper)AppletWrapper.contextWrappers.get(context);
	}
	
	/**
	 * Sets the URLStreamHandlerFactory class (an URLStreamHandlerFactory derivative).
	 */
	public static void setURLStreamHandlerFactory(Class c) {
		if(AppletWrapper.mode == 0) {
			if(AppletWrapper.baseHandlerFactoryClass == null) {
				try { AppletWrapper.baseHandlerFactoryClass = Class.forName(AppletWrapper.decodeString("")); } catch(ClassNotFoundException cnfe) { throw new NoClassDefFoundError(cnfe.getMessage()); }
			}
			if(!AppletWrapper.baseHandlerFactoryClass.isAssignableFrom(c)) {
				return;
			}
		}
		AppletWrapper.handlerFactoryClass = c;
		AppletWrapper.installStreamHandlerFactory();
	}
	
	/**
	 * Installs the URLStreamHandlerFactory into the system.
	 */
	static void installStreamHandlerFactory() {
		CustomStreamHandlerFactory factory = AppletWrapper.streamHandlerFactory;
		if(AppletWrapper.mode == 0) {
			if(factory != null) {
				return;
			}
			try {
				factory = (CustomStreamHandlerFactory)AppletWrapper.handlerFactoryClass.newInstance();
			} catch(Exception e) {
				factory = new CustomStreamHandlerFactory();
			}
		}
		AppletWrapper.streamHandlerFactory = factory;
		if(AppletWrapper.mode == 0 && AppletWrapper.streamHandlerFactory == null) {
			return;
		}
		try {
			URL.setURLStreamHandlerFactory(AppletWrapper.streamHandlerFactory);
			return;
		} catch(Error e) {
			return;
		}
	}
	
	/**
	 * Returns the AppletMessageQueue thread.
	 */
	public Thread getAppletThread() {
		return this.messageQueue;
	}
	
	/**
	 * Creates an AppletWrapper.
	 */
	public AppletWrapper(int nativePtr) {
		super();
		if(AppletWrapper.mode == 0) {
			if(AppletWrapper.streamHandlerFactory == null) {
				AppletWrapper.installStreamHandlerFactory();
			}
			this.nativePtr = nativePtr;
			this.active = false;
			this.windowSet = false;
		}
		if(MozillaDOMWRSupports.sharedCount != 0) {
			AppletWrapper.mode++;
		}
	}
	
	/**
	 * Resolves the codeBase and starts the instance thread for the applet.
	 */
	void launchApplet(JVMTagInfo jvmTagInfo, PluginTagInfo pluginTagInfo) {
		try {
			this.codeBase = new URL(pluginTagInfo.GetDocumentBase());
			this.codeBase = new URL(this.codeBase, "");
			String codeBase = jvmTagInfo.getCodeBase();
			if(AppletWrapper.mode == 0) {
				if(codeBase == null) {
					codeBase = pluginTagInfo.getCodeBaseParameter();
				}
				if(codeBase != null) {
					// Resolve the codeBase.
					if(codeBase.indexOf("") != -1) {
						this.codeBase = new URL(this.codeBase, codeBase);
					} else if(codeBase.startsWith("")) {
						this.codeBase = new URL(this.codeBase.getProtocol(), this.codeBase.getHost(), this.codeBase.getPort(), codeBase);
					} else {
						// Resolve the codeBase relative to the document path.
						String strFile = this.codeBase.getPath();
						if(strFile.endsWith("") && codeBase.startsWith("")) {
							strFile = strFile.substring(0, strFile.length() - 1);
						}
						this.codeBase = new URL(this.codeBase.getProtocol(), this.codeBase.getHost(), this.codeBase.getPort(), strFile + codeBase);
					}
				}
				codeBase = this.codeBase.toString();
			}
			int nextCount = codeBase.endsWith("") ? 1 : 0;
			if(AppletWrapper.mode == 0) {
				if(nextCount == 0) {
					codeBase = codeBase + "";
					this.codeBase = new URL(codeBase);
				}
				nextCount = AppletWrapper.threadCount + 1;
			}
			AppletWrapper.threadCount = nextCount;
			Thread thread = new AppletThread(this, new ThreadGroup(AppletWrapper.decodeString("") + AppletWrapper.threadCount), AppletWrapper.decodeString(""));
			try {
				synchronized(this.lock) {
					thread.start();
					this.lock.wait();
				}
			} catch(InterruptedException ie) { }
		} catch(MalformedURLException mue) { }
	}
	
	/**
	 * Assigns the parameters for the applet and registers its archives.
	 */
	public void setPeer(JVMTagInfo jvmTagInfo, PluginTagInfo pluginTagInfo, MozillaBrowserCanvas browserCanvas, String cookie) {
		this.jvmTagInfo = jvmTagInfo;
		this.pluginTagInfo = pluginTagInfo;
		this.browserCanvas = browserCanvas;
		try {
			AppletWrapper.streamHandlerFactory.setCookieForDomain(this.codeBase.getHost(), cookie);
			String archives = jvmTagInfo.getArchive();
			if(archives != null) {
				int strLen = archives.length();
				int startPos = 0;
				for(int i = 0;;i++) {
					if(AppletWrapper.mode == 0) {
						if(i >= strLen) {
							break;
						}
					}
					if(AppletWrapper.mode != 0 || archives.charAt(i) == ',') {
						// Split it up and add to the ResourceLoader.
						String jarFile = archives.substring(startPos, i);
						if(AppletWrapper.mode == 0) {
							if(jarFile.length() > 0) {
								this.appletLoader.addJarFile(jarFile);
							}
							startPos = i + 1;
						}
					}
				}
				String jarFile = archives.substring(startPos, strLen);
				if(jarFile.length() > 0) {
					this.appletLoader.addJarFile(jarFile);
				}
			}
		} catch(Exception e) { }
	}
	
	/**
	 * Receive immediate notification that we have been associated with the
	 * AWT system.
	 */
	public void addNotify() {
		super.addNotify();
	}
	
	/**
	 * Received immediate notification of removal from the AWT system.
	 */
	public void removeNotify() {
		this.notifyState = 0;
		super.removeNotify();
	}
	
	/**
	 * Called by native code.
	 */
	public void setWindow(int x1, int y1, int width, int height, int x2, int y2, int visRegWidth, int visRegHeight, long windowHandle) {
		if(this.applet != null) {
			if(AppletWrapper.mode == 0) {
				if(windowHandle == 0) {
					return;
				}
				if(this.windowSet) {
					return;
				}
			} else if(windowHandle != 0) {
				return;
			}
			SwingUtilities.invokeLater(new AppletWindowSetup(this, width, height, windowHandle));
			this.windowSet = true;
		}
	}
	
	/**
	 * resolveCode
	 * helper method to resolve the code for an applet without using
	 * regular expressions.
	 */
	String resolveCode() {
		String code = this.jvmTagInfo.getCode();
		if(AppletWrapper.mode == 0) {
			if(code == null) {
				String param = pluginTagInfo.GetParameter(AppletWrapper.decodeString(""));
				if(param != null) {
					if(param.startsWith(AppletWrapper.decodeString(""))) {
						// Strip the 5-character prefix from the parameter value.
						code = param.substring(5);
					}
				}
			}
		}
		int idx = -1; // the suffix to cut is a hidden string, empty here: the code is kept whole
		if(idx != -1) {
			code = code.substring(0, idx);
		}
		return code;
	}
	
	/**
	 * Called by the AppletMessageQueue instance.
	 */
	public void createApplet() {
		if(AppletWrapper.mode == 0) {
			if(this.applet != null) {
				return;
			}
			if(this.appletLoader == null) {
				return;
			}
		}
		String strClass = resolveCode();
		try {
			Class classAppletLoaded = this.appletLoader.loadClass(strClass);
			Object objAppletLoaded = classAppletLoaded.newInstance();
			if(AppletWrapper.mode == 0 && (objAppletLoaded instanceof JApplet || objAppletLoaded instanceof Applet)) {
				this.applet = (Applet)objAppletLoaded;
			}
		} catch (Exception e) { }
	}
	
	/**
	 * Called by the AppletMessageQueue instance.
	 */
	public void initApplet() {
		if(AppletWrapper.mode == 0) {
			if(this.applet == null) {
				return;
			}
			if(this.initialized) {
				return;
			}
			this.applet.setStub(this);
			this.applet.init();
		}
		this.initialized = true;
	}
	
	/**
	 * Called by the AppletMessageQueue instance.
	 */
	public void start() {
		if(AppletWrapper.mode == 0) {
			if(this.applet == null) {
				createApplet();
				return;
			}
		}
		this.applet.start();
		this.active = true;
	}
	
	/**
	 * Called by the AppletMessageQueue instance.
	 */
	public void stop() {
		synchronized(getTreeLock()) {
			try {
				this.applet.stop();
				this.panel.removeAll();
			} catch(Throwable e) { }
			this.active = false;
			// Wake up threads waiting on the tree lock.
			getTreeLock().notifyAll();
		}
	}
	
	/**
	 * Called by the AppletMessageQueue instance.
	 */
	public void destroy() {
		if(AppletWrapper.mode == 0) {
			if(this.applet != null) {
				this.applet.destroy();
			}
		} else {
			this.applet.destroy();
		}
		AppletWrapper.activeContexts.remove(this.appContext);
		AppletWrapper.contextWrappers.remove(this.appContext);
	}
	
	/**
	 * Called by the AppletMessageQueue instance.
	 */
	public void appletResize(int width, int height) {
		// Nothing to do here.
	}
	
	/**
	 * Returns the applet's AppletContext.
	 */
	public AppletContext getAppletContext() {
		if(AppletWrapper.mode == 0) {
			if(this.appletContext == null) {
				try {
					// Try to load up my context class.
					Class appletContextClass = Class.forName(AppletWrapper.decodeString(""));
					if(appletContextClass != null) {
						Constructor[] c = appletContextClass.getConstructors();
						if(c.length > 0) {
							if(c[0] != null) {
								this.appletContext = (WRAppletContext)c[0].newInstance(new Object[]{ this });
							}
						}
					}
				} catch(Throwable t) { }
				// Still not set, so use a generic
				if(this.appletContext == null) {
					this.appletContext = new WRAppletContext(this);
				}
			}
		}
		return this.appletContext;
	}
	
	/**
	 * Returns the applet's codeBase.
	 */
	public URL getCodeBase() {
		return this.codeBase;
	}
	
	/**
	 * Returns the applet's documentBase, or null if it is not known.
	 */
	public URL getDocumentBase() {
		URL url = null;
		try {
			if(this.pluginTagInfo != null) {
				// Create a new URL for the documentBase attribute.
				url = new URL(this.pluginTagInfo.GetDocumentBase());
			}
		} catch(MalformedURLException mue) { }
		return url;
	}
	
	/**
	 * Returns the specified parameter from the applet, or null.
	 */
	public String getParameter(String name) {
		String value = null;
		if(AppletWrapper.mode == 0) {
			if(this.pluginTagInfo == null) {
				return value;
			}
		}
		value = this.pluginTagInfo.GetParameter(name);
		return value;
	}
	
	/**
	 * Returns a boolean of whether the applet is active or not.
	 */
	public boolean isActive() {
		return this.active;
	}
	
	/**
	 * Returns null always.
	 */
	public Applet getApplet(String name) {
		return null;
	}
	
	/**
	 * Returns null always.
	 */
	public Enumeration getApplets() {
		return null;
	}
	
	/**
	 * Returns an audio clip for the given URL.
	 */
	public AudioClip getAudioClip(URL url) {
		return Applet.newAudioClip(url);
	}
	
	/**
	 * Returns an image for the given URL from the default toolkit.
	 */
	public Image getImage(URL url) {
		return Toolkit.getDefaultToolkit().getImage(url);
	}
	
	/**
	 * Returns null always.
	 */
	public InputStream getStream(String key) {
		return null;
	}
	
	/**
	 * Returns null always.
	 */
	public Iterator getStreamKeys() {
		return null;
	}
	
	/**
	 * Does nothing.
	 */
	public void setStream(String key, InputStream stream) throws IOException {
		return;
	}
	
	/**
	 * Tells that browser window to open a particular URL for a particular target.
	 */
	public void showDocument(URL url, String target) {
		StringBuffer strValidTarget = new StringBuffer();
		int strLen = target.length();
		for(int i = 0;;i++) {
			if(AppletWrapper.mode == 0 || i > 0) {
				if(i >= strLen) {
					break;
				}
			}
			char currentChar = target.charAt(i);
			if(AppletWrapper.mode == 0) {
				if(Character.isLetterOrDigit(currentChar) || currentChar == '_') {
					strValidTarget.append(currentChar);
				} else {
					strValidTarget.append('_');
				}
			}
			if(AppletWrapper.mode != 0) {
				strValidTarget.append('_');
			}
		}
		if(this.browserCanvas != null) {
			DoAppletShowDocument dsd = new DoAppletShowDocument(this.browserCanvas, this.nativePtr, url.toString(), strValidTarget.toString());
			this.browserCanvas.scheduleForceLater(dsd);
		}
	}
	
	/**
	 * Called to tell the browser window to open a particular URL with the
	 * default target.
	 */
	public void showDocument(URL url) {
		showDocument(url, AppletWrapper.decodeString(""));
	}
	
	/**
	 * Does nothing.
	 */
	public void showStatus(String message) {
	}
	
	/**
	 * Used to decode the strings for this class file to static strings.
	 */
	private static String decodeString(String s) {
		char[] result = s.toCharArray();
		int len = result.length;
		for(int i = 0;i < len;i++) {
			int value = 0;
			switch(i % 5) {
				case 1:
					value = 0x26;
					break;
				case 2:
					value = 0x24;
					break;
				case 4:
					value = 0x08;
					break;
				case 0:
					value = 0x2a;
					break;
				case 3:
					value = 0x6b;
					break;
			}
			result[i] = (char)(result[i] ^ value);
		}
		return new String(result);
	}
}
