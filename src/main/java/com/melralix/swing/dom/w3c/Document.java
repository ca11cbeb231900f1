/*
 * The document node, with only the parent and owner operations of Node.
 */
package com.melralix.swing.dom.w3c;

public interface Document extends Node {
}
