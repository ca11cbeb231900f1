package com.melralix.server;

class LoadUrlWithPostTask
  extends CanvasTask
{
  protected byte[] POSTData;
  protected String Headers;
  protected String strURL;
  protected int NavConstants;
  protected String TargetFrameName;
  
  public LoadUrlWithPostTask(MozillaBrowserCanvas paramMozillaBrowserCanvas, int paramInt, String paramString1, byte[] paramArrayOfByte, String paramString2, String paramString3)
  {
    super(paramMozillaBrowserCanvas);
    this.NavConstants = paramInt;
    this.strURL = paramString1;
    this.POSTData = paramArrayOfByte;
    this.TargetFrameName = paramString2;
    this.Headers = paramString3;
  }
  
  public boolean task(DialogFlag paramDialogFlag)
  {
    int i = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (i != 0) {
        NativeMozillaLibrary.loadURLWithPost(this.canvas.getMozPointer(), this.NavConstants, this.strURL, this.POSTData, this.TargetFrameName, this.Headers);
        return false;
      }
      i = 1;
    }
    return (i & 0x1) != 0;
  }
}
