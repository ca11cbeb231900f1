// Stand-in for the native engine: the certificate store.
// Skeleton: neutral answers only, to be filled by the certificate store's owner.
package com.melralix.server;

class EngineCerts {

	static void importCertificate(byte[] der, int length, boolean trusted, String nickname) {
	}

	static void deleteCertificate(byte[] der, int length) {
	}

	static byte[] getCertificateByName(String nickname, Object lock, boolean edt) {
		return null;
	}

	static String[] getCertificateNameList(Object lock, boolean edt) {
		return new String[0];
	}

	static Object[] getCertificates(Object lock, boolean edt) {
		return new Object[0];
	}

	static boolean getCertificateTrust(byte[] der, int length, Object lock, boolean edt) {
		return false;
	}

	static void setCertificateTrust(byte[] der, int length, boolean trusted) {
	}
}
