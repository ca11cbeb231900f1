/*
 * A comment node that adds nothing beyond the character data operations.
 */
package com.melralix.swing.dom.w3c;

public interface Comment extends CharacterData {
}
