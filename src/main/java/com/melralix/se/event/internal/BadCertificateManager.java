package com.melralix.se.event.internal;

public class BadCertificateManager extends EventListenerManager {
}
