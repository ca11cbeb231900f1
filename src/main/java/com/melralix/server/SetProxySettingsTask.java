package com.melralix.server;

import com.melralix.swing.ProxySetting;

class SetProxySettingsTask
  extends CanvasTask
{
  private ProxySetting proxy;
  
  public SetProxySettingsTask(MozillaBrowserCanvas paramMozillaBrowserCanvas, ProxySetting paramProxySetting)
  {
    super(paramMozillaBrowserCanvas);
    this.proxy = paramProxySetting;
  }
  
  public boolean task(DialogFlag paramDialogFlag)
  {
    int i = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (i != 0) {
        NativeMozillaLibrary.setProxySettings(this.proxy.getServer(), this.proxy.getPort(), this.proxy.getProtocol());
        return false;
      }
      i = 1;
    }
    return (i & 0x1) != 0;
  }
}
