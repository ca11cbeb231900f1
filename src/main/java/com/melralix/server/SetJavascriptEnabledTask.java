package com.melralix.server;

class SetJavascriptEnabledTask
  extends CanvasTask
{
  private boolean enabled;
  
  public SetJavascriptEnabledTask(MozillaBrowserCanvas paramMozillaBrowserCanvas, boolean paramBoolean)
  {
    super(paramMozillaBrowserCanvas);
    this.enabled = paramBoolean;
  }
  
  public boolean task(DialogFlag paramDialogFlag)
  {
    int i = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (i != 0) {
        NativeMozillaLibrary.setJavascriptEnabled(this.enabled);
        return false;
      }
      i = 1;
    }
    return (i & 0x1) != 0;
  }
}
