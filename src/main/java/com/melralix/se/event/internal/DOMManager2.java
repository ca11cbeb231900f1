package com.melralix.se.event.internal;

public class DOMManager2 extends EventListenerManager{
}
