package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.Notation;

/**
 * Represents an impl of Notation
 *
 */
public class MozillaDOMNotation extends MozillaDOMNode implements Notation 
{
	
	MozillaDOMNotation( int initPointer )
	{
		super(initPointer);
	}

	public String getPublicId() 
	{
		final Object[] opQueueParams = new Object[] { 

			new Integer(92), // opCode
	
			new ResultHolder(), // resultPlaceHolder
	
			null, // errorHolder for the result of this DOM-operation
	
			new Integer(Pointer),
			
			"", // no pointer to a document in hierarchy
	
		};
	
		final Object valResult = DOMBridgeLibrary.performDOMOperation(opQueueParams);
		
		return ((valResult instanceof String) ? ((String)valResult) : null);	
	}


	public String getSystemId() 
	{
		final Object[] opQueueParams = new Object[] { 

			new Integer(93), // opCode
	
			new ResultHolder(), // resultPlaceHolder
	
			null, // errorHolder for the result of this DOM-operation
	
			new Integer(Pointer),
			
			"", // no pointer to a document in hierarchy
	
		};
	
		final Object sysIDResult = DOMBridgeLibrary.performDOMOperation(opQueueParams);

		return ((sysIDResult instanceof String) ? ((String)sysIDResult) : null);	
	}

}
