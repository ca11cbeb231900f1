/*
 * Event for DOM form-control notifications that carries, besides its source, a target IElement,
 * which stays null until setTargetElement is called.
 */
package com.melralix.se.event.internal;

import com.melralix.swing.dom.IElement;

import java.util.EventObject;

public class DOMEvent extends EventObject {

    /** target element */
    protected IElement targetElement = null;

    /**
     * Constructor
     */
     public DOMEvent(Object source){
    	super(source);
     }


    public void setTargetElement(IElement target){
    	targetElement = target;
     }

     public IElement getTargetElement(){
    	return(targetElement);
     }

}
