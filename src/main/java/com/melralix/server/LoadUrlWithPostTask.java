/*
 * Starts a navigation to a URL in the canvas's browser. The native call receives the navigation
 * constants, URL, POST body bytes, target frame name and header string. These are passed in the
 * same order the constructor takes them, after the canvas handle. The fields are stored as given.
 * No request is sent while the handle is zero, in which case task returns true.
 */
package com.melralix.server;

class LoadUrlWithPostTask
  extends CanvasTask
{
  protected byte[] POSTData;
  protected String Headers;
  protected String strURL;
  protected int NavConstants;
  protected String TargetFrameName;
  
  public LoadUrlWithPostTask(MozillaBrowserCanvas canvas, int navConstants, String url, byte[] postData, String targetFrameName, String headers)
  {
    super(canvas);
    this.NavConstants = navConstants;
    this.strURL = url;
    this.POSTData = postData;
    this.TargetFrameName = targetFrameName;
    this.Headers = headers;
  }
  
  public boolean task(DialogFlag flag)
  {
    int pointer = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (pointer != 0) {
        NativeMozillaLibrary.loadURLWithPost(this.canvas.getMozPointer(), this.NavConstants, this.strURL, this.POSTData, this.TargetFrameName, this.Headers);
        return false;
      }
      pointer = 1;
    }
    // With legacyFlag set, no request is sent and the handle's low bit is returned.
    return (pointer & 0x1) != 0;
  }
}
