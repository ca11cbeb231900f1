package com.melralix.server;

/**
 * Calls from an applet into the JavaScript of its page. Each call goes to the
 * engine, which runs it on the JavaScript object handle in the page of the
 * applet nativePtr and returns the value as a String, Number, Boolean,
 * JSObject or null.
 */
public class AppletCalls {

    public static netscape.javascript.JSObject getWindow(int nativePtr, Object lock) {
        return NativeMozillaLibrary.appletGetWindow(nativePtr, lock);
    }

    public static Object getMember(String name, int handle, int nativePtr, Object lock) {
        return NativeMozillaLibrary.appletGetMember(nativePtr, handle, name, lock);
    }

    public static Object getSlot(int index, int handle, int nativePtr, Object lock) {
        return NativeMozillaLibrary.appletGetSlot(nativePtr, handle, index, lock);
    }

    public static void setMember(String name, Object value, int handle, int nativePtr) {
        NativeMozillaLibrary.appletSetMember(nativePtr, handle, name, value);
    }

    public static void setSlot(int index, Object value, int handle, int nativePtr) {
        NativeMozillaLibrary.appletSetSlot(nativePtr, handle, index, value);
    }

    public static Object call(String method, Object[] args, int handle, int nativePtr, Object lock) {
        return NativeMozillaLibrary.appletCall(nativePtr, handle, method, args, lock);
    }

    public static Object eval(String script, int handle, int nativePtr, Object lock) {
        return NativeMozillaLibrary.appletEval(nativePtr, handle, script, lock);
    }

    public static String toString(int handle, int nativePtr, Object lock) {
        return NativeMozillaLibrary.appletToString(nativePtr, handle, lock);
    }

    public static void callFinalize(int handle, int nativePtr) {
        NativeMozillaLibrary.appletFinalize(nativePtr, handle);
    }
}
