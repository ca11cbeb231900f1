/*
 * Runs a DOM operation through the native library with no canvas attached. It reads its inputs
 * from args and writes the int outcome back into args[2] for the caller.
 */
package com.melralix.server;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class W3CDOMOperation extends CanvasTask {
	Object[] args;
	/**
	 * Supplies the AWT tree lock passed to the native call, since this task has no canvas.
	 */
	static JPanel lockPanel = new JPanel();
	
	public W3CDOMOperation(Object[] args) {
		super(null);
		this.args = args;
	}

	public boolean task(DialogFlag dialogCreated) {

		// args[0] and args[3] must be Integers or the casts throw; the whole array is also passed
		// to the native call.
		args[2] = new Integer(
				NativeMozillaLibrary.performDOMOperation(((Integer) args[0]).intValue(),
				((Integer) args[3]).intValue(),
				args,
				lockPanel.getTreeLock(),
				SwingUtilities.isEventDispatchThread()));
	
		return false;
	}

}
