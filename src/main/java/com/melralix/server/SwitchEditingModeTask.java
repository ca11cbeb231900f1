/*
 * Switches the canvas's browser into or out of editing mode through the native library. The call
 * is skipped, with task returning true, while the handle is zero.
 */
package com.melralix.server;

class SwitchEditingModeTask
  extends CanvasTask
{
  boolean editing;
  
  public SwitchEditingModeTask(MozillaBrowserCanvas canvas, boolean editing)
  {
    super(canvas);
    this.editing = editing;
  }
  
  public boolean task(DialogFlag flag)
  {
    int pointer = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (pointer != 0) {
        NativeMozillaLibrary.switchEditingMode(this.canvas.getMozPointer(), this.editing);
        return false;
      }
      pointer = 1;
    }
    return (pointer & 0x1) != 0;
  }
}
