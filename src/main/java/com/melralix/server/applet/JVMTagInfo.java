package com.melralix.server.applet;

/**
 * The Java attributes of an applet tag, as read by the browser engine.
 */
public class JVMTagInfo {
	
	/**
	 * codebase
	 * the codebase attribute, or null
	 */
	String codebase;
	
	/**
	 * archive
	 * comma-separated list of jars, or null
	 */
	String archive;
	
	/**
	 * code
	 * the applet class name, or null
	 */
	String code;
	
	/**
	 * Constructor.
	 */
	public JVMTagInfo(String codebase, String jarHREF, String archive, String code, boolean isObject) {
		this.codebase = codebase;
		this.archive = archive;
		this.code = code;
	}
	
	public String getCodeBase() {
		return this.codebase;
	}
	
	public String getArchive() {
		return this.archive;
	}
	
	public String getCode() {
		return this.code;
	}
}
