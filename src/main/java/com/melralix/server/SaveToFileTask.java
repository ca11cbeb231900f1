/*
 * Saves the page to filename through the native library. It also passes a data directory named
 * from the file name, without its extension, plus a decoded suffix. The base name ends before the
 * last dot. For example, "a.html" gives "a", and a name without a dot is used whole. The save is
 * skipped for an empty name or one whose only dot is first, such as ".html", because position is
 * then not above 1. A null filename throws when its length is read.
 */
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
    String name = this.filename;
    int position = name.length();
    int value;
    int bound;
    if (legacy)
    {
      // Under legacyFlag, no dot search is done. The next-to-last character is compared with '.',
      // and when it is greater the base drops the last two characters. For example, "ab.x" gives
      // "ab".
      position--;
      if (position <= 0) {
        return (position & 0x1) != 0;
      }
      value = name.charAt(position - 1);
      bound = '.';
    }
    else
    {
      // walk back to just after the last '.' of the file name; without one, the whole name is kept
      while ((position > 0) && (name.charAt(position - 1) != '.')) {
        position--;
      }
      if (position == 0) {
        // Using length + 1 makes substring(0, position - 1) take the full name. For example,
        // "page" gives position 5 and base "page".
        position = name.length() + 1;
      }
      value = position;
      bound = 1;
    }
    if (value > bound)
    {
      String baseName = name.substring(0, position - 1);
      String dataDir = baseName + xorDecode("");
      NativeMozillaLibrary.saveToFile(this.canvas.getMozPointer(), dataDir, this.filename, false);
    }
    return false;
  }
  
  /**
   * Applies the same index-modulo-5 XOR scheme as the decoder in LoadHtmlTask, but with its own
   * five key values.
   */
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
