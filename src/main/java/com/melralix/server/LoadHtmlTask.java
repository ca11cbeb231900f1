/*
 * Loads an HTML string into the canvas's browser along with a path and a base URL. The path is
 * first parsed as a URL. If it parses, its string form replaces the decoded default base. The path
 * field is then wrapped between a decoded prefix and suffix before the native call. Because task
 * overwrites this.path, running the same task again wraps the already wrapped value.
 */
package com.melralix.server;

import java.net.MalformedURLException;
import java.net.URL;

class LoadHtmlTask
  extends CanvasTask
{
  protected String HTML;
  protected String path;
  
  public LoadHtmlTask(MozillaBrowserCanvas canvas, String html, String path)
  {
    super(canvas);
    this.HTML = html;
    this.path = path;
  }
  
  public boolean task(DialogFlag flag)
  {
    int pointer = this.canvas.getMozPointer();
    if (!MozillaBrowserCanvas.legacyFlag) {
      if (pointer != 0) {
        String prefix = xorDecode("");
        String baseUrl = xorDecode("");
        String suffix = xorDecode("");
        try
        {
          baseUrl = new URL(this.path).toString();
        }
        catch (MalformedURLException localMalformedURLException) {}
        this.path = (prefix + this.path + suffix);
        NativeMozillaLibrary.loadHTML(this.canvas.getMozPointer(), this.HTML, this.path, baseUrl);
        return false;
      }
      pointer = 1;
    }
    return (pointer & 0x1) != 0;
  }
  
  /**
   * XORs each character with one of five key values, chosen by the index modulo 5. Index 5 reuses
   * the key of index 0, and so on. An empty input returns an empty string.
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
