package com.melralix.server;

class ExecuteScriptTask
  extends CanvasTask
{
  String script;
  
  public ExecuteScriptTask(MozillaBrowserCanvas paramMozillaBrowserCanvas, String paramString)
  {
    super(paramMozillaBrowserCanvas);
    this.script = paramString;
  }
  
  public boolean task(DialogFlag paramDialogFlag)
  {
    NativeMozillaLibrary.executeScript(this.canvas.getMozPointer(), this.script);
    return false;
  }
}
