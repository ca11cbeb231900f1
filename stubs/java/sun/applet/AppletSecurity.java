/*
 * Stand-in for the JDK's former sun.applet.AppletSecurity (gone from JDK 17):
 * the security manager installed for applet mode 1. Permissions come from the
 * installed Policy (com.melralix.server.applet.PluginPolicy).
 */
package sun.applet;

public class AppletSecurity extends SecurityManager
{
	public AppletSecurity()
	{
		super();
	}
}
