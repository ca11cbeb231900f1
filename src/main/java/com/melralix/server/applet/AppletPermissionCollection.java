/*
 * Mutable permission collection backed by a java.security.Permissions: add stores into it,
 * elements enumerates it, and implies returns true as soon as any stored permission implies the
 * requested one.
 */
package com.melralix.server.applet;

import java.security.Permission;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.util.Enumeration;

class AppletPermissionCollection extends PermissionCollection {
  Permissions permissions = new Permissions();

  public AppletPermissionCollection() {
  }

  public void add(Permission p){
    permissions.add(p);
  }
  /**
   * Always reports writable, so callers never treat the collection as frozen.
   */
  public boolean isReadOnly() {
    return false;
  }
  public boolean implies(Permission permission) {
    permission.getName();

    for(Enumeration e = elements();e.hasMoreElements();) {
      if(((Permission)e.nextElement()).implies(permission))
        return true;
    }

    return false;
  }
  public Enumeration elements() {
    return permissions.elements();
  }
}
