package com.melralix.server.applet;

import com.melralix.server.MozillaBrowserCanvas;

import java.applet.Applet;
import java.security.Policy;

import sun.applet.AppletSecurity;

public class NativeAppletLibrary
{
  static int mode = 0;

  public static void setAppletMode(int mode)
  {
    NativeAppletLibrary.mode = mode;
    switch(mode)
    {
      case 1:
        installSecurityPolicy();
        break;
      default:
        break;
    }
  }
  
  static void installSecurityPolicy()
  {
    Policy.setPolicy(new PluginPolicy());
    if( System.getSecurityManager() == null )
      System.setSecurityManager(new AppletSecurity());
  }
  
  public final static AppletWrapper createAppletWrapper(int nativePtr)
  {
    return new AppletWrapper(nativePtr);
  }

  public final static Applet getAppletFromWrapper(AppletWrapper appletWrapper)
  {
    return appletWrapper.applet;
  }

  public final static JVMTagInfo createTagInfo(String codebase,
			  String jarHREF,
			  String archive,
			  String codeName,
			  boolean isObject)
  {
    return new JVMTagInfo(codebase, jarHREF, archive, codeName, isObject);
  }
  
  public final static PluginTagInfo createPluginTagInfo(int tagType,
          String tagText,
          String documentBase)
  {
    return new PluginTagInfo(tagType, tagText, documentBase);
  }
  
  public final static void destroy(AppletWrapper w)
  {
    CreateMessageAppletDestroy msg = new CreateMessageAppletDestroy(w);
    w.messageQueue.sendMessage(msg);
    try
    {
      w.messageQueue.join();
      w.messageQueue.getAppContext().dispose();
      w.messageQueue = null;
    } catch( Throwable e )
    {
    }
  }
  
  public final static void stop(AppletWrapper w)
  {
    try
    {
      synchronized( w.getTreeLock() )
      {
        CreateMessageAppletStop msg = new CreateMessageAppletStop(w);
        w.messageQueue.sendMessage(msg);
        w.getTreeLock().wait();
      }
    } catch( Exception e )
    {
    }
  }
  
  public final static void start(AppletWrapper w)
  {
    CreateMessageAppletStart msg = new CreateMessageAppletStart(w);
    w.messageQueue.sendMessage(msg);
  }
  
  public final static void setWindow(AppletWrapper w,
          int width,
          int height,
          int x1,
          int y1,
          int x2,
          int y2,
          int visRegWidth,
          int visRegHeight,
          long windowHandle)
  {
    CreateMessageSetWindow msg = new CreateMessageSetWindow(w,
            width, height, x1, y1, x2, y2, visRegWidth, visRegHeight, windowHandle);
    w.messageQueue.sendMessage(msg);
  }
  
  public final static void setPeer(AppletWrapper w, JVMTagInfo cinfo, PluginTagInfo pinfo, MozillaBrowserCanvas browserCanvas, String cookie)
  {
    CreateMessageSetPeer msg = new CreateMessageSetPeer(w, cinfo, pinfo, browserCanvas, cookie);
    w.messageQueue.sendMessage(msg);
  }

  public final static void setPeer(AppletWrapper w, JVMTagInfo cinfo, PluginTagInfo pinfo)
  {
    CreateMessageSetPeer msg = new CreateMessageSetPeer(w, cinfo, pinfo);
    w.messageQueue.sendMessage(msg);
  }
  
  public final static void setParameters(PluginTagInfo pinfo,
          int paramCount,
          String[] paramNames, String[] paramValues)
  {
    pinfo.fillParameters(paramCount, paramNames, paramValues);
  }
}
