package com.melralix.server.applet;

import java.awt.AWTPermission;
import java.security.AllPermission;
import java.security.CodeSource;
import java.security.Permission;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.security.Policy;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.PropertyPermission;

public class PluginPolicy extends Policy
{
  private static CodeSource        appletCodeSource;
  private static Permissions       allPermissions;
  private static AppletPermissionCollection restrictedPermissions;
  private static Policy            originalPolicy;
  private static volatile HashSet trustedSources = new HashSet();

  static
  {
    allPermissions = new Permissions();
    allPermissions.add(new AllPermission());
    originalPolicy = Policy.getPolicy();
    restrictedPermissions = new AppletPermissionCollection();
  }

  synchronized static void addTrustedSource(CodeSource source)
  {
    trustedSources.add(source);
  }

  synchronized static boolean isTrustedSource(CodeSource source)
  {
    return trustedSources.contains(source);
  }

  public Class[] getClassContext()
  {
      try
      {
        return new AppletSecurityManager().publicGetClassContext();
      } catch (Exception e)
      {
        return null;
      }
  }
  
  // Returns the code source of the first class on the call stack that has one.
  private CodeSource findCallerCodeSource()
  {
      int test = AppletWrapper.mode;
      Class[] context = getClassContext();
      CodeSource result=null;
      List domains = new ArrayList();
      for( int i=0; i<context.length; i++)
      {
        if (test==0)
          if (context[i]==null)
            continue;
        try
        {
          ProtectionDomain domain = context[i].getProtectionDomain();
          if (test==0)
          {
            if (!domains.contains(domain))
              domains.add(domain);
            result=domain.getCodeSource();
          }
          if (test==0)
            if (result==null)
              continue;
          return result;
        } catch( Exception e )
        {
        }
      }
      return result;
  }

  private void grantPermissions(AppletPermissionCollection permissions)
  {
    int test=AppletWrapper.mode;
    try
    {
      permissions.add(new PropertyPermission (unscramble(""),unscramble("")));
      permissions.add(new PropertyPermission (unscramble(""),unscramble("")));
      permissions.add(new PropertyPermission (unscramble(""),unscramble("")));
      permissions.add(new PropertyPermission (unscramble(""),unscramble("")));
      permissions.add(new PropertyPermission (unscramble(""),unscramble("")));
      permissions.add(new PropertyPermission (unscramble(""),unscramble("")));
      permissions.add(new PropertyPermission (unscramble(""),unscramble("")));
      permissions.add(new PropertyPermission (unscramble(""),unscramble("")));
      permissions.add(new PropertyPermission (unscramble(""),unscramble("")));
      permissions.add(new PropertyPermission (unscramble(""),unscramble("")));
      permissions.add(new PropertyPermission (unscramble(""),unscramble("")));
      permissions.add(new PropertyPermission (unscramble(""),unscramble("")));
      permissions.add(new PropertyPermission (unscramble(""),unscramble("")));
      permissions.add(new PropertyPermission (unscramble(""),unscramble("")));
      permissions.add(new PropertyPermission (unscramble(""),unscramble("")));
      permissions.add(new PropertyPermission (unscramble(""),unscramble("")));
      permissions.add(new PropertyPermission (unscramble(""),unscramble("")));
      permissions.add(new PropertyPermission (unscramble(""),unscramble("")));
      permissions.add(new PropertyPermission (unscramble(""),unscramble("")));
      permissions.add(new RuntimePermission (unscramble("")));
      permissions.add(new RuntimePermission (unscramble("")));
      permissions.add(new RuntimePermission (unscramble("")));
      permissions.add(new RuntimePermission (unscramble("")));
      permissions.add(new RuntimePermission (unscramble("")));
      permissions.add(new RuntimePermission (unscramble("")));
      String s=System.getProperty(unscramble(""));
      if (test==0)
      {
        if( s.equals(unscramble("")) )
        {
          s=System.getProperty(unscramble(""));
          if (test==0)
          {
            if( s.equals(unscramble("")) )
            {
              permissions.add(new AWTPermission(unscramble("")));
            }
            s=unscramble("");
          }
        }
        else s=unscramble("");
      }
      System.setProperty(unscramble(""), s);
      permissions.add(new PropertyPermission (unscramble(""),unscramble("")));
      permissions.add(new PropertyPermission (unscramble(""),unscramble("")));
      permissions.add(new PropertyPermission (unscramble(""),unscramble("")));
      permissions.add(new PropertyPermission (unscramble(""),unscramble("")));
      permissions.add(new PropertyPermission (unscramble(""),unscramble("")));
      permissions.add(new PropertyPermission (unscramble(""),unscramble("")));
      permissions.add(new PropertyPermission (unscramble(""),unscramble("")));
      permissions.add(new PropertyPermission (unscramble(""),unscramble("")));
      permissions.add(new PropertyPermission (unscramble(""),unscramble("")));
      permissions.add(new PropertyPermission (unscramble(""),unscramble("")));
    } catch( Exception e )
    {
      e.printStackTrace();
    }

  }
  
  public PluginPolicy()
  {
     appletCodeSource = findCallerCodeSource();
     grantPermissions(restrictedPermissions);
     
  }


  public void refresh()
  {
  }


  public PermissionCollection getPermissions(CodeSource codesource)
  {
    if( codesource == null && AppletWrapper.mode == 0 )
      return allPermissions;
    if( isTrustedSource(codesource) )
      return restrictedPermissions;
    else
      return allPermissions;
  }

  public boolean implies(ProtectionDomain pd, Permission p)
  {
		if (getPermissions(pd.getCodeSource()).implies(p)) {
			return true;
		} else {
			return false;
		}
  }

  private static String unscramble(String s)
	{
		char ac[] = s.toCharArray();
		int length = ac.length;
		for (int i = 0; i < length; i++)
			ac[i] ^= "_`[$l".charAt(i % 5);

		return new String(ac);
	}
}
