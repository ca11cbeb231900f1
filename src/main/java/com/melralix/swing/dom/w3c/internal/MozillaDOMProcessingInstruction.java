package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.DOMException;
import com.melralix.swing.dom.w3c.ProcessingInstruction;
import com.melralix.swing.dom.w3c.stylesheets.LinkStyle;
import com.melralix.swing.dom.w3c.stylesheets.StyleSheet;

/**
 * 
 * Represents an impl of ProcessingInstruction
 *
 */
public class MozillaDOMProcessingInstruction extends MozillaDOMNode implements ProcessingInstruction, LinkStyle 
{
	
	MozillaDOMProcessingInstruction( final int initPointer ) 
	{
		super(initPointer);
		
	}
	
	/**
	 * @see ProcessingInstruction#getData()
	 */
	public String getData() 
	{

		final Object[] opQueueParams = new Object[] { 
	
			new Integer(98), // opCode
	
			new ResultHolder(), // resultPlaceHolder
	
			null, // errorHolder for the result of this DOM-operation
	
			new Integer(Pointer),
			
			"", // no pointer to a document in hierarchy
	
		};

		final Object getDataResult = DOMBridgeLibrary.performDOMOperation(opQueueParams);

		return ((getDataResult instanceof String) ? ((String)getDataResult) : null);	
	}
	
	/**
	 * @see ProcessingInstruction#getTarget()
	 */
	public String getTarget() 
	{
		final Object[] opQueueParams = new Object[] { 
			
				new Integer(97), // opCode
				
				new ResultHolder(), // resultPlaceHolder
				
				null, // errorHolder for the result of this DOM-operation
				
				new Integer(Pointer),
				
				"", // no pointer to a document in hierarchy
				
		};
		
		final Object getTargetResult = DOMBridgeLibrary.performDOMOperation(opQueueParams);
		
		return ((getTargetResult instanceof String) ? ((String)getTargetResult) : null);	
	}

	/**
	 * @see ProcessingInstruction#setData(String)
	 */
	public void setData(final String data)
			throws DOMException 
	{
	
		final Object[] opQueueParams = new Object[] { 
			
				new Integer(99), // opCode
				
				new ResultHolder(), // resultPlaceHolder
				
				null, // errorHolder for the result of this DOM-operation
				
				new Integer(Pointer),
				
				"", // no pointer to a document in hierarchy

				data, // the data as a String	
		};
		
		DOMBridgeLibrary.performDOMOperation(opQueueParams);

		final Object errorObject = opQueueParams[2]; // errorHolder slot
	
		final int error = (errorObject!=null) ?
			(errorObject instanceof Integer) ? (int) ((Integer)opQueueParams[2]) : 0 : 0;
		
		if(DOMBridgeLibrary.isDOMError(error)) {
			
			throw new DOMException((short) error, decodeString(""));
			
		}
		
		return;
		
	}
	
	/**
	 * @see LinkStyle#getSheet()
	 */
	public StyleSheet getSheet() 
	{
		final Object getSheetResult = DOMBridgeLibrary.performDOMOperation(762, Pointer);
		
		return ((getSheetResult instanceof StyleSheet) ? ((StyleSheet)getSheetResult) : null);	
	}
	
	private static String decodeString( final String strIn ) {
		
		final char[] charArray = strIn.toCharArray();
		
		for (int i = 0, j = charArray.length; i < j ; i++) {
			
			charArray[i] ^= ((i % 5) == 0)
				? '7'
				: ((i % 5) == 1)
				? 0x1d
				: ((i % 5) == 2)
				? 0xf
				: ((i % 5) == 3)
				? '7'
				: 0x5e;
			
		}
		
		return new String(charArray);
		
	}
	
}
