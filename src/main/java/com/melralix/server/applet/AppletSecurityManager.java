/*
 * Security manager that makes the protected getClassContext, the classes on the current call
 * stack, callable from outside.
 */
package com.melralix.server.applet;

import java.security.Permission;

class AppletSecurityManager extends SecurityManager {
  public Class[] publicGetClassContext() {
      return getClassContext();
  }
  
  public void checkPermission(Permission perm) {
  }
}
