package com.melralix.server;

class SaveToFileTask
  extends CanvasTask
{
  protected String filename;
  
  public SaveToFileTask(MozillaBrowserCanvas canvas, String filename)
  {
    super(canvas);
    this.filename = filename;
  }
  
  public boolean task(DialogFlag flag)
  {
    boolean legacy = MozillaBrowserCanvas.legacyFlag;
    String str1 = this.filename;
    int i = str1.length();
    int j;
    int k;
    if (legacy)
    {
      i--;
      if (i <= 0) {
        return (i & 0x1) != 0;
      }
      j = str1.charAt(i - 1);
      k = 46;
    }
    else
    {
      // walk back to just after the last '.' of the file name; without one, the whole name is kept
      while ((i > 0) && (str1.charAt(i - 1) != '.')) {
        i--;
      }
      if (i == 0) {
        i = str1.length() + 1;
      }
      j = i;
      k = 1;
    }
    if (j > k)
    {
      String str2 = str1.substring(0, i - 1);
      String str3 = str2 + xorDecode("");
      NativeMozillaLibrary.saveToFile(this.canvas.getMozPointer(), str3, this.filename, false);
    }
    return false;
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
        k = 7;
        break;
      case 1: 
        k = 60;
        break;
      case 2: 
        k = 87;
        break;
      case 3: 
        k = 59;
        break;
      default: 
        k = 103;
      }
      arrayOfChar[j] = ((char)(arrayOfChar[j] ^ k));
    }
    return new String(arrayOfChar);
  }
}
