package com.melralix.server;

import java.awt.print.PrinterJob;

class PrintTask
  extends CanvasTask
{
  protected int options;
  boolean preview;
  PrinterJob printerJob;
  
  public PrintTask(MozillaBrowserCanvas paramMozillaBrowserCanvas, int paramInt, PrinterJob paramPrinterJob)
  {
    super(paramMozillaBrowserCanvas);
    this.options = paramInt;
    this.preview = false;
    this.printerJob = paramPrinterJob;
  }
  
  public PrintTask(MozillaBrowserCanvas paramMozillaBrowserCanvas, int paramInt)
  {
    super(paramMozillaBrowserCanvas);
    this.options = paramInt;
    this.preview = false;
    this.printerJob = null;
  }
  
  public PrintTask(MozillaBrowserCanvas paramMozillaBrowserCanvas)
  {
    super(paramMozillaBrowserCanvas);
    this.options = 0;
    this.preview = true;
    this.printerJob = null;
  }
  
  public boolean task(DialogFlag paramDialogFlag)
  {
    boolean bool = MozillaBrowserCanvas.legacyFlag;
    int i = this.canvas.getMozPointer();
    if (!bool) {
      if (i != 0) {
        PrintTask localPrintTask = this;
        if (!bool)
        {
          if (localPrintTask.preview)
          {
            NativeMozillaLibrary.printPreview(this.canvas.getMozPointer());
            if (!bool) {
              return false;
            }
          }
          localPrintTask = this;
        }
        if (!bool)
        {
          if (localPrintTask.printerJob == null)
          {
            NativeMozillaLibrary.print(this.canvas.getMozPointer(), this.options);
            if (!bool) {
              return false;
            }
          }
          localPrintTask = this;
        }
        NativeMozillaLibrary.printWithPrinterJob(localPrintTask.canvas.getMozPointer(), this.options, this.printerJob);
        return false;
      }
      i = 1;
    }
    return (i & 0x1) != 0;
  }
}
