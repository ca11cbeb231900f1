/*
 * Applies a ProxySetting through the native library once the canvas has a nonzero handle. The
 * server, port and protocol are read from the setting when task runs, not when the task is built.
 * A null proxy throws at that point.
 */
package com.melralix.server;

import com.melralix.swing.ProxySetting;

class SetProxySettingsTask
  extends CanvasTask
{
  private ProxySetting proxy;
  
  public SetProxySettingsTask(MozillaBrowserCanvas canvas, ProxySetting proxy)
  {
    super(canvas);
    this.proxy = proxy;
  }
  
  public boolean task(DialogFlag flag)
  {
    int pointer = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (pointer != 0) {
        NativeMozillaLibrary.setProxySettings(this.proxy.getServer(), this.proxy.getPort(), this.proxy.getProtocol());
        return false;
      }
      pointer = 1;
    }
    return (pointer & 0x1) != 0;
  }
}
