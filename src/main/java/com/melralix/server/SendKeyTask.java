/*
 * Sends a key code with modifier bits to the canvas's browser through the native sendKeyToFocused
 * call. While the handle is zero, no key is sent and task returns true.
 */
package com.melralix.server;

class SendKeyTask
  extends CanvasTask
{
  protected int modifiers;
  protected int keyCode;
  
  public SendKeyTask(MozillaBrowserCanvas canvas, int modifiers, int keyCode)
  {
    super(canvas);
    this.modifiers = modifiers;
    this.keyCode = keyCode;
  }
  
  public boolean task(DialogFlag flag)
  {
    int pointer = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (pointer != 0) {
        // The modifiers and keyCode are passed exactly as stored, with no translation in Java.
        NativeMozillaLibrary.sendKeyToFocused(this.canvas.getMozPointer(), this.modifiers, this.keyCode);
        return false;
      }
      pointer = 1;
    }
    return (pointer & 0x1) != 0;
  }
}
