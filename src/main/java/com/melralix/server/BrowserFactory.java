package com.melralix.server;

import com.melralix.swing.IBrowserCanvas;

import java.io.File;
import java.io.InputStream;
import java.security.cert.X509Certificate;
import java.util.Vector;

import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

/**
 * Creates and keeps the browsers. Owns the control queue and starts the engine
 * before the first browser.
 */
public class BrowserFactory {

	public static ControlQueue controls;

	/** Set through the canvas's intercepted prefs; read by OpenPDFThread. */
	public static boolean printPdf;

	public static String pdfCommand;

	/** Folder of the core components, under the user's home folder. */
	public static String coreComponentsLocation = ".melralix";

	static Vector browsers = new Vector();

	static boolean started = false;

	private static final Object startLock = new Object();

	/**
	 * Creates a browser canvas, starting the engine first if needed.
	 */
	public static MozillaBrowserCanvas createBrowser() {
		synchronized (startLock) {
			if (!started) {
				controls = new ControlQueue("MozillaControlQueue");
				controls.schedule(new LoadLibraries());
				Runtime.getRuntime().addShutdownHook(new ShutdownThread());
				new GarbageCollectThread().start();
				started = true;
			}
		}
		MozillaBrowserCanvas canvas = new MozillaBrowserCanvas(controls, true, false);
		browsers.add(canvas);
		return canvas;
	}

	public static MozillaBrowserCanvas getFirstBrowser() {
		synchronized (browsers) {
			return browsers.isEmpty() ? null : (MozillaBrowserCanvas) browsers.firstElement();
		}
	}

	public static void removeBrowser(MozillaBrowserCanvas canvas) {
		browsers.remove(canvas);
	}

	public static void destroyBrowser(IBrowserCanvas browser) {
		browser.destroy();
	}

	/**
	 * 0 = Windows, 1 = Linux, 2 = Mac OS X, 3 = Solaris, 4 = other Unix
	 * (1, 3 and 4 run on GTK).
	 */
	public static int getPlatform() {
		String os = System.getProperty("os.name", "").toLowerCase();
		if (os.startsWith("windows"))
			return 0;
		if (os.startsWith("linux"))
			return 1;
		if (os.startsWith("mac"))
			return 2;
		if (os.startsWith("sunos") || os.startsWith("solaris"))
			return 3;
		return 4;
	}

	public static String getUserHomeDir() {
		return System.getProperty("user.home");
	}

	public static String getAppletCacheDir() {
		File dir = new File(getUserHomeDir() + File.separator + coreComponentsLocation + File.separator + "appletcache");
		dir.mkdirs();
		return dir.getPath();
	}

	/** The pom's version, written into the resource "version" by the build (resource filtering). */
	public static String getMelralixVersion() {
		try (InputStream in = BrowserFactory.class.getResourceAsStream("version")) {
			return new String(in.readAllBytes(), "UTF-8").trim();
		} catch (Exception e) {
			return "";
		}
	}

	/** The name a certificate is stored under: its subject's common name, else the whole subject. */
	public static String getCertificateNickname(X509Certificate certificate) throws Exception {
		String subject = certificate.getSubjectX500Principal().getName();
		LdapName name = new LdapName(subject);
		for (int i = name.size() - 1; i >= 0; i--) {
			Rdn rdn = name.getRdn(i);
			if ("CN".equalsIgnoreCase(rdn.getType()))
				return String.valueOf(rdn.getValue());
		}
		return subject;
	}
}
