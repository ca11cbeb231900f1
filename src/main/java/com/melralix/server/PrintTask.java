/*
 * Prints the canvas's page in one of three modes, fixed by the constructor used. The modes are
 * print preview, a native print with option bits, and a print through a supplied PrinterJob. task
 * tests preview first, then a null printerJob. So the two-argument constructor, or the
 * three-argument one given a null job, ends in the plain print call. Nothing prints while the
 * handle is zero, and task then returns true.
 */
package com.melralix.server;

import java.awt.print.PrinterJob;

class PrintTask
  extends CanvasTask
{
  protected int options;
  boolean preview;
  PrinterJob printerJob;
  
  public PrintTask(MozillaBrowserCanvas canvas, int options, PrinterJob printerJob)
  {
    super(canvas);
    this.options = options;
    this.preview = false;
    this.printerJob = printerJob;
  }
  
  public PrintTask(MozillaBrowserCanvas canvas, int options)
  {
    super(canvas);
    this.options = options;
    this.preview = false;
    this.printerJob = null;
  }
  
  public PrintTask(MozillaBrowserCanvas canvas)
  {
    super(canvas);
    this.options = 0;
    this.preview = true;
    this.printerJob = null;
  }
  
  public boolean task(DialogFlag flag)
  {
    boolean legacy = MozillaBrowserCanvas.legacyFlag;
    int pointer = this.canvas.getMozPointer();
    if (!legacy) {
      if (pointer != 0) {
        // legacy is already known false here, so each inner legacy test passes and the preview and
        // null-job branches decide the call.
        if (!legacy)
        {
          if (this.preview)
          {
            NativeMozillaLibrary.printPreview(this.canvas.getMozPointer());
            if (!legacy) {
              return false;
            }
          }
        }
        if (!legacy)
        {
          if (this.printerJob == null)
          {
            NativeMozillaLibrary.print(this.canvas.getMozPointer(), this.options);
            if (!legacy) {
              return false;
            }
          }
        }
        // Reached only with preview false and a non-null printerJob.
        NativeMozillaLibrary.printWithPrinterJob(this.canvas.getMozPointer(), this.options, this.printerJob);
        return false;
      }
      pointer = 1;
    }
    return (pointer & 0x1) != 0;
  }
}
