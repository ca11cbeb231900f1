package com.melralix.server;

/**
 * Helper class used to communicate with gecko core thread
 * it works in thread blocking manner to provide results back to caller
 * 
 */

public class ResultHolder
{
    protected final int WAIT_TIME = 20;
    protected Object result = null;
    protected boolean noResult = true;

    public synchronized void set(Object result)
    {
        if(!noResult)
            return;
        
        this.result = result;
        noResult = false;
        notify( );
    }

    public synchronized Object get( )
    {
        boolean interrupted = true;
        
        do {
        	try
        	{
        		if(interrupted)
        		{
        			if(noResult)
        			{
        				interrupted = false;
        			} else
        			{
        				break;
        			}
        		} else
        		{
        			wait( WAIT_TIME );
        			interrupted = true;
        		}
        	}
        	
            catch(InterruptedException e)
            {
                interrupted = true;
            }
        } while(true);

        return result;
    }

    public boolean noResult( )
    {
        return noResult;
    }
}
