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
	 * jarHREF
	 */
	String jarHREF;
	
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
	 * isObject
	 * true for an object tag
	 */
	boolean isObject;
	
	/**
	 * Constructor.
	 */
	public JVMTagInfo(String codebase, String jarHREF, String archive, String code, boolean isObject) {
		this.codebase = codebase;
		this.jarHREF = jarHREF;
		this.archive = archive;
		this.code = code;
		this.isObject = isObject;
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
