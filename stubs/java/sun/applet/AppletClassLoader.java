/*
 * Stand-in for the JDK's former sun.applet.AppletClassLoader (gone from JDK 17),
 * the superclass of com.melralix.server.applet.WrapperClassLoader.
 * A URLClassLoader over the applet's code base; the archives are added with addURL.
 * Class files are looked up relative to the code base, as the old loader did.
 */
package sun.applet;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

public class AppletClassLoader extends URLClassLoader
{
	protected AppletClassLoader(URL base)
	{
		super(new URL[] { codeBaseDirectory(base) });
	}

	// the folder that holds base, so that loose class files resolve against it
	private static URL codeBaseDirectory(URL base)
	{
		try
		{
			return new URL(base, ".");
		}
		catch(MalformedURLException mue)
		{
			return base;
		}
	}
}
