package com.melralix.server;

import java.security.cert.X509Certificate;

public class DeleteCertificate extends CanvasTask {
		byte[] encodedCertificate;
		int encodedLength;
		
		public DeleteCertificate(MozillaBrowserCanvas canvas, X509Certificate certificate) {
			super(canvas);
			try {
				encodedCertificate = certificate.getEncoded();
				encodedLength = encodedCertificate.length;
			} catch (Exception e) { }
		}
		
		public boolean task(com.melralix.server.DialogFlag dialogFlag) {
			boolean result;
      int flag = canvas.getMozPointer();
      if(!MozillaBrowserCanvas.legacyFlag) {
				if(flag != 0)
				NativeMozillaLibrary.deleteCertificate(encodedCertificate, encodedLength);
				// the task itself always reports false
				flag = 0;
      }
			result = (flag & 1) != 0;
			return result;
			
		}
	}
