/*
 * Calls the native textZoom with 0 for the canvas's browser once its handle is nonzero. An
 * UnsatisfiedLinkError is swallowed, so a missing native entry point does not fail the task.
 */
package com.melralix.server;

final class TextZoomResetTask extends CanvasTask
{
  final MozillaBrowserCanvas owner;
  
  TextZoomResetTask(MozillaBrowserCanvas owner, MozillaBrowserCanvas canvas)
  {
    super(canvas);
    this.owner = owner;
  }
  
  public boolean task(DialogFlag flag)
  {
    int pointer = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (pointer != 0) {
        try
        {
          NativeMozillaLibrary.textZoom(this.canvas.getMozPointer(), 0);
        }
        catch (UnsatisfiedLinkError localUnsatisfiedLinkError) {}
        return false;
      }
      pointer = 1;
    }
    // Under legacyFlag, no zoom call is made and the result is the handle's low bit.
    return (pointer & 0x1) != 0;
  }
}
