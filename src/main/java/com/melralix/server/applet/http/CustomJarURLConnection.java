/*
 * Serves jar: URLs from local files where it can. When the shared HttpURLConnection.skipFlag is
 * off and the jar's protocol matches one of two names, connect takes the jar's file from
 * AppletJarFileCache. The overridden getJarFileURL then reports that file URL instead of the
 * remote one.
 */
package com.melralix.server.applet.http;

import com.melralix.server.applet.AppletJarFileCache;
import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Jar URL connection that serves jar files from the local AppletJarFileCache.
 */
public class CustomJarURLConnection extends sun.net.www.protocol.jar.JarURLConnection
{
	String cookie = "";
	private URL localJarURL = null;

	public CustomJarURLConnection(URL url, sun.net.www.protocol.jar.Handler handler, String cookie) 
		throws MalformedURLException, IOException
	{
		super(url, handler);
		this.cookie = cookie;
		// Each new connection inverts the shared flag while sharedCount is non-zero, so two such
		// constructions in a row restore its earlier value.
		if (MozillaDOMWRSupports.sharedCount != 0)
		{
			HttpURLConnection.skipFlag = !HttpURLConnection.skipFlag;
		}
	}

	public void connect() throws IOException
	{
		// Jars with a matching protocol are redirected to their cached local file
		if (!HttpURLConnection.skipFlag)
		{
			if(!connected)
			{
				URL jarFileURL = super.getJarFileURL();
				String jarURLProtocol = jarFileURL.getProtocol();
				
				boolean cachedProtocol;
				if (jarURLProtocol.equalsIgnoreCase(decode("")))
				{
					cachedProtocol = true;
				}
				else
				{
					cachedProtocol = jarURLProtocol.equalsIgnoreCase(decode(""));
				}

				if (cachedProtocol)
				{
					File f = AppletJarFileCache.getInstance().getEntryForURL(jarFileURL.toString()).getFile();
					// If building or opening the file URL fails, localJarURL stays null and the
					// jar's own URL keeps being used.
					try
					{
						URL fileURL = f.toURL();
						fileURL.openConnection();
						localJarURL = fileURL;
					}
					catch(Exception e)
					{
					}
				}
			}
		}

		// The base connect runs in every case, whether or not a local file was found.
		super.connect();
	}

	public URL getJarFileURL()
	{
		boolean useLocalJar;
		
		// A local file URL found by connect takes precedence; otherwise the shared flag alone
		// chooses between localJarURL and the base class's jar file URL.
		if (localJarURL != null)
		{
			useLocalJar = true;
		}
		else
		{
			useLocalJar = HttpURLConnection.skipFlag;
		}
		if(useLocalJar)
		{
			return localJarURL;
		}
		else
		{
			return super.getJarFileURL();
		}
	}
	
	private static String decode(String S)  {
        char[] c = S.toCharArray();
        int len = c.length;
        for (int i=0; i<len; i++) {
            int key;
            switch (i%5) {
                case 0: key = 107; break;
                case 1: key = 67; break;
                case 2: key = 27; break;
                case 3: key = 76; break;
                default: key = 50;
            }
            c[i] = (char)(c[i] ^ key);
        }
        return new String(c);
    }
}
