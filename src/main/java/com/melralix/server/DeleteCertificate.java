/*
 * Captures a certificate's DER encoding when constructed, then asks NativeMozillaLibrary to delete
 * it when legacyFlag is false and the canvas pointer is non-zero.
 */
package com.melralix.server;

import java.security.cert.X509Certificate;

public class DeleteCertificate extends CanvasTask {
		byte[] encodedCertificate;
		int encodedLength;
		
		public DeleteCertificate(MozillaBrowserCanvas canvas, X509Certificate certificate) {
			super(canvas);
			// If getEncoded throws, encodedCertificate stays null and encodedLength stays 0.
			try {
				encodedCertificate = certificate.getEncoded();
				encodedLength = encodedCertificate.length;
			} catch (Exception e) { }
		}
		
		public boolean task(com.melralix.server.DialogFlag dialogFlag) {
			boolean result;
      int pointer = canvas.getMozPointer();
      if(!MozillaBrowserCanvas.legacyFlag) {
				if(pointer != 0)
				NativeMozillaLibrary.deleteCertificate(encodedCertificate, encodedLength);
				// the task itself always reports false
				pointer = 0;
      }
			// In legacy mode the result is the low bit of the canvas pointer.
			result = (pointer & 1) != 0;
			return result;
			
		}
	}
