/*
 * Sets a named boolean preference through the native library once the canvas has a browser handle.
 * The handle is only tested, not passed, and task returns true while it is zero.
 */
package com.melralix.server;

class SetBooleanPrefTask
  extends CanvasTask
{
  private boolean enabled;
  private String prefName;
  
  public SetBooleanPrefTask(MozillaBrowserCanvas canvas, String prefName, boolean enabled)
  {
    super(canvas);
    this.enabled = enabled;
    this.prefName = prefName;
  }
  
  public boolean task(DialogFlag flag)
  {
    int pointer = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (pointer != 0) {
        NativeMozillaLibrary.setPrefProperty(this.prefName, this.enabled);
        return false;
      }
      pointer = 1;
    }
    // With legacyFlag set, no preference is written.
    return (pointer & 0x1) != 0;
  }
}
