package com.melralix.se.event.internal;

public class DomManager extends EventListenerManager{
}
