/*
 * Tests the browser canvas's certificate store and how https loads react to self-signed, expired
 * and wrong-name server certificates. makeKeys builds one PKCS12 store of EC key pairs once for
 * the class through keytool, and each test gets a fresh browser. serve starts an HttpsServer on
 * loopback that presents one alias's certificate and records it so close can stop it. Answers,
 * registered as a BadCertificateListener, answers each question with a settable action and logs
 * it, so tests can assert which questions arrived, in what order and for which URL.
 */
package com.melralix.server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import com.melralix.swing.event.BadCertificateEvent;
import com.melralix.swing.event.BadCertificateListener;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/** Issue 12: the certificate store and https loads with bad server certificates. */
@Timeout(value = 120, unit = TimeUnit.SECONDS)
public class CertificatesTest {

	/**
	 * Temporary directory holding keys.p12 and keytool's log; dropKeys removes it after all tests.
	 */
	static File dir;
	static KeyStore keys;
	/**
	 * Must match the "changeit" store and key passwords that key hands to keytool, or loading the
	 * store and its keys fails.
	 */
	static final char[] PASS = "changeit".toCharArray();

	MozillaBrowserCanvas browser;
	/**
	 * Every server serve started in this test; JUnit makes a new instance per test, so teardown
	 * only stops this test's servers.
	 */
	final List<HttpsServer> servers = new ArrayList<>();

	/** Key pairs with self-signed certificates, made with the JDK's keytool. */
	@BeforeAll
	static void makeKeys() throws Exception {
		dir = Files.createTempDirectory("certs").toFile();
		File ks = new File(dir, "keys.p12");
		// store.test is only imported and listed by name, never served, so its SAN need not name
		// loopback.
		key(ks, "store", "CN=store.test", "dns:store.test", "-validity", "30");
		key(ks, "session", "CN=session.test", "ip:127.0.0.1", "-validity", "30");
		key(ks, "perm", "CN=perm.test", "ip:127.0.0.1", "-validity", "30");
		key(ks, "quiet", "CN=quiet.test", "ip:127.0.0.1", "-validity", "30");
		// Starting ten days back with two days of validity, the certificate ran out eight days ago
		// and is already expired when served.
		key(ks, "old", "CN=old.test", "ip:127.0.0.1", "-startdate", "-10d", "-validity", "2");
		key(ks, "wrong", "CN=wrong.invalid", "dns:wrong.invalid", "-validity", "30");
		keys = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(ks)) {
			keys.load(in, PASS);
		}
	}

	/**
	 * Builds one keytool -genkeypair command for an EC P-256 pair with the given subject and SAN,
	 * appending the validity options last so callers can add -startdate. Each call adds an entry
	 * to the same store file; jdkTool asserts keytool exits with 0 within sixty seconds.
	 */
	static void key(File ks, String alias, String dname, String san, String... validity) throws Exception {
		List<String> args = new ArrayList<>(Arrays.asList("-genkeypair", "-alias", alias, "-keyalg", "EC", "-groupname", "secp256r1", "-dname", dname, "-ext", "san=" + san,
				"-keystore", ks.getPath(), "-storetype", "PKCS12", "-storepass", "changeit", "-keypass", "changeit"));
		args.addAll(Arrays.asList(validity));
		BrowserTestSupport.jdkTool(dir, "keytool", args.toArray(new String[0]));
	}

	@AfterAll
	static void dropKeys() {
		// dir.delete only succeeds on an empty directory, so keys.p12 and keytool.log go first.
		for (File f : dir.listFiles()) f.delete();
		dir.delete();
	}

	@BeforeEach
	void open() throws Exception {
		browser = BrowserTestSupport.openBrowser();
	}

	@AfterEach
	void close() throws Exception {
		// stop(0) closes each server without waiting for open exchanges.
		for (HttpsServer s : servers) s.stop(0);
		BrowserTestSupport.closeBrowser(browser);
	}

	/**
	 * KeyStore.getCertificate returns null for an unknown alias.
	 */
	static X509Certificate cert(String alias) throws Exception {
		return (X509Certificate) keys.getCertificate(alias);
	}

	/** An https server on loopback that presents the certificate of alias; returns the page's URL. */
	String serve(String alias) throws Exception {
		// A store holding only this alias leaves the key manager a single key to present.
		KeyStore one = KeyStore.getInstance("PKCS12");
		// load(null, null) initialises an empty store; setKeyEntry needs it initialised.
		one.load(null, null);
		one.setKeyEntry(alias, keys.getKey(alias, PASS), PASS, new Certificate[] { keys.getCertificate(alias) });
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(one, PASS);
		SSLContext ctx = SSLContext.getInstance("TLS");
		// Null trust managers and random source select the defaults; the server side only needs
		// its own key.
		ctx.init(kmf.getKeyManagers(), null, null);
		// Port 0 lets the system pick a free port, read back into the returned URL.
		HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		s.setHttpsConfigurator(new HttpsConfigurator(ctx));
		// The alias in the title lets tests tell from getTitle whether this server's page actually
		// loaded.
		s.createContext("/", ex -> BrowserTestSupport.LoopbackServer.send(ex, 200, "text/html",
				"<html><head><title>secure " + alias + "</title></head><body>ok</body></html>"));
		s.start();
		servers.add(s);
		return "https://127.0.0.1:" + s.getAddress().getPort() + "/";
	}

	/**
	 * loadAndWait fails if no document-complete event arrives within twenty seconds, so refused
	 * loads must still report completion.
	 */
	void load(String url) throws Exception {
		BrowserTestSupport.loadAndWait(browser, () -> browser.loadURL(url));
	}

	/** Answers every question with the action set, and records the questions (method:reason:url). */
	static class Answers implements BadCertificateListener {
		/**
		 * Each entry is "method:reason:url", in the order the questions came.
		 */
		final List<String> asked = new ArrayList<>();
		short unknownIssuer = BadCertificateEvent.ADD_TRUSTED_FOR_SESSION;
		short other = BadCertificateEvent.ADD_TRUSTED_FOR_SESSION;

		/**
		 * synchronized keeps concurrent calls from interleaving additions to the plain ArrayList;
		 * setAction gives the browser the answer it acts on.
		 */
		synchronized void record(String what, BadCertificateEvent e, short action) {
			asked.add(what + ":" + e.getReason() + ":" + e.getTargetURL());
			e.setAction(action);
		}

		public void confirmUnknownIssuer(BadCertificateEvent e) { record("issuer", e, unknownIssuer); }
		public void confirmMismatchDomain(BadCertificateEvent e) { record("domain", e, other); }
		public void confirmCertExpired(BadCertificateEvent e) { record("expired", e, other); }
		public void notifyCrlNextupdate(BadCertificateEvent e) { record("crl", e, other); }
	}

	@Test
	void storeImportsListsTrustsAndDeletes() throws Exception {
		X509Certificate c = cert("store");
		// Imported with false, the certificate is listed but not trusted, as the next assertions
		// check.
		browser.importCertificate(c, false);
		assertTrue(Arrays.asList(browser.getCertificateNameList()).contains("store.test"));
		assertEquals(browser.getCertificateNameList().length, browser.getCertificates().length);
		assertFalse(browser.getCertificateTrust(c));
		browser.setCertificateTrust(c, true);
		assertTrue(browser.getCertificateTrust(c));
		browser.deleteCertificate(c);
		assertFalse(Arrays.asList(browser.getCertificateNameList()).contains("store.test"));
		// After deletion, the trust query answers false.
		assertFalse(browser.getCertificateTrust(c));
	}

	@Test
	void unknownIssuerRejectedThenAcceptedForTheSession() throws Exception {
		String url = serve("session");
		Answers a = new Answers();
		browser.addBadCertificateListener(a);
		// Refused: exactly one unknown-issuer question, and the server's page does not appear.
		a.unknownIssuer = BadCertificateEvent.ADD_NOT_TRUSTED;
		load(url);
		assertEquals(Arrays.asList("issuer:" + BadCertificateEvent.CONFIRM_UNKNOWN_ISSUER + ":" + url), a.asked);
		assertNotEquals("secure session", browser.getTitle());

		// The second load asks again (two questions so far), is accepted for the session, yet
		// stores nothing.
		a.unknownIssuer = BadCertificateEvent.ADD_TRUSTED_FOR_SESSION;
		load(url);
		assertEquals("secure session", browser.getTitle());
		assertEquals(2, a.asked.size());
		assertFalse(Arrays.asList(browser.getCertificateNameList()).contains("session.test"), "not stored");
		// the session remembers the answer
		BrowserTestSupport.loadHTMLAndWait(browser, "<title>other</title>");
		load(url);
		assertEquals("secure session", browser.getTitle());
		assertEquals(2, a.asked.size());
	}

	@Test
	void acceptedPermanentlyIsStoredAndTrusted() throws Exception {
		X509Certificate c = cert("perm");
		String url = serve("perm");
		Answers a = new Answers();
		// Accepted permanently: stored under perm.test and trusted; finally deletes it even when
		// an assertion fails.
		a.unknownIssuer = BadCertificateEvent.ADD_TRUSTED_PERMANENTLY;
		browser.addBadCertificateListener(a);
		try {
			load(url);
			assertEquals("secure perm", browser.getTitle());
			assertTrue(Arrays.asList(browser.getCertificateNameList()).contains("perm.test"));
			assertTrue(browser.getCertificateTrust(c));
			// the store's trust decides: withdrawn, the next load asks again
			browser.setCertificateTrust(c, false);
			a.unknownIssuer = BadCertificateEvent.ADD_NOT_TRUSTED;
			// Showing "other" first means a refused load leaves that title, which the last
			// assertion checks.
			BrowserTestSupport.loadHTMLAndWait(browser, "<title>other</title>");
			load(url);
			assertEquals(2, a.asked.size());
			assertEquals("other", browser.getTitle());
		} finally {
			browser.deleteCertificate(c);
		}
	}

	@Test
	void disabledDialogsAcceptWithoutAsking() throws Exception {
		String url = serve("quiet");
		// No listener is registered, yet the page loads and the certificate is not stored, unlike
		// a permanent acceptance.
		browser.disableHTTPSDialog(true);
		load(url);
		assertEquals("secure quiet", browser.getTitle());
		assertFalse(Arrays.asList(browser.getCertificateNameList()).contains("quiet.test"));
	}

	@Test
	void expiredAndWrongHostReachTheirListenerMethods() throws Exception {
		Answers a = new Answers();
		browser.addBadCertificateListener(a);
		String old = serve("old");
		// Default answers accept for the session, so after both questions, issuer first, the
		// expired page loads.
		load(old);
		assertEquals(Arrays.asList("issuer:" + BadCertificateEvent.CONFIRM_UNKNOWN_ISSUER + ":" + old,
				"expired:" + BadCertificateEvent.CONFIRM_CERTIFICATE_EXPIRED + ":" + old), a.asked);
		assertEquals("secure old", browser.getTitle());

		a.asked.clear();
		// Only the name question is refused while the issuer question still accepts, so that
		// single refusal keeps the page out.
		a.other = BadCertificateEvent.ADD_NOT_TRUSTED;
		String wrong = serve("wrong");
		load(wrong);
		assertArrayEquals(new String[] { "issuer:" + BadCertificateEvent.CONFIRM_UNKNOWN_ISSUER + ":" + wrong,
				"domain:" + BadCertificateEvent.CONFIRM_MISMATCH_DOMAIN + ":" + wrong }, a.asked.toArray());
		assertEquals("secure old", browser.getTitle(), "a refused name keeps the page out");
	}
}
