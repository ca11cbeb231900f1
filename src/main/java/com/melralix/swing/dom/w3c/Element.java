/*
 * An element node, limited here to the operations it inherits from Node.
 */
package com.melralix.swing.dom.w3c;

public interface Element extends Node {
}
