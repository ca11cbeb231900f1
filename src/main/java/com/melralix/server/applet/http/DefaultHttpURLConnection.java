/*
 * Standard HTTP connection with no cookie header and no jar cache, returned by HttpHandler for
 * requests made outside an applet context.
 */
package com.melralix.server.applet.http;

import java.io.IOException;
import java.net.URL;

import sun.net.www.protocol.http.Handler;

/**
 * Plain HTTP connection used outside of applet contexts.
 */
public class DefaultHttpURLConnection extends sun.net.www.protocol.http.HttpURLConnection 
{
	public DefaultHttpURLConnection(URL url, Handler handler)
		throws IOException 
	{
		super(url, handler);
	}

	public DefaultHttpURLConnection(URL url, String host, int port) 
		throws IOException 
	{
    	super(url, host, port);
	}
}
