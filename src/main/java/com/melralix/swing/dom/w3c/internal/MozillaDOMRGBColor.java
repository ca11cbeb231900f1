package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.css.CSSPrimitiveValue;
import com.melralix.swing.dom.w3c.css.RGBColor;

/**
 * {@link RGBColor}
 *
 */
public class MozillaDOMRGBColor extends MozillaDOMWRSupports implements RGBColor 
{

	MozillaDOMRGBColor( int rgbColorPtr ) 
	{
		
		super( rgbColorPtr );
		
	}
	
	/**
	 * @see RGBColor#getBlue()
	 */
	public CSSPrimitiveValue getBlue() 
	{
		final Object[] opQueueParams = new Object[] { 
				
			new Integer(1050), // opCode
			
			new ResultHolder(), // resultPlaceHolder
			
			null, // errorHolder
			
			new Integer(Pointer),
				
			"", // no pointer to a document in hierarchy
			
		};
		
		Object blueElemResult = DOMBridgeLibrary.performDOMOperation(opQueueParams);

		if (blueElemResult instanceof CSSPrimitiveValue) {
			
			return (CSSPrimitiveValue) blueElemResult;
			
		}
		
		return null;
		
	}
	
	/**
	 * @see RGBColor#getGreen()
	 */
	public CSSPrimitiveValue getGreen() 
	{
		final Object[] opQueueParams = new Object[] { 
				
			new Integer(1049), // opCode
			
			new ResultHolder(), // resultPlaceHolder
			
			null, // errorHolder
			
			new Integer(Pointer),
				
			"", // no pointer to a document in hierarchy
			
		};
		
		Object greenElemResult = DOMBridgeLibrary.performDOMOperation(opQueueParams);

		if (greenElemResult instanceof CSSPrimitiveValue) {
			
			return (CSSPrimitiveValue) greenElemResult;
			
		}
		
		return null;
		
	}


	/**
	 * @see RGBColor#getRed()
	 */
	public CSSPrimitiveValue getRed() 
	{
		final Object[] opQueueParams = new Object[] { 
				
			new Integer(1048), // opCode
			
			new ResultHolder(), // resultPlaceHolder
			
			null, // errorHolder
			
			new Integer(Pointer),
				
			"", // no pointer to a document in hierarchy
			
		};
		
		Object redElemResult = DOMBridgeLibrary.performDOMOperation(opQueueParams);

		if (redElemResult instanceof CSSPrimitiveValue) {
			
			return (CSSPrimitiveValue) redElemResult;
			
		}
		
		return null;
		
	} 

	
}
