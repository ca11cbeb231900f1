/*
 * Handles a PDF file on a background thread by running an external command built from
 * BrowserFactory.pdfCommand and the quoted path, then deleting the file. When printPdf is set, the
 * command's standard output is sent as PostScript to the first print service that accepts that
 * flavor with one copy. Otherwise the output is read and discarded until it ends. The file is
 * deleted if it still exists, whether the steps succeed or throw.
 */
package com.melralix.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;

public class OpenPDFThread extends Thread
{
	String path;

	public OpenPDFThread(String path)
	{
		this.path = path;
	}

	public void run()
	{
		boolean legacyFlag = MozillaBrowserCanvas.legacyFlag;

		File f = new File(path);
		try {
			if (BrowserFactory.printPdf)
			{
				if (!legacyFlag)
				{
					String[] argv = new String[3];
					argv[0] = decryptString("");
					argv[1] = decryptString("");
					// Quoting keeps the path a single shell word even when it holds spaces or
					// quotes.
					argv[2] = BrowserFactory.pdfCommand+decryptString("")+quoteArgument(path);
					Process p = Runtime.getRuntime().exec(argv);
					InputStream in = p.getInputStream();
					DocFlavor flavor = DocFlavor.INPUT_STREAM.POSTSCRIPT;
			
					// print the command's PostScript output on the first matching service
					SimpleDoc doc = new SimpleDoc(in, flavor, null);
					PrintRequestAttributeSet attrs = new HashPrintRequestAttributeSet();
					attrs.add(new Copies(1));
					PrintService[] services = PrintServiceLookup.lookupPrintServices(flavor, attrs);
					// If no service accepts PostScript, nothing prints, but the stream is still
					// closed and the file still deleted.
					if (services.length > 0)
					{
						services[0].createPrintJob().print(doc, attrs);
					}
					in.close();
				}
			}else{
				String[] argv2;
				if (!legacyFlag)
					argv2 = new String[3];
				else
					argv2 = new String[BrowserFactory.printPdf ? 1 : 0];
				
				argv2[0] = decryptString("");
				argv2[1] = decryptString("");
				argv2[2] = BrowserFactory.pdfCommand+" "+quoteArgument(path);
				Process p2 = Runtime.getRuntime().exec(argv2);
				
				InputStream in = p2.getInputStream();
				
				// read the command's output until it ends
				InputStreamReader isr = new InputStreamReader(in);
				BufferedReader br = new BufferedReader(isr);
				
				String line = null;
				// Draining to end of stream keeps the command from stalling on a full output pipe
				// and delays the deletion below until the command has closed its output.
				while ((line = br.readLine()) != null) {
				}
				
				br.close();
			}
			
			if ((legacyFlag || f.exists()) && !legacyFlag)
				f.delete();
			
		}catch(Exception e){
			// The same cleanup as the normal path, so a failed command or print job does not leave
			// the file behind.
			if ((legacyFlag || f.exists()) && !legacyFlag)
				f.delete();
		}
	}
	
	// wraps a value in single quotes so the shell passes it as one literal word
	private static String quoteArgument(String s)
	{
		// Each embedded quote becomes '\'' (close, escaped quote, reopen), so it's turns into
		// 'it'\''s'.
		return "'" + s.replace("'", "'\\''") + "'";
	}
	
	// decodes a string literal stored XOR-masked
	private static String decryptString(String x)
	{
		char[] buf = x.toCharArray();
		int len = buf.length;
		for (int i = 0; i < len; i++)
			buf[i] = (char)((int)buf[i] ^ (i % 5 == 0 ? 'O' : (i % 5 == 1 ? 9 : (i % 5 == 2 ? '}' : (i % 5 == 3 ? 53 : 72)))));
		return new String(buf);
	}
}
