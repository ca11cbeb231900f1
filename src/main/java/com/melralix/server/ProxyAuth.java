package com.melralix.server;

/**
 * This small class passes the proxy credentials to the native browser
 * during the proxy authentication process
 * 
 */

public class ProxyAuth extends CanvasTask
{
    String userName;
    String password;

    public ProxyAuth(MozillaBrowserCanvas canvas, String userName, String password)
    {
        super(canvas);
        this.userName = userName;
        this.password = password;
    }

    @Override
	public boolean task(DialogFlag dialogFlag)
    {
        if(canvas.getMozPointer( ) != 0)
            NativeMozillaLibrary.setProxyAuth(canvas.getMozPointer( ), userName, password);
        else
            return true;
        
        return false;
    }
}
