/*
 * Asks the native library to select all content in the canvas's browser. task returns false
 * afterwards, or true when there is no handle yet.
 */
package com.melralix.server;

class SelectAllTask
  extends CanvasTask
{
  public SelectAllTask(MozillaBrowserCanvas canvas)
  {
    super(canvas);
  }
  
  public boolean task(DialogFlag flag)
  {
    int pointer = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (pointer != 0) {
        NativeMozillaLibrary.selectAll(this.canvas.getMozPointer());
        return false;
      }
      pointer = 1;
    }
    // Under legacyFlag, no selection happens and the handle's low bit is returned.
    return (pointer & 0x1) != 0;
  }
}
