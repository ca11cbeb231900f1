package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.Node;
import com.melralix.swing.dom.w3c.stylesheets.MediaList;
import com.melralix.swing.dom.w3c.stylesheets.StyleSheet;

/**
 * 
 * Represents an impl of StyleSheet
 *
 */
public class MozillaDOMStyleSheet extends MozillaDOMWRSupports implements StyleSheet 
{
	
	MozillaDOMStyleSheet( int pointerToStyleSheet ) 
	{
		super( pointerToStyleSheet );
		
	}
	
	public boolean getDisabled() 
	{
		
		final Object[] opQueueParams = new Object[] { 
		
			new Integer(753), // opCode
	
			new ResultHolder(), // resultPlaceHolder
	
			null, // errorHolder
	
			new Integer(Pointer),
	
			"", // no pointer to a document in hierarchy
			
		};
	
		Object disabledResult = DOMBridgeLibrary.performDOMOperation(opQueueParams);
	
		return ((disabledResult instanceof Integer) ? ((Integer)disabledResult).intValue() != 0 : false);	
	}

	public String getHref() 
	{

		final Object[] opQueueParams = new Object[] { 
			
				new Integer(757), // opCode
	
				new ResultHolder(), // resultPlaceHolder
	
				null, // errorHolder
	
				new Integer(Pointer),
	
				"", // no pointer to a document in hierarchy
		};
	
		Object getResult = DOMBridgeLibrary.performDOMOperation(opQueueParams);
	
		return ((getResult instanceof String) ? ((String)getResult) : null);	
	}

	public MediaList getMedia() 
	{
		
		final Object[] opQueueParams = new Object[] { 
			
				new Integer(759), // opCode
	
				new ResultHolder(), // resultPlaceHolder
	
				null, // errorHolder
	
				new Integer(Pointer),
	
				"", // no pointer to a document in hierarchy
		};
	
		Object getResult = DOMBridgeLibrary.performDOMOperation(opQueueParams);
	
		return ((getResult instanceof MediaList) ? ((MediaList)getResult) : null);	
	
	}

	public Node getOwnerNode() 
	{
		
		final Object[] opQueueParams = new Object[] { 
			
			new Integer(755), // opCode
	
			new ResultHolder(), // resultPlaceHolder
	
			null, // errorHolder
	
			new Integer(Pointer),
	
			"", // no pointer to a document in hierarchy
			
		};
	
		Object getResult = DOMBridgeLibrary.performDOMOperation(opQueueParams);
	
		return ((getResult instanceof Node) ? ((Node)getResult) : null);	
	}

	public StyleSheet getParentStyleSheet() 
	{
		
		final Object[] opQueueParams = new Object[] { 
			
				new Integer(756), // opCode
	
				new ResultHolder(), // resultPlaceHolder
	
				null, // errorHolder
	
				new Integer(Pointer),
	
				"", // no pointer to a document in hierarchy
		};
	
		Object getResult = DOMBridgeLibrary.performDOMOperation(opQueueParams);
	
		return ((getResult instanceof StyleSheet) ? ((StyleSheet)getResult) : null);	
	}

	public String getTitle() {
		
		final Object[] opQueueParams = new Object[] { 
				
			new Integer(758), // opCode
	
			new ResultHolder(), // resultPlaceHolder
	
			null, // errorHolder
	
			new Integer(Pointer),
	
			"", // no pointer to a document in hierarchy
		};
	
		Object getResult = DOMBridgeLibrary.performDOMOperation(opQueueParams);
	
		return ((getResult instanceof String) ? ((String)getResult) : null);	
	}

	public String getType() {
		
		final Object[] opQueueParams = new Object[] { 
			
				new Integer(752), // opCode
	
				new ResultHolder(), // resultPlaceHolder
	
				null, // errorHolder
	
				new Integer(Pointer),
	
				"", // no pointer to a document in hierarchy
		};
	
		Object getResult = DOMBridgeLibrary.performDOMOperation(opQueueParams);
	
		return ((getResult instanceof String) ? ((String)getResult) : null);	
	}

	public void setDisabled(boolean disabled) {
		
		final Object[] opQueueParams = new Object[] { 
				
				new Integer(754), // opCode
	
				new ResultHolder(), // resultPlaceHolder
	
				null, // errorHolder for the result of this DOM-operation
	
				new Integer(Pointer),

				"", // no pointer to document in hierarchy.
				
				new Integer((disabled) ? 1 : 0), // this operation has one argument
	
		};
		
		DOMBridgeLibrary.performDOMOperation(opQueueParams);
		
	}

}
