/*
 * Base class for native DOM wrappers: it holds the engine's integer handle in Pointer, which
 * subclasses place in slot 3 of each bridge call. Equality is decided by the engine, hashing uses
 * the handle, and finalization releases the handle once the wrapper is collected.
 */
package com.melralix.swing.dom.w3c.internal;

public class MozillaDOMWRSupports {

	int Pointer;
	public static int sharedCount = 0;

	MozillaDOMWRSupports(int inPointer) {
		Pointer = inPointer;
	}

	public int getPointer() {
		return Pointer;
	}

	protected void finalize() throws Throwable {
		// Slot 1 gets no ResultHolder, so nothing waits on this release call; removeObject then
		// runs with the same handle.
		Object[] args = new Object[5];
		args[0] = new Integer(1119);
		args[3] = new Integer(Pointer);
		args[4] = "";
		DOMBridgeLibrary.performDOMOperation(args);
		DOMBridgeLibrary.removeObject(Pointer);
		super.finalize();
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof MozillaDOMWRSupports)) {
			return false;
		} else {
			// The other wrapper's handle goes in slot 5; a nonzero Integer answer means equal, and
			// anything else means not equal.
			Object[] args = new Object[6];
			args[0] = new Integer(1120);
			ResultHolder result = new ResultHolder();
			args[1] = result;
			args[3] = new Integer(Pointer);
			args[4] = "";
			args[5] = new Integer(((MozillaDOMWRSupports) obj).Pointer);
			Object wrappedResult = DOMBridgeLibrary.performDOMOperation(args);
			boolean returnResult = false;
			if (wrappedResult instanceof Integer) {
				int tempResult = ((Integer) wrappedResult).intValue();
				returnResult = tempResult != 0;
			}
			return returnResult;
		}
	}

	// the engine takes two wrappers as equal when they hold the same pointer
	public int hashCode() {
		return Pointer;
	}

}
