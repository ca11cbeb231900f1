/*
 * Task that carries one DOM operation to the engine: a target pointer, an operation code and the
 * operation's arguments. Each public constructor packs its typed arguments into an Object array in
 * parameter order, boxing primitives. The task passes them, with the canvas's native pointer and
 * tree lock, to NativeMozillaLibrary.domDocOperation. The engine's answer is stored through
 * setResult for the waiting caller.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

/** One operation on a document, element or range of the IE-style DOM (com.melralix.dom.server). */
public class GetDomDoc extends ResultTask {
	/**
	 * Native pointer of the document, element or range the operation acts on.
	 */
	int pointer;
	/**
	 * Operation code chosen by the caller and passed through untouched.
	 */
	int op;
	Object[] args;

	public GetDomDoc(MozillaBrowserCanvas canvas, int pointer, int op) {
		// Operations without arguments send an empty array, never null.
		this(canvas, pointer, op, new Object[0]);
	}

	public GetDomDoc(MozillaBrowserCanvas canvas, int pointer, int op, String s) {
		this(canvas, pointer, op, new Object[] { s });
	}

	public GetDomDoc(MozillaBrowserCanvas canvas, int pointer, int op, String s, String s2) {
		this(canvas, pointer, op, new Object[] { s, s2 });
	}

	public GetDomDoc(MozillaBrowserCanvas canvas, int pointer, int op, String s, boolean b, String s2) {
		// Example: ("a", true, "b") becomes {"a", Boolean.TRUE, "b"}; the order must match what
		// the operation expects.
		this(canvas, pointer, op, new Object[] { s, Boolean.valueOf(b), s2 });
	}

	public GetDomDoc(MozillaBrowserCanvas canvas, int pointer, int op, int i) {
		this(canvas, pointer, op, new Object[] { Integer.valueOf(i) });
	}

	public GetDomDoc(MozillaBrowserCanvas canvas, int pointer, int op, long l, long l2) {
		// Both longs are boxed as Long, not narrowed to int.
		this(canvas, pointer, op, new Object[] { Long.valueOf(l), Long.valueOf(l2) });
	}

	public GetDomDoc(MozillaBrowserCanvas canvas, int pointer, int op, boolean b) {
		this(canvas, pointer, op, new Object[] { Boolean.valueOf(b) });
	}

	private GetDomDoc(MozillaBrowserCanvas canvas, int pointer, int op, Object[] args) {
		super(canvas);
		this.pointer = pointer;
		this.op = op;
		this.args = args;
	}

	public boolean task(DialogFlag unused) {
		// Also tells the engine whether the caller is on the Swing event thread.
		Object res = NativeMozillaLibrary.domDocOperation(canvas.getMozPointer(), pointer, op, args, canvas.getTreeLock(),
				SwingUtilities.isEventDispatchThread());
		setResult(res);
		// Returning false marks the task as done.
		return false;
	}
}
