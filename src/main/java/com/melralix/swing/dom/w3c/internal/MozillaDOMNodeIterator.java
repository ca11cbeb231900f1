package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.DOMException;
import com.melralix.swing.dom.w3c.Node;
import com.melralix.swing.dom.w3c.traversal.NodeFilter;
import com.melralix.swing.dom.w3c.traversal.NodeIterator;

/**
 * 
 * Implementation of NodeIterator
 *
 */
public class MozillaDOMNodeIterator extends MozillaDOMWRSupports implements NodeIterator 
{
	
	MozillaDOMNodeIterator( int nodeIteratorPtr )
	{
		super( nodeIteratorPtr );
	}
	
	
	public void detach() 
	{
		final Object[] opQueueParams = new Object[] {
			
				new Integer(728), // opCode
				
				null, // resultPlaceholder
				
				null, // errorHolder for the result of this DOM-operation
				
				new Integer(Pointer),

				"", // no pointer to document in hierarchy.
				
		};
		
		// actually run the operation, performDOMOperation() does everything in this call.
		DOMBridgeLibrary.performDOMOperation(opQueueParams);
		
	}
	
	public boolean getExpandEntityReferences() 
	{
		final Object[] opQueueParams = new Object[] {
			
				new Integer(725), // opCode
				
				new ResultHolder(), // resultPlaceholder
				
				null, // errorHolder for the result of this DOM-operation
				
				new Integer(Pointer),

				"", // no pointer to document in hierarchy.
				
		};
		
		final Object expandEntityRefsResult = DOMBridgeLibrary.performDOMOperation(opQueueParams);
		
		return ( expandEntityRefsResult instanceof Integer ) ? ((Integer)expandEntityRefsResult).intValue()!=0 : false;
	}
	
	
	public NodeFilter getFilter() 
	{
		final Object[] opQueueParams = new Object[] {
			
				new Integer(724), // opCode
				
				new ResultHolder(), // resultPlaceholder
				
				null, // errorHolder for the result of this DOM-operation
				
				new Integer(Pointer),

				"", // no pointer to document in hierarchy.
				
		};
		
		final Object filtResult = DOMBridgeLibrary.performDOMOperation(opQueueParams);
		
		return ( filtResult instanceof NodeFilter ) ? ((NodeFilter)filtResult) : null;
		
	}
	
	
	public Node getRoot() 
	{
		final Object[] opQueueParams = new Object[] {
			
				new Integer(722), // opCode
				
				new ResultHolder(), // resultPlaceholder
				
				null, // errorHolder for the result of this DOM-operation
				
				new Integer(Pointer),

				"", // no pointer to document in hierarchy.
				
		};
		
		final Object rootResult = DOMBridgeLibrary.performDOMOperation(opQueueParams);		
		return ( rootResult instanceof Node ) ? ((Node)rootResult) : null;		
	}
	
	
	public int getWhatToShow() 
	{
		final Object[] opQueueParams = new Object[] {
			
				new Integer(723), // opCode
				
				new ResultHolder(), // resultPlaceholder
				
				null, // errorHolder for the result of this DOM-operation
				
				new Integer(Pointer),

				"", // no pointer to document in hierarchy.
				
		};
		
		final Object whatToShowResult = DOMBridgeLibrary.performDOMOperation(opQueueParams);
		
		return ( whatToShowResult instanceof Integer ) ? 
				((Integer) whatToShowResult).intValue() :
				0;
	}
	
	public Node nextNode()
			throws DOMException
	{
		final Object[] opQueueParams = new Object[] {
			
				new Integer(726), // opCode
				
				new ResultHolder(), // resultPlaceholder
				
				null, // errorHolder for the result of this DOM-operation
				
				new Integer(Pointer),

				"", // no pointer to document in hierarchy.
				
		};
		
		final Object filtResult = DOMBridgeLibrary.performDOMOperation(opQueueParams);
		
		final Node filtNode = ( filtResult instanceof Node ) ? ((Node)filtResult) : null;
		
		final Object errorOutOfbounds = opQueueParams[2]; // errorHolder slot
		
		final int errorCode = (errorOutOfbounds!=null) ?
				((errorOutOfbounds instanceof Integer) ? (int) ((Integer)errorOutOfbounds) : 0) : 0;
		
		if(DOMBridgeLibrary.isDOMError(errorCode)) {
			
			throw new DOMException((short) errorCode, decodeString(""));
			
		}
		
		return filtNode;
		
	}
	
	
	public Node previousNode()
			throws DOMException
	{
		final Object[] opQueueParams = new Object[] {
			
				new Integer(727), // opCode
				
				new ResultHolder(), // resultPlaceholder
				
				null, // errorHolder for the result of this DOM-operation
				
				new Integer(Pointer),

				"", // no pointer to document in hierarchy.
				
		};
		
		final Object filtResult = DOMBridgeLibrary.performDOMOperation(opQueueParams);
		
		final Node filtNode = (filtResult instanceof Node) ? ((Node)filtResult) : null;
		
		final Object errorOutOfbounds = opQueueParams[2]; // errorHolder slot
		
		final int errorCode = 
			(errorOutOfbounds!=null) ?	(errorOutOfbounds instanceof Integer) ? (int) ((Integer)errorOutOfbounds) : 0 : 0;
		
		if(DOMBridgeLibrary.isDOMError(errorCode)) {
			
			throw new DOMException((short) errorCode, decodeString(""));
			
		}
		
		return filtNode;
		
	}
	

	private static String decodeString( final String strIn ) {
		
		final char[] charArray = strIn.toCharArray();
		
		for (int i = 0, j = charArray.length; i < j ; i++) {
			
			charArray[i] ^= ((i % 5) == 0)
				? '?'
				: ((i % 5) == 1)
				? 0x12
				: ((i % 5) == 2)
				? ','
				: ((i % 5) == 3)
				? 0x31
				: 0x17;
			
		}
		
		return new String(charArray);
		
	}
	
}
