package com.melralix.server.applet;

import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.util.Properties;

public class CustomAuthenticateProxy extends Authenticator {
	
	/**
	 * user
	 */
	String user;
	
	/**
	 * password
	 */
	String password;
	
	/**
	 * Constructor.
	 */
	public CustomAuthenticateProxy(String user, String password) {
		this.user = user;
		this.password = password;
	}
	
	/**
	 * Constructor that also sets the proxy host and port system properties.
	 */
	public CustomAuthenticateProxy(String userName, String password, String ip, int port) {
		String proxyKey = CustomAuthenticateProxy.decodeString("");
		String proxyKeyPort = CustomAuthenticateProxy.decodeString("");
		Properties props = System.getProperties();
		props.put(proxyKey, ip);
		props.put(proxyKeyPort, (new Integer(port)).toString());
		this.user = userName;
		this.password = password;
	}
	
	/**
	 * Called by Java when authentication is requested.
	 */
	protected PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(this.user, this.password.toCharArray());
	}
	
	/**
	 * Used to decode the strings for this class file to static strings.
	 */
	private static String decodeString(String s) {
		char[] result = s.toCharArray();
		int len = result.length;
		for(int i = 0;i < len;i++) {
			int value = 0;
			switch(i % 5) {
				case 1:
					value = 0x08;
					break;
				case 2:
					value = 0x49;
					break;
				case 4:
					value = 0x4b;
					break;
				case 0:
					value = 0x6f;
					break;
				case 3:
					value = 0x13;
					break;
			}
			result[i] = (char)(result[i] ^ value);
		}
		return new String(result);
	}
}
