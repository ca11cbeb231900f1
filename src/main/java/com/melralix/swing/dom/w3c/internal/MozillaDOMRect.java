package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.css.CSSPrimitiveValue;
import com.melralix.swing.dom.w3c.css.Rect;

/**
 * @see Rect
 *
 */
public class MozillaDOMRect extends MozillaDOMWRSupports implements Rect 
{
	
	MozillaDOMRect( int rectElemPtr )
	{
		
		super( rectElemPtr );
		
	}
	
	public CSSPrimitiveValue getBottom() 
	{

		final Object[] opQueueParams = new Object[] { 
			
				new Integer(1046), // opCode
	
				new ResultHolder(), // resultPlaceHolder
	
				null, // errorHolder for the result of this DOM-operation
	
				new Integer(Pointer),
				
				"", // no pointer to a document in hierarchy
	
		};
	
		Object bottomElemResult = DOMBridgeLibrary.performDOMOperation(opQueueParams);
	
		if (bottomElemResult instanceof CSSPrimitiveValue) {

			return (CSSPrimitiveValue) bottomElemResult;
		}

		return null;
		
	}

	public CSSPrimitiveValue getLeft() 
	{
		final Object[] opQueueParams = new Object[] { 
			
			new Integer(1047), // opCode
			
			new ResultHolder(), // resultPlaceHolder
			
			null, // errorHolder for the result of this DOM-operation
			
			new Integer(Pointer),
			
			"", // no pointer to a document in hierarchy
			
		};
		
		Object leftElemResult = DOMBridgeLibrary.performDOMOperation(opQueueParams);
		
		if (leftElemResult instanceof CSSPrimitiveValue) {
			
			return (CSSPrimitiveValue) leftElemResult;
			
		}

		return null;
		
	}

	public CSSPrimitiveValue getRight() 
	{
		final Object[] opQueueParams = new Object[] { 
				
			new Integer(1045), // opCode
			
			new ResultHolder(), // resultPlaceHolder
			
			null, // errorHolder for the result of this DOM-operation
			
			new Integer(Pointer),
			
			"", // no pointer to a document in hierarchy
			
		};
		
		Object rightElemResult = DOMBridgeLibrary.performDOMOperation(opQueueParams);
		
		if (rightElemResult instanceof CSSPrimitiveValue) {
			
			return (CSSPrimitiveValue) rightElemResult;
			
		}

		return null;
		
	}

	public CSSPrimitiveValue getTop() 
	{
		final Object[] opQueueParams = new Object[] { 
				
			new Integer(1044), // opCode
			
			new ResultHolder(), // resultPlaceHolder
			
			null, // errorHolder for the result of this DOM-operation
			
			new Integer(Pointer),
			
			"", // no pointer to a document in hierarchy
			
		};
		
		Object topElemResult = DOMBridgeLibrary.performDOMOperation(opQueueParams);
		
		if (topElemResult instanceof CSSPrimitiveValue) {
			
			return (CSSPrimitiveValue) topElemResult;
			
		}

		return null;
		
	}
	
}
