/*
 * Holds one proxy server as a protocol code, a host string and a port, read and written through
 * plain getters and setters.
 */
package com.melralix.swing;

/**
 * A proxy server for one protocol. Protocol codes: 1, 2, 4, 8, 16, and 31 for all.
 */
public class ProxySetting {

	protected int protocol;

	protected String server;

	protected int port;

	public ProxySetting() {
	}

	/**
	 * Copies the three fields of other, so setters called later on either object leave the other
	 * unchanged; other must not be null.
	 */
	public ProxySetting(ProxySetting other) {
		this.protocol = other.protocol;
		this.server = other.server;
		this.port = other.port;
	}

	public int getProtocol() {
		return protocol;
	}

	public void setProtocol(int protocol) {
		this.protocol = protocol;
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}
}
