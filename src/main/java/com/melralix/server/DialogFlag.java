/*
 * Mutable boolean holder, false until set, that code can pass around and change.
 */
package com.melralix.server;

class DialogFlag {
    boolean enabled = false;
}
