/*
 * Declares an empty event type that UIEvent and MozillaDOMEvent build on.
 */
package com.melralix.swing.dom.w3c.events;

public interface Event {
}
