package com.melralix.server;

class ProtocolTask
  extends CanvasTask
{
  protected String contentType;
  byte[] data;
  int streamId;
  int statusCode;
  protected String protocol;
  int type;
  
  public ProtocolTask(MozillaBrowserCanvas paramMozillaBrowserCanvas, String paramString)
  {
    super(paramMozillaBrowserCanvas);
    this.protocol = paramString;
    this.type = 0;
  }
  
  public ProtocolTask(MozillaBrowserCanvas paramMozillaBrowserCanvas, int paramInt, byte[] paramArrayOfByte)
  {
    super(paramMozillaBrowserCanvas);
    this.streamId = paramInt;
    this.data = paramArrayOfByte;
    this.type = 2;
  }
  
  public ProtocolTask(MozillaBrowserCanvas paramMozillaBrowserCanvas, int paramInt1, int paramInt2)
  {
    super(paramMozillaBrowserCanvas);
    this.streamId = paramInt1;
    this.statusCode = paramInt2;
    this.type = 3;
  }
  
  public ProtocolTask(MozillaBrowserCanvas paramMozillaBrowserCanvas, int paramInt, String paramString)
  {
    super(paramMozillaBrowserCanvas);
    this.streamId = paramInt;
    this.contentType = paramString;
    this.type = 1;
  }
  
  public boolean task(DialogFlag paramDialogFlag)
  {
    boolean bool = MozillaBrowserCanvas.legacyFlag;
    int i = this.canvas.getMozPointer();
    if (!bool) {
      if (i != 0) {
        int j = this.type;
        if (bool) {
          return (j & 0x1) != 0;
        }
        switch (j)
        {
        case 0: 
          NativeMozillaLibrary.registerProtocol(this.canvas.getMozPointer(), this.protocol);
          return false;
        case 1: 
          NativeMozillaLibrary.protocolOnStart(this.canvas.getMozPointer(), this.streamId, this.contentType);
          return false;
        case 2: 
          NativeMozillaLibrary.protocolOnData(this.canvas.getMozPointer(), this.streamId, this.data);
          return false;
        case 3: 
          NativeMozillaLibrary.protocolOnStop(this.canvas.getMozPointer(), this.streamId, this.statusCode);
          return false;
        }
      }
      i = 1;
    }
    return (i & 0x1) != 0;
  }
}
