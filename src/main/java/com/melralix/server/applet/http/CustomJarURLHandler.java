/*
 * Jar protocol handler that passes its cookie, which is null from the no-argument constructor,
 * into each new CustomJarURLConnection it opens.
 */
package com.melralix.server.applet.http;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Jar protocol handler that opens CustomJarURLConnection instances.
 */
public class CustomJarURLHandler extends sun.net.www.protocol.jar.Handler 
{
	String cookie;

	public CustomJarURLHandler()
	{
		cookie = null;
	}

	public CustomJarURLHandler(String cookie)
	{
		this.cookie = cookie;
	}

	protected URLConnection openConnection(URL u)
			throws IOException
	{
		return new CustomJarURLConnection(u, this, cookie);
	}
}
