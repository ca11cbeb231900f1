/*
 * Abstract base giving certificate dialogs three Swing helpers: creating a modal dialog owned by
 * the nearest window, stacking a container's parts vertically, and centring a dialog over its
 * parent within the screen. createDialog and centreDialog act only when
 * MozillaBrowserCanvas.legacyFlag is false. Otherwise createDialog returns null and centreDialog
 * does not move the dialog.
 */
package com.melralix.server;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;

import javax.swing.BoxLayout;
import javax.swing.JDialog;

public abstract class Dialog {

  protected JDialog createDialog(Component parent) {

		if(!MozillaBrowserCanvas.legacyFlag) {
	    JDialog dialog = null;
	    // walk up to the nearest Frame or Dialog ancestor
  		while(!(parent instanceof Frame) && !(parent instanceof java.awt.Dialog)){
	      Component ancestor = parent.getParent();
	      if(ancestor == null)
    	    break;
      	parent = ancestor;
    	}
    	
    	// The true argument makes the dialog modal, so setVisible(true) blocks the caller until it
    	// closes.
    	if(parent instanceof Frame) {
      	dialog = new JDialog((Frame) parent, true);
    	}
    	else
    	if(parent instanceof java.awt.Dialog) {
      	dialog = new JDialog((java.awt.Dialog)parent, true);
    	}
    	// With no Frame or Dialog ancestor, the dialog gets no owner but is still modal.
    	if(dialog == null) {
      	dialog = new JDialog((Frame)null, true);
    	}
    	return dialog;
		}
		return null;
		
  }
  
  /** Lays the container's parts out top to bottom in the order they are added; a constraint given with them is not needed. */
  protected static <T extends Container> T stacked(T container) {
    // BoxLayout must be given the container it lays out; returning the same container allows
    // inline use such as stacked(new JPanel()).
    container.setLayout(new BoxLayout(container, BoxLayout.PAGE_AXIS));
    return container;
  }

  /**
   * Centres dialog over parent using the dialog's current size. Example: parent at (100,100) sized
   * 800x600 with a 700x500 dialog gives x = 100+400-350 = 150 and y = 100+300-250 = 150. A parent
   * that is not showing leaves the dialog at (0,0).
   */
  protected void centreDialog(Container parent, JDialog dialog) {
    int x = 0;
    int y = 0;
    if(!MozillaBrowserCanvas.legacyFlag) {
	    if(parent.isShowing()) {
	      Point location = parent.getLocationOnScreen();
		    x = (int)location.getX() + (parent.getWidth() / 2) - (dialog.getWidth() / 2);
				y = (int)location.getY() + (parent.getHeight() / 2) - (dialog.getHeight() / 2);
		
		    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		    //need to make sure its completely on the screen
		    if(x < 0) 
		      x = 0;
		    if(y < 0) 
		      y = 0;
		    // The right and bottom clamps run after the left and top ones, so they win when the
		    // dialog is wider or taller than the screen.
		    if(screenSize != null) {
		      if((x + dialog.getWidth()) > screenSize.width) {
		        x = screenSize.width - dialog.getWidth();
		      }
		      if((y + dialog.getHeight()) > screenSize.height) {
		        y = screenSize.height - dialog.getHeight();
		      }
		    }
	    }
    	dialog.setLocation(x, y);
    }
    
  }
}
