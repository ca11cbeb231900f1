/*
 * Carries one step of a custom protocol exchange to the native library. The steps are registering
 * a protocol name, and then, for a stream id, starting it with a content type, passing data
 * chunks, and stopping it with a status code. Each constructor sets type to pick the step: 0
 * register, 1 start, 2 data, 3 stop. Fields that the chosen constructor does not set keep their
 * defaults.
 */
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
  
  public ProtocolTask(MozillaBrowserCanvas canvas, String protocol)
  {
    super(canvas);
    this.protocol = protocol;
    this.type = 0;
  }
  
  public ProtocolTask(MozillaBrowserCanvas canvas, int streamId, byte[] data)
  {
    super(canvas);
    this.streamId = streamId;
    this.data = data;
    this.type = 2;
  }
  
  /**
   * A literal null third argument would be ambiguous between the byte[] and String overloads, so
   * such callers must cast.
   */
  public ProtocolTask(MozillaBrowserCanvas canvas, int streamId, int statusCode)
  {
    super(canvas);
    this.streamId = streamId;
    this.statusCode = statusCode;
    this.type = 3;
  }
  
  public ProtocolTask(MozillaBrowserCanvas canvas, int streamId, String contentType)
  {
    super(canvas);
    this.streamId = streamId;
    this.contentType = contentType;
    this.type = 1;
  }
  
  public boolean task(DialogFlag flag)
  {
    boolean legacy = MozillaBrowserCanvas.legacyFlag;
    int pointer = this.canvas.getMozPointer();
    if (!legacy) {
      if (pointer != 0) {
        int type = this.type;
        // legacy was tested false just above, so this branch is not taken.
        if (legacy) {
          return (type & 0x1) != 0;
        }
        switch (type)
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
      // A type outside 0 to 3 also falls through to here, so task makes no native call and returns
      // true.
      pointer = 1;
    }
    return (pointer & 0x1) != 0;
  }
}
