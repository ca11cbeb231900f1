package com.melralix.server.applet;

import com.melralix.server.AppletCalls;

import java.applet.Applet;
import java.applet.AppletContext;

/**
 * JavaScript object of an applet, backed by calls into the native code.
 */
public class JSObject extends netscape.javascript.JSObject {
	
	/**
	 * wrapper
	 */
	AppletWrapper wrapper;
	
	/**
	 * handle
	 */
	int handle;
	
	/**
	 * lock
	 */
	Object lock;
	
	/**
	 * currentWrapper
	 */
	public static AppletWrapper currentWrapper = null;
	
	/**
	 * Static method to retrieve the window object for any applet.
	 */
	public static netscape.javascript.JSObject getWindowInternal(Applet applet) {
		netscape.javascript.JSObject window = null;
		AppletContext context = applet.getAppletContext();
		if(AppletWrapper.mode == 0) {
			if(!(context instanceof WRAppletContext)) {
				return window;
			}
		}
		AppletWrapper wrapper = ((WRAppletContext)context).getOwner();
		window = AppletCalls.getWindow(wrapper.nativePtr, wrapper.getTreeLock());
		return window;
	}
	
	/**
	 * Creates a JSObject for the given wrapper and handle.
	 */
	public static JSObject constructJSObject(AppletWrapper wrapper, int handle) {
		return new JSObject(wrapper, handle);
	}
	
	/**
	 * Constructor.
	 */
	private JSObject(AppletWrapper wrapper, int handle) {
		this.wrapper = wrapper;
		this.handle = handle;
		this.lock = this.wrapper.getTreeLock();
	}
	
	/**
	 * Returns member with the specified name, or null.
	 */
	public Object getMember(String name) {
		return AppletCalls.getMember(name, this.handle, this.wrapper.nativePtr, this.lock);
	}
	
	/**
	 * Returns the value of the index.
	 */
	public Object getSlot(int index) {
		return AppletCalls.getSlot(index, this.handle, this.wrapper.nativePtr, this.lock);
	}
	
	/**
	 * Sets the member of the current Javascript context for a new applet JSObject.
	 */
	public void setMember(String name, Object o) {
		AppletCalls.setMember(name, o, this.handle, this.wrapper.nativePtr);
	}
	
	/**
	 * Sets the slot of the current Javascript context for a new applet JSObject.
	 */
	public void setSlot(int index, Object o) {
		AppletCalls.setSlot(index, o, this.handle, this.wrapper.nativePtr);
	}
	
	/**
	 * Removes a member.
	 */
	public void removeMember(String name) {
		// Not supported.
	}
	
	/**
	 * Calls a certain function of the current Javascript context of a new applet JSObject
	 */
	public Object call(String methodName, Object[] args) {
		return AppletCalls.call(methodName, args, this.handle, this.wrapper.nativePtr, this.lock);
	}
	
	/**
	 * Evaluates a string of Javascript from the current Javascript context.
	 */
	public Object eval(String s) {
		return AppletCalls.eval(s, this.handle, this.wrapper.nativePtr, this.lock);
	}
	
	/**
	 * Gets the Javascript string corresponding to the expression: String(jsobj).
	 */
	public String toString() {
		return AppletCalls.toString(this.handle, this.wrapper.nativePtr, this.lock);
	}
	
	/**
	 * Releases the native JavaScript object.
	 */
	protected void finalize() {
		AppletCalls.callFinalize(this.handle, this.wrapper.nativePtr);
		return;
	}
}
