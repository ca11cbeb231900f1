package com.melralix.server.applet.http;

import com.melralix.server.applet.AppletJarFileCache;
import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * This class extends the sun.net.www.protocol.http.HttpURLConnection class to give us control 
 * over methods such as connect(), getInputStream(), etc.  In particular HttpURLConnection allows
 * an extra parameter called cookie along with a constructor that allows this cookie to be specified.
 * 
 */
public class HttpURLConnection extends sun.net.www.protocol.http.HttpURLConnection 
{
	private InputStream cachedStream = null;
	boolean useCache = false;
	public static boolean skipFlag = false;
	
	public HttpURLConnection(URL url, String host, int port) throws IOException
	{
		super(url, host, port);
	}
	
	public HttpURLConnection(URL url, sun.net.www.protocol.http.Handler handler, String cookie)
		throws IOException 
	{
		super(url, handler);
		
		if (!HttpURLConnection.skipFlag)
		{
			if (cookie != null)
			{
				this.setRequestProperty(decode(""), cookie);
			}
			
			String file = url.getFile();
			
			if (file != null)
			{
				if (file.endsWith(decode("")))
				{
					useCache = true;
				}
			}
		}

		if (HttpURLConnection.skipFlag) 
		{
			MozillaDOMWRSupports.sharedCount++;
		}
	}
	
	/**
     * Connects to the server, or opens the cached jar file instead when one is available.
     */
	public void connect() throws IOException
    {
		boolean mTest = HttpURLConnection.skipFlag;
		if (!mTest)
		{
			if (!this.useCache)
			{
				super.connect();
				return;
			}
            
			mTest = connected;
		}

		if(!mTest) 
		{
			try 
			{ 
				if (!mTest)
				{
					if(this.getUseCaches())
					{
						if (!HttpURLConnection.skipFlag)
						{
							if (this.getRequestMethod().equalsIgnoreCase(decode("")))
							{
								File f = AppletJarFileCache.getInstance().getEntryForURL(url.toString()).getFile();
								
								if (!HttpURLConnection.skipFlag)
								{
									if(f != null)
									{
										cachedStream = new FileInputStream(f);
										connected = true;
										if (!HttpURLConnection.skipFlag)
										{
											return;
										}
									}
									
									super.connect();
								}
								
								if (!HttpURLConnection.skipFlag)
								{
									return;
								}
							}
						}
					}
				}

				super.connect();
			}
			catch (IOException ioe)
			{
				throw ioe;
			}
		}
    }
	
	// Drops the reference to the cached file stream
	public void disconnect()
	{
		super.disconnect();
		
		boolean mTest = HttpURLConnection.skipFlag;
		
		if (!mTest)
		{
			if (this.cachedStream != null)
			{
				mTest = true;
			}
		}

		if(mTest)
		{
			this.cachedStream = null;
		}
	}

	/**
     * Returns the cached jar file stream when one was opened, otherwise the server's stream.
     *
     * @return     an input stream that reads from this open connection.
     * @exception  IOException              if an I/O error occurs while creating the input stream.
     */
	public synchronized InputStream getInputStream() throws IOException 
	{
		boolean mTest = HttpURLConnection.skipFlag;
		
		InputStream is = null;
		
		if (!mTest)
		{
			if (!this.useCache)
			{
				is = super.getInputStream();
			}
			else
			{
				mTest = true;
			}
		}
		
		if(mTest)
		{
			this.connect();
			
			mTest = HttpURLConnection.skipFlag;
			if (!mTest)
			{
				if (this.cachedStream != null)
				{
					return cachedStream;
				}
				else
				{
					is = super.getInputStream();
				}
			}
		}

		return is;
	}
	
	private static String decode(String S)  {
        char[] c = S.toCharArray();
        int len = c.length;
        for (int i=0; i<len; i++) {
            int key;
            switch (i%5) {
                case 0: key = 53; break;
                case 1: key = 76; break;
                case 2: key = 97; break;
                case 3: key = 84; break;
                default: key = 92;
            }
            c[i] = (char)(c[i] ^ key);
        }
        return new String(c);
    }
}
