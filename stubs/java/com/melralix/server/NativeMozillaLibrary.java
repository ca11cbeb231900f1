// Stand-in for the native engine: the JNI facade (com.melralix.server.NativeMozillaLibrary).
// Every static method the project calls on the native library; each one hands the call to the
// stand-in class that owns its area (EngineBrowser, EngineView, EngineW3C, EngineDomDoc, EngineNet,
// EngineScript, EngineCerts, EnginePrint, EngineApplet).
package com.melralix.server;

import com.melralix.server.swing.SwingWindow;
import com.melralix.swing.IHistoryPage;
import com.melralix.swing.dom.IElement;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.print.PrinterJob;

/**
 * Passes every static call, with its arguments and result unchanged, to the static method of the
 * same name on one of the Engine classes; this class keeps no state and does no work of its own.
 * In the view group, the scrollbar, zoom, find, selection, clipboard, editing, key, size, scroll
 * and scrollbar-visibility calls go to EngineEdit instead of EngineView. The lock object and edt
 * flag that many queries take are passed on as given, so any locking or thread handoff happens in
 * those classes.
 */
public class NativeMozillaLibrary {

	// ---- browser core: EngineBrowser ----
	public static void loadLibraries() { EngineBrowser.loadLibraries(); }
	public static int spawnSwingMozilla(MozillaBrowserCanvas canvas, boolean offscreen, boolean chrome, Object lock, boolean edt) { return EngineBrowser.spawnSwingMozilla(canvas, offscreen, chrome, lock, edt); }
	public static void killGtkWidget(int ptr, Object lock, boolean edt) { EngineBrowser.killGtkWidget(ptr, lock, edt); }
	public static void killGTK(Object lock, boolean edt) { EngineBrowser.killGTK(lock, edt); }
	public static String getMozillaVersion(Object lock, boolean edt) { return EngineBrowser.getMozillaVersion(lock, edt); }
	public static boolean setRegistration(String name, String key) { return EngineBrowser.setRegistration(name, key); }
	public static void paintOnMozillaThread(RunOnMozillaThread r) { EngineBrowser.paintOnMozillaThread(r); }
	public static void setActivateBrowser(int ptr, boolean activate) { EngineBrowser.setActivateBrowser(ptr, activate); }
	public static void loadURL(int ptr, String url) { EngineBrowser.loadURL(ptr, url); }
	public static void loadURLWithPost(int ptr, int navFlags, String url, byte[] postData, String targetFrame, String headers) { EngineBrowser.loadURLWithPost(ptr, navFlags, url, postData, targetFrame, headers); }
	public static void loadHTML(int ptr, String html, String wrappedPath, String baseUrl) { EngineBrowser.loadHTML(ptr, html, wrappedPath, baseUrl); }
	public static void reload(int ptr, int flags) { EngineBrowser.reload(ptr, flags); }
	public static void stopLoad(int ptr) { EngineBrowser.stopLoad(ptr); }
	public static void goBack(int ptr) { EngineBrowser.goBack(ptr); }
	public static void goForward(int ptr) { EngineBrowser.goForward(ptr); }
	public static boolean canGoBack(int ptr, Object lock, boolean edt) { return EngineBrowser.canGoBack(ptr, lock, edt); }
	public static boolean canGoForward(int ptr, Object lock, boolean edt) { return EngineBrowser.canGoForward(ptr, lock, edt); }
	public static String getURL(int ptr, Object lock, boolean edt) { return EngineBrowser.getURL(ptr, lock, edt); }
	public static String getTitle(int ptr, Object lock, boolean edt) { return EngineBrowser.getTitle(ptr, lock, edt); }
	public static int getDocument(int ptr, Object lock, boolean edt) { return EngineBrowser.getDocument(ptr, lock, edt); }
	public static boolean getPopupParentWindow(int ptr, Object lock, boolean edt) { return EngineBrowser.getPopupParentWindow(ptr, lock, edt); }
	public static void setPopupParentWindow(int ptr, boolean on) { EngineBrowser.setPopupParentWindow(ptr, on); }
	public static void enableLoadImages(int ptr, boolean enable) { EngineBrowser.enableLoadImages(ptr, enable); }
	public static void enablePlugins(int ptr, boolean enable) { EngineBrowser.enablePlugins(ptr, enable); }
	public static int getHistory(int ptr, Object lock, boolean edt) { return EngineBrowser.getHistory(ptr, lock, edt); }
	public static void releaseHistory(int hptr) { EngineBrowser.releaseHistory(hptr); }
	public static void historyClearEntries(int hptr, int entries) { EngineBrowser.historyClearEntries(hptr, entries); }
	public static int historyGetCount(int hptr, Object lock, boolean edt) { return EngineBrowser.historyGetCount(hptr, lock, edt); }
	public static int historyGetIndex(int hptr, Object lock, boolean edt) { return EngineBrowser.historyGetIndex(hptr, lock, edt); }
	public static int historyGetMaxLength(int hptr, Object lock, boolean edt) { return EngineBrowser.historyGetMaxLength(hptr, lock, edt); }
	public static void historySetMaxLength(int hptr, int max) { EngineBrowser.historySetMaxLength(hptr, max); }
	public static IHistoryPage historyGetPageAtIndex(int hptr, int index, boolean relative, Object lock, boolean edt) { return EngineBrowser.historyGetPageAtIndex(hptr, index, relative, lock, edt); }
	public static void registerProtocol(int ptr, String scheme) { EngineBrowser.registerProtocol(ptr, scheme); }
	public static void protocolOnStart(int ptr, int streamId, String contentType) { EngineBrowser.protocolOnStart(ptr, streamId, contentType); }
	public static void protocolOnData(int ptr, int streamId, byte[] data) { EngineBrowser.protocolOnData(ptr, streamId, data); }
	public static void protocolOnStop(int ptr, int streamId, int status) { EngineBrowser.protocolOnStop(ptr, streamId, status); }

	// ---- view, input, editing, widgets: EngineView ----
	public static void startSwingWindowPaintNow(int widgetPtr, int x, int y, int w, int h, Graphics g) { EngineView.startSwingWindowPaintNow(widgetPtr, x, y, w, h, g); }
	public static int createOSXPluginPort() { return EngineView.createOSXPluginPort(); }
	public static void setRenderingOptimizations(int ptr, boolean windowlessFlashSmoothScrolling) { EngineView.setRenderingOptimizations(ptr, windowlessFlashSmoothScrolling); }
	public static IElement browserElementFromPoint(int ptr, int widgetPtr, int x, int y, Object lock, boolean edt) { return EngineView.browserElementFromPoint(ptr, widgetPtr, x, y, lock, edt); }
	public static Rectangle getNodeBounds(int ptr, int nodePtr, Object lock, boolean edt) { return EngineView.getNodeBounds(ptr, nodePtr, lock, edt); }
	public static SwingWindow getSwingWindowForNode(int ptr, int nodePtr, Object lock, boolean edt) { return EngineView.getSwingWindowForNode(ptr, nodePtr, lock, edt); }
	public static int getScrollBarTotalHeight(int ptr, Object lock, boolean edt) { return EngineEdit.getScrollBarTotalHeight(ptr, lock, edt); }
	public static int getScrollBarCurrentHeight(int ptr, Object lock, boolean edt) { return EngineEdit.getScrollBarCurrentHeight(ptr, lock, edt); }
	public static int getScrollBarYPos(int ptr, Object lock, boolean edt) { return EngineEdit.getScrollBarYPos(ptr, lock, edt); }
	public static int getScrollBarTotalWidth(int ptr, Object lock, boolean edt) { return EngineEdit.getScrollBarTotalWidth(ptr, lock, edt); }
	public static int getScrollBarCurrentWidth(int ptr, Object lock, boolean edt) { return EngineEdit.getScrollBarCurrentWidth(ptr, lock, edt); }
	public static int getScrollBarXPos(int ptr, Object lock, boolean edt) { return EngineEdit.getScrollBarXPos(ptr, lock, edt); }
	public static void textZoom(int ptr, int direction) { EngineEdit.textZoom(ptr, direction); }
	public static int findInPage(int ptr, String text, boolean matchCase, boolean backwards, boolean wrap, Object lock, boolean edt) { return EngineEdit.findInPage(ptr, text, matchCase, backwards, wrap, lock, edt); }
	public static String getSelectedText(int ptr, Object lock, boolean edt) { return EngineEdit.getSelectedText(ptr, lock, edt); }
	public static void cut(int ptr) { EngineEdit.cut(ptr); }
	public static void copy(int ptr) { EngineEdit.copy(ptr); }
	public static void paste(int ptr) { EngineEdit.paste(ptr); }
	public static void selectAll(int ptr) { EngineEdit.selectAll(ptr); }
	public static void insertHTML(int ptr, String html) { EngineEdit.insertHTML(ptr, html); }
	public static void switchEditingMode(int ptr, boolean on) { EngineEdit.switchEditingMode(ptr, on); }
	public static void sendKeyToFocused(int ptr, int modifiers, int keyCode) { EngineEdit.sendKeyToFocused(ptr, modifiers, keyCode); }
	public static void setSize(int ptr, int width, int height) { EngineEdit.setSize(ptr, width, height); }
	public static void scrollToX(int ptr, int x) { EngineEdit.scrollToX(ptr, x); }
	public static void scrollToY(int ptr, int y) { EngineEdit.scrollToY(ptr, y); }
	public static void showScrollBars(int ptr, boolean show) { EngineEdit.showScrollBars(ptr, show); }
	public static String[] swingTransferableGetFlavours(int id) { return EngineView.swingTransferableGetFlavours(id); }
	public static boolean swingTransferableIsFlavourSupported(int id, String humanPresentableName) { return EngineView.swingTransferableIsFlavourSupported(id, humanPresentableName); }
	public static void swingWindowMouseEvent(int widgetPtr, int type, int x, int y, int modifiersEx, int clickCount, int button) { EngineView.swingWindowMouseEvent(widgetPtr, type, x, y, modifiersEx, clickCount, button); }
	public static void swingWindowScrollEvent(int widgetPtr, int type, int x, int y, int z, int clickCount, int deltaX, int deltaY) { EngineView.swingWindowScrollEvent(widgetPtr, type, x, y, z, clickCount, deltaX, deltaY); }
	public static void swingWindowKeyEvent(int widgetPtr, int type, int keyCode, int keyChar, int modifiersEx) { EngineView.swingWindowKeyEvent(widgetPtr, type, keyCode, keyChar, modifiersEx); }
	public static void swingWindowFocusEvent(int widgetPtr, boolean gained) { EngineView.swingWindowFocusEvent(widgetPtr, gained); }
	public static void swingWindowResize(int widgetPtr, int x, int y, int w, int h) { EngineView.swingWindowResize(widgetPtr, x, y, w, h); }
	public static void setPluginSize(int widgetPtr, int clipX, int clipY, int clipW, int clipH, int x, int y, int w, int h) { EngineView.setPluginSize(widgetPtr, clipX, clipY, clipW, clipH, x, y, w, h); }
	public static void swingWindowClick(int widgetPtr, int x, int y) { EngineView.swingWindowClick(widgetPtr, x, y); }
	public static void swingWindowPluginManage(int widgetPtr, boolean detach, java.awt.Component pluginPort) { EngineView.swingWindowPluginManage(widgetPtr, detach, pluginPort); }
	public static int shutdownPlugins(int[] ports) { return EngineView.shutdownPlugins(ports); }
	public static Object swingTransferableGetData(int id, String humanPresentableName, Object lock, boolean edt) { return EngineView.swingTransferableGetData(id, humanPresentableName, lock, edt); }

	// ---- W3C DOM: EngineW3C ----
	public static int performDOMOperation(int opcode, int pointer, Object[] args, Object lock, boolean edt) { return EngineW3C.performDOMOperation(opcode, pointer, args, lock, edt); }

	// ---- IE-style DOM (GetDomDoc): EngineDomDoc ----
	public static Object domDocOperation(int ptr, int pointer, int op, Object[] args, Object lock, boolean edt) { return EngineDomDoc.domDocOperation(ptr, pointer, op, args, lock, edt); }

	// ---- preferences, JavaScript switch, cookies, proxy: EngineNet ----
	public static void setPrefProperty(String name, boolean value) { EngineNet.setPrefProperty(name, value); }
	public static void setPrefProperty(String name, int value) { EngineNet.setPrefProperty(name, value); }
	public static void setPrefProperty(String name, String value) { EngineNet.setPrefProperty(name, value); }
	public static int getBoolPref(String name, Object lock, boolean edt) { return EngineNet.getBoolPref(name, lock, edt); }
	public static int getIntPref(String name, Object lock, boolean edt) { return EngineNet.getIntPref(name, lock, edt); }
	public static String getStringPref(String name, Object lock, boolean edt) { return EngineNet.getStringPref(name, lock, edt); }
	public static void setJavascriptEnabled(boolean enabled) { EngineNet.setJavascriptEnabled(enabled); }
	public static void setCookieMode(int mode) { EngineNet.setCookieMode(mode); }
	public static int getCookieMode(Object lock, boolean edt) { return EngineNet.getCookieMode(lock, edt); }
	public static String getCookie(String url, Object lock, boolean edt) { return EngineNet.getCookie(url, lock, edt); }
	public static void setCookie(String url, String value) { EngineNet.setCookie(url, value); }
	public static void deleteAllCookies() { EngineNet.deleteAllCookies(); }
	public static void setProxySettings(String server, int port, int protocol) { EngineNet.setProxySettings(server, port, protocol); }
	public static String getProxyBypasses(Object lock, boolean edt) { return EngineNet.getProxyBypasses(lock, edt); }
	public static void setProxyBypasses(String bypasses) { EngineNet.setProxyBypasses(bypasses); }
	public static void setProxyAuth(int ptr, String user, String password) { EngineNet.setProxyAuth(ptr, user, password); }
	public static void useProxy(int mode) { EngineNet.useProxy(mode); }
	public static void autoconfigureProxy(String url) { EngineNet.autoconfigureProxy(url); }

	// ---- scripts: EngineScript ----
	public static void executeScript(int ptr, String script) { EngineScript.executeScript(ptr, script); }
	public static String executeScriptWithResult(int ptr, String script, Object lock, boolean edt) { return EngineScript.executeScriptWithResult(ptr, script, lock, edt); }

	// ---- certificate store: EngineCerts ----
	public static void importCertificate(byte[] der, int length, boolean trusted, String nickname) { EngineCerts.importCertificate(der, length, trusted, nickname); }
	public static void deleteCertificate(byte[] der, int length) { EngineCerts.deleteCertificate(der, length); }
	public static byte[] getCertificateByName(String nickname, Object lock, boolean edt) { return EngineCerts.getCertificateByName(nickname, lock, edt); }
	public static String[] getCertificateNameList(Object lock, boolean edt) { return EngineCerts.getCertificateNameList(lock, edt); }
	public static Object[] getCertificates(Object lock, boolean edt) { return EngineCerts.getCertificates(lock, edt); }
	public static boolean getCertificateTrust(byte[] der, int length, Object lock, boolean edt) { return EngineCerts.getCertificateTrust(der, length, lock, edt); }
	public static void setCertificateTrust(byte[] der, int length, boolean trusted) { EngineCerts.setCertificateTrust(der, length, trusted); }

	// ---- printing, saving, page images: EnginePrint ----
	public static void print(int ptr, int options) { EnginePrint.print(ptr, options); }
	public static void printWithPrinterJob(int ptr, int options, PrinterJob job) { EnginePrint.printWithPrinterJob(ptr, options, job); }
	public static void printPreview(int ptr) { EnginePrint.printPreview(ptr); }
	public static void saveToFile(int ptr, String dataDir, String file, boolean withImages) { EnginePrint.saveToFile(ptr, dataDir, file, withImages); }
	public static void makeImageUrl(int ptr, int key, BufferedImage img) { EnginePrint.makeImageUrl(ptr, key, img); }
	public static BufferedImage savePageToBufferedImage(int ptr, boolean fullPage, boolean newWindow, Object lock, boolean edt) { return EnginePrint.savePageToBufferedImage(ptr, fullPage, newWindow, lock, edt); }
	public static void saveToPNGImage(BufferedImage img, String filename) { EnginePrint.saveToPNGImage(img, filename); }

	// ---- applets: EngineApplet ----
	public static void doAppletShowDocument(int windowId, String url, String frameName) { EngineApplet.doAppletShowDocument(windowId, url, frameName); }
	public static String appletGetCookie(String url) { return EngineApplet.appletGetCookie(url); }
	public static netscape.javascript.JSObject appletGetWindow(int nativePtr, Object lock) { return EngineApplet.appletGetWindow(nativePtr, lock); }
	public static Object appletGetMember(int nativePtr, int handle, String name, Object lock) { return EngineApplet.appletGetMember(nativePtr, handle, name, lock); }
	public static Object appletGetSlot(int nativePtr, int handle, int index, Object lock) { return EngineApplet.appletGetSlot(nativePtr, handle, index, lock); }
	public static void appletSetMember(int nativePtr, int handle, String name, Object value) { EngineApplet.appletSetMember(nativePtr, handle, name, value); }
	public static void appletSetSlot(int nativePtr, int handle, int index, Object value) { EngineApplet.appletSetSlot(nativePtr, handle, index, value); }
	public static Object appletCall(int nativePtr, int handle, String method, Object[] args, Object lock) { return EngineApplet.appletCall(nativePtr, handle, method, args, lock); }
	public static Object appletEval(int nativePtr, int handle, String script, Object lock) { return EngineApplet.appletEval(nativePtr, handle, script, lock); }
	public static String appletToString(int nativePtr, int handle, Object lock) { return EngineApplet.appletToString(nativePtr, handle, lock); }
	public static void appletFinalize(int nativePtr, int handle) { EngineApplet.appletFinalize(nativePtr, handle); }
}
