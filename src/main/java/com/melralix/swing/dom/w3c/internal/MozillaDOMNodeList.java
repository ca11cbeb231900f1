package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.Node;
import com.melralix.swing.dom.w3c.NodeList;

/**
 * @see NodeList
 *
 */
public class MozillaDOMNodeList extends MozillaDOMWRSupports implements NodeList 
{
	
	MozillaDOMNodeList( int nodelistPtr ) 
	{
		
		super( nodelistPtr );
		
	}
	
	/**
	 * @see NodeList#getLength
	 */
	public int getLength() 
	{

		Object[] opQueueParams = new Object[] { 
			
			new Integer(29), // opCode
			
			new ResultHolder(), // resultPlaceHolder
			
			null, // errorHolder
			
			new Integer(Pointer),
			
			"", // no pointer to a document in hierarchy
			
		};
		
		Object nodelistLengthResult = DOMBridgeLibrary.performDOMOperation(opQueueParams);
		
		return (nodelistLengthResult instanceof Integer) ? 
			((Integer) nodelistLengthResult).intValue() :
			0;
		
	}
	
	/**
	 * @see NodeList#item(int)
	 */
	public Node item(final int index) 
	{
		
		Object[] opQueueParams = new Object[] { 
				
			new Integer(30), // opCode
			
			new ResultHolder(), // resultPlaceHolder
			
			null, // errorHolder
			
			new Integer(Pointer),
				
			"", // no pointer to a document in hierarchy
			
			new Integer(index)
			
		};
		
		Object nodelistItemResult = DOMBridgeLibrary.performDOMOperation(opQueueParams);

		if (nodelistItemResult instanceof Node) {
			
			return (Node) nodelistItemResult;
			
		}
		
		return null;
		
	}
	
}
