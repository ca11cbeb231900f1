// Stand-in for the native engine: the certificate store (nickname -> DER bytes + trust) and the check of
// a server's certificate on https loads. A certificate the store doesn't trust, an expired one or one
// whose names don't match the host goes to the canvas through the project's BadCert*Task; its answer
// (reject, accept for the session, accept permanently) decides whether the load goes on and whether the
// certificate is stored.
package com.melralix.server;

import com.melralix.swing.event.BadCertificateEvent;

import java.io.ByteArrayInputStream;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509ExtendedTrustManager;

class EngineCerts {

	static class Stored {
		byte[] der;
		boolean trusted;
	}

	/** the store, by nickname */
	static final Map<String, Stored> store = new LinkedHashMap<String, Stored>();
	/** problems (BadCertificateEvent reasons) accepted per certificate: for this session, and permanently */
	static final Map<String, Integer> session = new HashMap<String, Integer>();
	static final Map<String, Integer> permanent = new HashMap<String, Integer>();

	static final int[] REASONS = { BadCertificateEvent.CONFIRM_UNKNOWN_ISSUER, BadCertificateEvent.CONFIRM_MISMATCH_DOMAIN,
			BadCertificateEvent.CONFIRM_CERTIFICATE_EXPIRED };

	static String key(byte[] der) {
		return new String(der, StandardCharsets.ISO_8859_1);
	}

	static byte[] copy(byte[] der, int length) {
		return der == null ? null : Arrays.copyOf(der, Math.min(length, der.length));
	}

	static Stored find(byte[] der) {
		for (Stored s : store.values()) {
			if (Arrays.equals(s.der, der)) {
				return s;
			}
		}
		return null;
	}

	// ================================================================ natives: the store

	static synchronized void importCertificate(byte[] der, int length, boolean trusted, String nickname) {
		byte[] d = copy(der, length);
		if (d == null || nickname == null) {
			return;
		}
		deleteCertificate(d, d.length);
		Stored s = new Stored();
		s.der = d;
		s.trusted = trusted;
		store.put(nickname, s);
	}

	static synchronized void deleteCertificate(byte[] der, int length) {
		byte[] d = copy(der, length);
		if (d == null) {
			return;
		}
		store.values().removeIf(s -> Arrays.equals(s.der, d));
		permanent.remove(key(d));
	}

	static synchronized byte[] getCertificateByName(String nickname, Object lock, boolean edt) {
		Stored s = store.get(nickname);
		return s == null ? null : s.der.clone();
	}

	static synchronized String[] getCertificateNameList(Object lock, boolean edt) {
		return store.keySet().toArray(new String[0]);
	}

	static synchronized Object[] getCertificates(Object lock, boolean edt) {
		List<byte[]> l = new ArrayList<byte[]>();
		for (Stored s : store.values()) {
			l.add(s.der.clone());
		}
		return l.toArray();
	}

	static synchronized boolean getCertificateTrust(byte[] der, int length, Object lock, boolean edt) {
		Stored s = der == null ? null : find(copy(der, length));
		return s != null && s.trusted;
	}

	static synchronized void setCertificateTrust(byte[] der, int length, boolean trusted) {
		Stored s = der == null ? null : find(copy(der, length));
		if (s != null) {
			s.trusted = trusted;
		}
	}

	// ================================================================ https: the server's certificate

	/** Called by EngineBrowser.fetch for each connection it opens: https ones get the engine's check. */
	static void checkServer(final EngineBrowser b, URLConnection c) {
		if (!(c instanceof HttpsURLConnection)) {
			return;
		}
		final URL url = c.getURL();
		X509ExtendedTrustManager tm = new X509ExtendedTrustManager() {
			public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
				check(b, url, chain);
			}

			public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException {
				check(b, url, chain);
			}

			public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
				check(b, url, chain);
			}

			public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
				throw new CertificateException("no client certificates");
			}

			public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException {
				throw new CertificateException("no client certificates");
			}

			public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
				throw new CertificateException("no client certificates");
			}

			public X509Certificate[] getAcceptedIssuers() {
				return new X509Certificate[0];
			}
		};
		try {
			SSLContext ctx = SSLContext.getInstance("TLS");
			ctx.init(null, new TrustManager[] { tm }, null);
			((HttpsURLConnection) c).setSSLSocketFactory(ctx.getSocketFactory());
		} catch (Exception e) {
			return;
		}
		// the host name was already judged with the certificate
		((HttpsURLConnection) c).setHostnameVerifier(new HostnameVerifier() {
			public boolean verify(String host, SSLSession s) {
				return true;
			}
		});
	}

	/** Each problem of the server certificate not yet accepted is put to the canvas; a refusal ends the handshake. */
	static void check(EngineBrowser b, URL url, X509Certificate[] chain) throws CertificateException {
		if (chain == null || chain.length == 0) {
			throw new CertificateException("no server certificate");
		}
		X509Certificate leaf = chain[0];
		byte[] der = leaf.getEncoded();
		String k = key(der);
		for (int reason : REASONS) {
			boolean bad;
			if (reason == BadCertificateEvent.CONFIRM_UNKNOWN_ISSUER) {
				bad = !trusted(chain);
			} else if (reason == BadCertificateEvent.CONFIRM_MISMATCH_DOMAIN) {
				bad = !matches(leaf, url.getHost());
			} else {
				bad = !valid(leaf);
			}
			synchronized (EngineCerts.class) {
				int accepted = (session.containsKey(k) ? session.get(k) : 0) | (permanent.containsKey(k) ? permanent.get(k) : 0);
				if (!bad || (accepted & reason) != 0) {
					continue;
				}
			}
			short action = ask(b, der, url.toString(), reason);
			synchronized (EngineCerts.class) {
				if (action == BadCertificateEvent.ADD_TRUSTED_FOR_SESSION) {
					session.put(k, (session.containsKey(k) ? session.get(k) : 0) | reason);
				} else if (action == BadCertificateEvent.ADD_TRUSTED_PERMANENTLY) {
					if (reason == BadCertificateEvent.CONFIRM_UNKNOWN_ISSUER) {
						importCertificate(der, der.length, true, nickname(leaf));
					} else {
						permanent.put(k, (permanent.containsKey(k) ? permanent.get(k) : 0) | reason);
					}
				} else {
					throw new CertificateException("server certificate refused");
				}
			}
		}
	}

	static String nickname(X509Certificate cert) {
		try {
			return BrowserFactory.getCertificateNickname(cert);
		} catch (Exception e) {
			return cert.getSubjectX500Principal().getName();
		}
	}

	/** The canvas's answer, through the BadCert*Task of the reason (run on the canvas's callback queue). */
	static short ask(EngineBrowser b, byte[] der, String url, int reason) {
		MozillaBrowserCanvas canvas = b.canvas;
		CallbackQueue q = canvas.getCallbackQueue();
		BadCertificateEvent e = new BadCertificateEvent(canvas, der, url, reason);
		boolean[] results = new boolean[2];
		if (reason == BadCertificateEvent.CONFIRM_UNKNOWN_ISSUER) {
			new BadCertUnknownIssuerTask(q, canvas, results, e, 0);
		} else if (reason == BadCertificateEvent.CONFIRM_MISMATCH_DOMAIN) {
			new BadCertMismatchDomainTask(q, canvas, results, e, 0);
		} else {
			new BadCertCertExpiredTask(q, canvas, results, e, 0);
		}
		b.postAndWait(null);
		return e.getAction();
	}

	/** Some certificate of the chain is trusted in the store, or signed by one that is. */
	static synchronized boolean trusted(X509Certificate[] chain) {
		for (Stored s : store.values()) {
			if (!s.trusted) {
				continue;
			}
			X509Certificate sc;
			try {
				sc = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(s.der));
			} catch (CertificateException e) {
				continue;
			}
			for (X509Certificate c : chain) {
				try {
					if (Arrays.equals(c.getEncoded(), s.der)) {
						return true;
					}
					if (c.getIssuerX500Principal().equals(sc.getSubjectX500Principal())) {
						c.verify(sc.getPublicKey());
						return true;
					}
				} catch (Exception e) {
				}
			}
		}
		return false;
	}

	static boolean valid(X509Certificate c) {
		try {
			c.checkValidity();
			return true;
		} catch (CertificateException e) {
			return false;
		}
	}

	/** The host is one of the certificate's DNS or IP names (the common name when it has none). */
	static boolean matches(X509Certificate c, String host) {
		String h = host.toLowerCase();
		if (h.startsWith("[") && h.endsWith("]")) {
			h = h.substring(1, h.length() - 1);
		}
		List<String> names = new ArrayList<String>();
		try {
			if (c.getSubjectAlternativeNames() != null) {
				for (List<?> n : c.getSubjectAlternativeNames()) {
					int type = (Integer) n.get(0);
					if (type == 2 || type == 7) {
						names.add(String.valueOf(n.get(1)).toLowerCase());
					}
				}
			}
		} catch (CertificateException e) {
		}
		if (names.isEmpty()) {
			names.add(nickname(c).toLowerCase());
		}
		for (String n : names) {
			if (n.equals(h)) {
				return true;
			}
			if (n.startsWith("*.") && h.indexOf('.') > 0 && h.substring(h.indexOf('.')).equals(n.substring(1))) {
				return true;
			}
			if (h.indexOf(':') >= 0 && n.indexOf(':') >= 0) {
				try {
					if (java.net.InetAddress.getByName(h).equals(java.net.InetAddress.getByName(n))) {
						return true;
					}
				} catch (Exception e) {
				}
			}
		}
		return false;
	}
}
