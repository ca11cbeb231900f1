package com.melralix.server;

import java.net.MalformedURLException;
import java.net.URL;

class LoadHtmlTask
  extends CanvasTask
{
  protected String HTML;
  protected String path;
  
  public LoadHtmlTask(MozillaBrowserCanvas paramMozillaBrowserCanvas, String paramString1, String paramString2)
  {
    super(paramMozillaBrowserCanvas);
    this.HTML = paramString1;
    this.path = paramString2;
  }
  
  public boolean task(DialogFlag paramDialogFlag)
  {
    int i = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (i != 0) {
        String str1 = xorDecode("");
        String str2 = xorDecode("");
        String str3 = xorDecode("");
        try
        {
          str2 = new URL(this.path).toString();
        }
        catch (MalformedURLException localMalformedURLException) {}
        this.path = (str1 + this.path + str3);
        NativeMozillaLibrary.loadHTML(this.canvas.getMozPointer(), this.HTML, this.path, str2);
        return false;
      }
      i = 1;
    }
    return (i & 0x1) != 0;
  }
  
  private static String xorDecode(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    int i = arrayOfChar.length;
    for (int j = 0; j < i; j++) {
      int k;
      switch (j % 5)
      {
      case 0: 
        k = 62;
        break;
      case 1: 
        k = 61;
        break;
      case 2: 
        k = 3;
        break;
      case 3: 
        k = 86;
        break;
      default: 
        k = 102;
      }
      arrayOfChar[j] = ((char)(arrayOfChar[j] ^ k));
    }
    return new String(arrayOfChar);
  }
}
