/*
 * Marker listener type with no callbacks, usable wherever an EventListener is expected.
 */
package com.melralix.se.event.internal;

import java.util.EventListener;

public interface PrintListener extends EventListener {
}
