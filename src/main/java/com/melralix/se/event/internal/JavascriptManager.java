package com.melralix.se.event.internal;

public class JavascriptManager extends EventListenerManager{
}
