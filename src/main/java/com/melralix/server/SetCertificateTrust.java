/*
 * Task that hands a certificate's encoded bytes and a trust flag to the engine. The flag is taken
 * as given.
 */
package com.melralix.server;

import java.security.cert.X509Certificate;

public class SetCertificateTrust extends CanvasTask {
	byte encoded[];

	int length;

	boolean trusted;

	public SetCertificateTrust(MozillaBrowserCanvas canvas, X509Certificate cert, boolean trusted) {
		super(canvas);
		this.trusted = trusted;
		// If encoding fails, encoded stays null and length stays 0, and these are still passed on
		// when the task runs.
		try {
			encoded = cert.getEncoded();
			length = encoded.length;
		} catch (Exception e) {
		}
	}

	public boolean task(DialogFlag flag) {
		if (canvas.getMozPointer() == 0)
			return true;
		NativeMozillaLibrary.setCertificateTrust(encoded, length, trusted);
		return false;
	}
}
