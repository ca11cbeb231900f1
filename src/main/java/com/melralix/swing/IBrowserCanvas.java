/*
 * Declares what a browser component offers to a Swing application: navigation, editing, search,
 * printing, saving, scripting, listeners, cookies, proxy and settings. The embedding code adds the
 * Component from getComponent to a window and then drives the page only through these calls, while
 * events come back through the paired add and remove listener methods. Several results are further
 * interfaces, so history is reached through IHistory, the page through IDocument and IElement, and
 * a print preview window through another IBrowserCanvas. Many settings come as a setter and getter
 * pair by name, and destroy pairs with isDestroyed for the end of the component's life.
 */
package com.melralix.swing;

import com.melralix.swing.dom.IDocument;
import com.melralix.swing.dom.IElement;
import com.melralix.swing.event.BadCertificateListener;
import com.melralix.swing.event.BrowserListener;
import com.melralix.swing.event.JavascriptListener;
import com.melralix.swing.event.KeyListener;
import com.melralix.swing.event.MouseListener;
import com.melralix.swing.event.NetworkListener;
import com.melralix.swing.event.PromptListener;
import com.melralix.swing.event.WindowListener;

import java.awt.Color;
import java.awt.Component;
import java.awt.image.BufferedImage;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

/**
 * A browser component, as returned by BrowserFactory.spawnMozilla().
 */
public interface IBrowserCanvas {

	/* the Swing component to add to a window */
	Component getComponent();

	/* navigation and loading */
	void loadURL(String url);

	void loadURL(URL url);

	/**
	 * The fullest load form: on top of the address that the one-argument forms take alone, it adds
	 * a request type code, a raw byte body, a target frame name and a header string.
	 */
	void loadURL(int type, String url, byte[] postData, String targetFrame, String headers);

	/**
	 * The three loadHTML forms accept the same markup as a String, an InputStream or a byte array,
	 * each with a base URL string.
	 */
	void loadHTML(String html, String baseURL);

	void loadHTML(InputStream html, String baseURL);

	void loadHTML(byte[] html, String baseURL);

	/**
	 * httpPOST sends a string body; the File overloads add a file under a name, and the
	 * four-argument form also adds a data string.
	 */
	void httpPOST(String url, String postData);

	void httpPOST(String url, File file, String name);

	void httpPOST(String url, File file, String name, String data);

	void stopLoad();

	/**
	 * canGoBack and canGoForward are the queries that go with goBack and goForward.
	 */
	boolean canGoBack();

	boolean canGoForward();

	void goBack();

	void goForward();

	void reload(int reloadType);

	String getURL();

	String getTitle();

	IDocument getDocument();

	/**
	 * The IHistory result gives the entry count, the current index and single entries as
	 * IHistoryPage.
	 */
	IHistory getHistory();

	/* editing and clipboard */
	void selectAll();

	void cut();

	void copy();

	void paste();

	String getSelectedText();

	void insertHTML(String html);

	/**
	 * setHTMLEditingMode switches editing on or off, and getHTMLEditingMode reads that flag back.
	 */
	void setHTMLEditingMode(boolean on);

	boolean getHTMLEditingMode();

	void highlightSelectedText(Color color);

	/**
	 * The modifier value and the key code are passed as two separate ints.
	 */
	void sendKeyPressToElement(int keyMod, int keyCode);

	/* find */
	boolean findInPage(String text, boolean matchCase, boolean searchBackwards, boolean wrap);

	/**
	 * findInPage searches in code with flags for case, direction and wrap and returns a boolean,
	 * while this method hands the search to the user in a dialog.
	 */
	void launchFindInPageDialog();

	/* printing */
	void print(int forOperation, PrinterJob printJob);

	/**
	 * The print overloads differ in how the printer is given: a PrinterJob, a printer name as
	 * listed by getPrinterNames, or neither.
	 */
	void print(int forOperation);

	void print(int forOperation, String printer);

	int printPreview();

	/**
	 * The result is a second IBrowserCanvas, so the preview window accepts every call of this
	 * interface.
	 */
	IBrowserCanvas printPreviewInNewWindow(boolean fullScreen);

	void setPrintPageOrientation(int orientation);

	String[] getPrinterNames();

	/**
	 * All four margins are set in one call and read back one side at a time by the getters below.
	 */
	void setPrinterMargin(int top, int bottom, int left, int right);

	int getPrinterMarginTop();

	int getPrinterMarginBottom();

	int getPrinterMarginLeft();

	int getPrinterMarginRight();

	void setPrintBackground(boolean print);

	/* saving and images */
	void saveToFile(String fileName);

	void saveToFile(String url, String fileName, boolean flag);

	void cancelSave();

	/**
	 * This writes the image to a named file and returns an int, while saveToBufferedImage returns
	 * the image itself.
	 */
	int savePageToBitmapImage(String fileName, boolean fullPage);

	BufferedImage saveToBufferedImage(boolean fullPage, boolean newWindow);

	/**
	 * makeImageUrl turns a BufferedImage into a URL string, and that same string is what
	 * removeImage takes to drop it again.
	 */
	String makeImageUrl(BufferedImage image);

	void removeImage(String imageUrl);

	/* scripts and elements */
	void executeScript(String script);

	/**
	 * Unlike executeScript, this form returns the script's result as a String.
	 */
	String executeScriptWithReturn(String script);

	IElement elementFromPoint(int x, int y);

	IElement getElementAtCaretPosition(boolean flag);

	/* listeners */
	void addBrowserListener(BrowserListener listener);

	/**
	 * Each listener type has an add and a remove method taking the same listener type, so removal
	 * needs the instance that was added.
	 */
	void removeBrowserListener(BrowserListener listener);

	void addJavascriptListener(JavascriptListener listener);

	void removeJavascriptListener(JavascriptListener listener);

	void addWindowListener(WindowListener listener);

	void removeWindowListener(WindowListener listener);

	void addNetworkListener(NetworkListener listener);

	void removeNetworkListener(NetworkListener listener);

	void addMouseListener(MouseListener listener);

	void removeMouseListener(MouseListener listener);

	void addKeyListener(KeyListener listener);

	void removeKeyListener(KeyListener listener);

	void addBadCertificateListener(BadCertificateListener listener);

	void removeBadCertificateListener(BadCertificateListener listener);

	void addPromptListener(PromptListener listener);

	void removePromptListener(PromptListener listener);

	/* cookies */
	void enableCookies();

	void disableCookies();

	boolean isCookiesEnabled();

	void setCookieMode(int mode);

	int getCookieMode();

	String getCookie(String url);

	String getCookie();

	void setCookie(String url, String cookie);

	void setCookie(String cookie);

	void deleteCookies();

	String getCookieFromHttp(String url);

	/* proxy */
	void enableProxy();

	void disableProxy();

	boolean isProxyEnabled();

	/**
	 * getProxyProtocol takes a protocol code and returns a ProxySetting; setProxyProtocol takes
	 * one back, and its own protocol field names the code it is for.
	 */
	ProxySetting getProxyProtocol(int protocol);

	void setProxyProtocol(ProxySetting setting);

	String getProxyBypasses();

	void setProxyBypasses(String bypasses);

	void autoconfigureProxy(String url);

	void setProxyAuthentication(String userName, String password);

	/* settings */
	void setJavascriptEnabled(boolean enabled);

	boolean getJavascriptEnabled();

	void disableCache(boolean disable);

	/**
	 * Cache control has both a boolean form and a separate enable and disable pair, with
	 * isCacheDisabled reading the state.
	 */
	void disableCache();

	void enableCache();

	boolean isCacheDisabled();

	void enableImageLoading(boolean enabled);

	void enablePlugins(boolean enabled);

	boolean isPluginsEnabled();

	void showScrollBars(boolean show);

	boolean isScrollBarsVisible();

	void allowPopups(boolean allow);

	boolean getAllowPopups();

	void setPopupParentWindow(boolean flag);

	boolean getPopupParentWindow();

	void enableDefaultContextMenu(boolean enabled);

	boolean getDefaultContextMenuStatus();

	/* view */
	ScrollBarInfo getScrollBarInfo();

	void scrollToX(int x);

	void scrollToY(int y);

	void increaseTextZoom();

	void decreaseTextZoom();

	void setMinimumWidth(int width);

	/**
	 * Width and height are passed as two ints rather than as a Dimension.
	 */
	void setPreferredSize(int width, int height);

	/* blocked URLs */
	void addBlockedURL(String url);

	/**
	 * removeBlockedURL takes the same string that was given to addBlockedURL.
	 */
	void removeBlockedURL(String url);

	/* life cycle and licence */
	void setLicense(String name, String key);

	/**
	 * destroy pairs with isDestroyed, so holders of the component can check its state before
	 * making further calls.
	 */
	void destroy();

	boolean isDestroyed();

	boolean isPopup();

	/* information */
	String getVersion();

	String getMelraLixVersion();

	String getCompanyName();

	String getProductName();

	String getBrowserType();

	void showAboutBox();

	/* kept for compatibility */
	void EventsFireStatus(boolean flag);

	byte[] getFullBinaryPOSTData();

	boolean getStatusBar();

	void setStatusBar(boolean flag);

	boolean isDebugMessages();

	void setDebugMessages(boolean flag);

	void openFileWithApp(String file, String application);

	void useDefaultProfile(boolean flag);

	int getScale();

	void setScale(int scale);

	boolean getScaleMode();

	void setScaleMode(boolean flag);

	void disableClipping(boolean flag);

	boolean isDisableClipping();
}
