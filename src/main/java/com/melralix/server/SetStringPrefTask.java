/*
 * Writes a named string preference through the native setPrefProperty overload for strings. The
 * call is gated on a nonzero canvas handle, which is not passed, and task returns true while it is
 * zero.
 */
package com.melralix.server;

class SetStringPrefTask
  extends CanvasTask
{
  private String value;
  private String prefName;
  
  public SetStringPrefTask(MozillaBrowserCanvas canvas, String prefName, String value)
  {
    super(canvas);
    this.value = value;
    this.prefName = prefName;
  }
  
  public boolean task(DialogFlag flag)
  {
    int pointer = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (pointer != 0) {
        NativeMozillaLibrary.setPrefProperty(this.prefName, this.value);
        return false;
      }
      pointer = 1;
    }
    return (pointer & 0x1) != 0;
  }
}
