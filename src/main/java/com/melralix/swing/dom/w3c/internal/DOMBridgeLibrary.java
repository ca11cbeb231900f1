package com.melralix.swing.dom.w3c.internal;

import com.melralix.server.W3CDOMOperation;

/**
 * The W3C wrappers' way into the engine. Every wrapper method fills an argument array
 * (opcode, ResultHolder or null, status slot, receiver pointer, type tag, operands) and
 * hands it here; the engine delivers the result into the ResultHolder and the status
 * (0 = success, otherwise a W3C DOMException code) lands in args[2].
 */
public class DOMBridgeLibrary {

	static final int NO_ERROR = 0;

	public static Object performDOMOperation(Object[] args) {
		new W3CDOMOperation(args).doTask();
		ResultHolder holder = (ResultHolder) args[1];
		// the operation has run when doTask returns: a holder the engine left empty has no result
		if (holder == null || holder.noResult())
			return null;
		return holder.get();
	}

	/** An operation on the object at pointer without operands; its result, or null. */
	static Object performDOMOperation(int opcode, int pointer) {
		return performDOMOperation(new Object[] { new Integer(opcode), new ResultHolder(), null, new Integer(pointer), "" });
	}

	// The wrappers test the status of args[2] under several names; all are the same check.
	public static boolean isErrorCode(int code) {
		return code != NO_ERROR;
	}

	public static boolean isError(int code) {
		return isErrorCode(code);
	}

	public static boolean isDOMError(int code) {
		return isErrorCode(code);
	}

	public static boolean hasError(int code) {
		return isErrorCode(code);
	}

	/**
	 * Called by a wrapper's finalizer after the release operation (1119): the engine has
	 * dropped its handle there, and the bridge keeps no per-pointer state of its own.
	 */
	public static void removeObject(int pointer) {
	}
}
