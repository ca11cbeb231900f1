/*
 * Carries a block-load query for one URL to the canvas. propogate stores Integer 1 when
 * fireBlockLoad returns true and 0 otherwise, and getResult reads that value back.
 */
package com.melralix.server;

import com.melralix.swing.event.BrowserEvent;

public class OnBlockLoad extends BrowserEvent2
{
	protected ResultHolder result;
	protected BrowserEvent event;
	
	public OnBlockLoad(MozillaBrowserCanvas canvas, String url)
	{
		super(canvas);
		event = new BrowserEvent(canvas);
		event.setURL(url);
		
		this.result = new ResultHolder();
	}

	public void propogate()
	{
		boolean result = canvas.fireBlockLoad(event);
		
		setResult(new Integer(result ? 1 : 0));
	}
	
	public Object getResult()
	{
		return this.result.get();
	}
	protected void setResult(Object o)
	{
		this.result.set(o);
	}
}
