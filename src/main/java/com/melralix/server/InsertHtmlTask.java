/*
 * Inserts an HTML fragment into the canvas's browser through the native library. The call is
 * skipped, and task returns true, while the canvas has no browser handle.
 */
package com.melralix.server;

class InsertHtmlTask
  extends CanvasTask
{
  protected String html;
  
  public InsertHtmlTask(MozillaBrowserCanvas canvas, String html)
  {
    super(canvas);
    this.html = html;
  }
  
  public boolean task(DialogFlag flag)
  {
    int pointer = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (pointer != 0) {
        NativeMozillaLibrary.insertHTML(this.canvas.getMozPointer(), this.html);
        return false;
      }
      pointer = 1;
    }
    // Under legacyFlag, nothing is inserted and the handle's low bit decides the result.
    return (pointer & 0x1) != 0;
  }
}
