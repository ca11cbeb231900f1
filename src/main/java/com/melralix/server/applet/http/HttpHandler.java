/*
 * HTTP protocol handler that picks the connection type from the calling thread's AppContext.
 * Inside an applet context it opens the cache-aware HttpURLConnection with the cookie for the
 * URL's host; otherwise it opens a DefaultHttpURLConnection.
 */
package com.melralix.server.applet.http;

import com.melralix.server.applet.AppletWrapper;
import com.melralix.swing.applet.CustomStreamHandlerFactory;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import sun.awt.AppContext;

/**
 * HTTP protocol handler that adds the domain's cookie to connections made from applet contexts.
 */
public class HttpHandler extends sun.net.www.protocol.http.Handler {

	CustomStreamHandlerFactory streamHandlerFactory;

	public HttpHandler(CustomStreamHandlerFactory factory)
	{
		super();
		this.streamHandlerFactory = factory;
	}

	public HttpHandler()
	{
		super();
	}

	/**
	 * The proxy argument is not used here, unlike the two-argument form.
	 */
	public HttpHandler(String proxy)
	{
		super();
	}

	public HttpHandler(String proxy, int port)
	{
		super(proxy, port);
	}
	
	protected URLConnection openConnection(URL u)
		throws IOException 
	{
		AppContext context = AppContext.getAppContext();

		if(AppletWrapper.isAppletContext(context))
		{
			// Only the factory constructor sets streamHandlerFactory, so handlers built another
			// way need it before serving applet contexts.
			String cookie = streamHandlerFactory.getCookieForDomain(u.getHost());

			return new HttpURLConnection(u, this, cookie);
		}
		else
		{
			return new DefaultHttpURLConnection(u, this);
		}
	}
}
