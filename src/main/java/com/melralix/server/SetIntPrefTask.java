/*
 * Writes a named int preference through the native setPrefProperty overload for ints. The call is
 * gated on a nonzero canvas handle, which is not passed, and task returns true while it is zero.
 */
package com.melralix.server;

class SetIntPrefTask
  extends CanvasTask
{
  private int intValue;
  private String prefName;
  
  public SetIntPrefTask(MozillaBrowserCanvas canvas, String prefName, int intValue)
  {
    super(canvas);
    this.intValue = intValue;
    this.prefName = prefName;
  }
  
  public boolean task(DialogFlag flag)
  {
    int pointer = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (pointer != 0) {
        NativeMozillaLibrary.setPrefProperty(this.prefName, this.intValue);
        return false;
      }
      pointer = 1;
    }
    return (pointer & 0x1) != 0;
  }
}
