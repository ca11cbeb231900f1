package com.melralix.se.event.internal;

public class BrowserManager extends EventListenerManager{
}
