/*
 * Runs acceptNode through the DOM bridge: it packs an opcode, a result holder, an empty error
 * slot, this object's Pointer and the node's Pointer into an array, then turns the returned
 * Integer into a short.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.Node;
import com.melralix.swing.dom.w3c.traversal.NodeFilter;

/**
 * Implementation of NodeFilter
 *
 */
public class MozillaDOMNodeFilter extends MozillaDOMWRSupports implements NodeFilter 
{
	
	MozillaDOMNodeFilter( int nodeFilterPtr ) {
		
		super( nodeFilterPtr );
		
	}
	
	/**
	 * @see NodeFilter#acceptNode(Node)
	 */
	public short acceptNode(Node n) {
		
		// A node that is null or not a MozillaDOMNode is sent as Pointer 0.
		Object[] opQueueParams = new Object[] { 
			
			new Integer(721), // opCode
			
			new ResultHolder(), // resultPlaceHolder
			
			null, // errorHolder
			
			new Integer(Pointer),
			
			"", // no pointer to a document in hierarchy
			
			new Integer(((n==null) ? 0 : ((n instanceof MozillaDOMNode) ? ((MozillaDOMNode)n).Pointer : 0)))
			
		};
		
		Object acceptNodeResult = DOMBridgeLibrary.performDOMOperation(opQueueParams);
		
		// Any result that is not an Integer, null included, yields 0.
		return (acceptNodeResult instanceof Integer) ? 
			((Integer) acceptNodeResult).shortValue() :
			0;
	}
	
}
