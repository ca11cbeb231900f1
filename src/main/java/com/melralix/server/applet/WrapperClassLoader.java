package com.melralix.server.applet;

import com.melralix.server.SignedAppletChecker;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.SwingUtilities;

/**
 * Applet class loader that resolves jars against the wrapper's base URL
 * and grants full permissions to code signed with accepted certificates.
 */
class WrapperClassLoader extends sun.applet.AppletClassLoader
{
	protected URL wrBase;
	WeakReference wrapperRef;

	public WrapperClassLoader(URL base, AppletWrapper wr)
	{
		super(base);
		wrBase = base;
		wrapperRef = new WeakReference(wr);
	}

	public void addJarFile(String jar)
	{
		URL jarURL = null;

		try
		{
			jarURL = new URL(wrBase, jar);
		}
		catch(MalformedURLException mue)
		{
			throw new IllegalArgumentException(decode(""));
		}

		addURL(jarURL);
	}

	public ThreadGroup getAppletThreadGroup()
	{
		java.lang.reflect.Method method = null;
		ThreadGroup group = null;

		try
		{
			method = super.getClass().getDeclaredMethod(decode(""));
			method.setAccessible(true);
			group = (ThreadGroup)method.invoke(this, null);
		}
		catch (Exception me) { }

		return group;
	}

	public void appletGrab()
	{
		java.lang.reflect.Method method = null;

		try
		{
			method = super.getClass().getDeclaredMethod(decode(""));
			method.setAccessible(true);
			method.invoke(this, null);
		}
		catch (Exception me) { }

		return;
	}

	protected java.security.PermissionCollection getPermissions(java.security.CodeSource codesource)
	{
		// return a collection of all java.security.Permission objects 
		// allowed for code loaded from the location specified by codesource.
		int mLevel = AppletWrapper.mode;

		java.security.PermissionCollection pc = null;
		java.security.cert.Certificate[] certs = null;
		SignedAppletChecker sChecker = null;

		boolean trusted = false;

		PluginPolicy.addTrustedSource(codesource);

		pc = super.getPermissions(codesource);

		int i = 0;

		if (mLevel == 0)
		{
			if (NativeAppletLibrary.mode == 2)
			{
				/* Disable the security manager completely */
				pc.add(new java.security.AllPermission());
				return pc;
			}
		}
		
		// Only signed code sources are checked further
		if(mLevel == 0)
		{
			if(codesource.getCertificates() == null)
			{
				// not a signed jar
				return pc;
			}
		}
		certs = codesource.getCertificates();

		while (certs != null && i < certs.length)
		{
			AppletWrapper wr = (AppletWrapper) wrapperRef.get();
			if(wr != null)
			{
				sChecker = new SignedAppletChecker(wr.browserCanvas, codesource,
						(java.security.cert.X509Certificate) certs[i], this, wr.resolveCode());
				try
				{
					SwingUtilities.invokeAndWait(sChecker);
				}
				catch(Exception ex)
				{
					// the certificate could not be checked, so the code source is denied
					trusted = false;
					break;
				}

				if (!sChecker.getResult())
				{
					// a single rejected certificate denies the code source
					trusted = false;
					break;
				}
				trusted = true;
			}
			i++;
		}

		if (trusted)
		{
			pc.add(new java.security.AllPermission());
		}

		return pc;
	}

	public synchronized Class loadClass(String name, boolean resolve)
			throws ClassNotFoundException
	{
		Class claz = null;
		boolean didLoad = false;

		claz = findLoadedClass(name);
		if (claz == null)
		{
			// classes under these prefixes are delegated to the parent loader
			if (name.startsWith(decode("")) || name.startsWith(decode("")) || name.startsWith(decode("")))
			{
				try
				{
					claz = super.loadClass(name, resolve);
					didLoad = true;
				}
				catch (RuntimeException ex)
				{
					throw new ClassNotFoundException(name, ex);
				}
			}
			else
			{
				try
				{
					claz = findClass(name);
				}
				catch (Throwable t)
				{
					claz = super.loadClass(name, resolve);
					didLoad = true;
				}
			}
		}

		// super.loadClass has already resolved the class when asked to
		if (resolve && !didLoad)
		{
			resolveClass(claz);
		}

		return claz;
	}

	public Class loadClass(String name) throws ClassNotFoundException
	{
		return loadClass(name, false);
	}

	private static String decode(String S)  {
        char[] c = S.toCharArray();
        int len = c.length;
        for (int i=0; i<len; i++) {
            int key;
            switch (i%5) {
                case 0: key = 104; break;
                case 1: key = 68; break;
                case 2: key = 57; break;
                case 3: key = 1; break;
                default: key = 122;
            }
            c[i] = (char)(c[i] ^ key);
        }
        return new String(c);
    }
}
