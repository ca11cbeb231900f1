/*
 * Runs a script string in the canvas's browser through the native library. It passes the handle
 * without checking for zero, and it always returns false.
 */
package com.melralix.server;

class ExecuteScriptTask
  extends CanvasTask
{
  String script;
  
  public ExecuteScriptTask(MozillaBrowserCanvas canvas, String script)
  {
    super(canvas);
    this.script = script;
  }
  
  public boolean task(DialogFlag flag)
  {
    NativeMozillaLibrary.executeScript(this.canvas.getMozPointer(), this.script);
    return false;
  }
}
