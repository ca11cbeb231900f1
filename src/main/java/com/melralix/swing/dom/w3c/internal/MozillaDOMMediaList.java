package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.DOMException;
import com.melralix.swing.dom.w3c.stylesheets.MediaList;

/**
 * The MediaList interface provides the abstraction of an ordered collection of media, without defining or constraining
 * how this collection is implemented.
 * <p>
 * The items in the MediaList are accessible via an integral index, starting from 0.
 */

public class MozillaDOMMediaList extends MozillaDOMWRSupports implements MediaList {

  // constructor

  MozillaDOMMediaList(int pointer) {
    super(pointer);
  }

  // interface: MediaList

  /**
   * Adds the medium newMedium to the end of the list. If the newMedium is already used, it is first removed.
   * @param newMedium The new medium to add.
   */
  public void appendMedium(String newMedium) throws DOMException {
    boolean skipChecks = MozillaDOMNode.skipChecks;
    Object[] ao = new Object[6];
    ao[0] = new Integer(751);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    ao[5] = newMedium;
    DOMBridgeLibrary.performDOMOperation(ao);
    Object obj = ao[2];
    if (!skipChecks && obj == null) return;
    int j = obj instanceof Integer ? 1 : 0;
    if (!skipChecks) {
      if (j == 0) return;
      j = ((Integer) ao[2]).intValue();
    }
    if (DOMBridgeLibrary.isErrorCode(j)) {
      throw new DOMException((short) j, decryptString(""));
    }
  }

  /**
   * Deletes the medium indicated by medium. If the medium indicated when accessed through the item method or the
   * medium expressed as a string, e.g. "handheld", is in the MediaList, it will be deleted.
   * @param oldMedium The medium to delete.
   */
  public void deleteMedium(String oldMedium) throws DOMException {
    boolean skipChecks = MozillaDOMNode.skipChecks;
    Object[] ao = new Object[6];
    ao[0] = new Integer(750);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    ao[5] = oldMedium;
    DOMBridgeLibrary.performDOMOperation(ao);
    Object obj = ao[2];
    if (!skipChecks && obj == null) return;
    int j = obj instanceof Integer ? 1 : 0;
    if (!skipChecks) {
      if (j == 0) return;
      j = ((Integer) ao[2]).intValue();
    }
    if (DOMBridgeLibrary.isErrorCode(j)) {
      throw new DOMException((short) j, decryptString(""));
    }
  }

  /**
   * The number of media in the list. The range of valid media is 0 to length-1 inclusive.
   */
  public int getLength() {
    int i = 0;
    boolean skipChecks = MozillaDOMNode.skipChecks;
    Object[] ao = new Object[5];
    ao[0] = new Integer(748);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    Object obj = DOMBridgeLibrary.performDOMOperation(ao);
    if (skipChecks) return obj instanceof Integer ? 1 : 0;
    if (!(obj instanceof Integer)) return 0;
    i = ((Integer) obj).intValue();
    return i;
  }


  public String getMediaText() {
    String s = null;
    boolean skipChecks = MozillaDOMNode.skipChecks;
    Object[] ao = new Object[5];
    ao[0] = new Integer(746);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    Object obj = DOMBridgeLibrary.performDOMOperation(ao);
    if (!skipChecks && !(obj instanceof String)) return null;
    s = (String) obj;
    return s;
  }

  /**
   * Returns the indexth in the list. If index is greater than or equal to the number of media in the list, returns
   * null.
   * @param index Index into the collection.
   * @return String The medium at the indexth position in the MediaList, or null if that is not a valid index.
   */
  public String item(int index) {
    String s = null;
    boolean skipChecks = MozillaDOMNode.skipChecks;
    Object[] ao = new Object[6];
    ao[0] = new Integer(749);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    ao[5] = new Integer(index);
    Object obj = DOMBridgeLibrary.performDOMOperation(ao);
    if (!skipChecks && !(obj instanceof String)) return null;
    s = (String) obj;
    return s;
  }


  public void setMediaText(String mediaText) throws DOMException {
    boolean skipChecks = MozillaDOMNode.skipChecks;
    Object[] ao = new Object[6];
    ao[0] = new Integer(747);
    ao[1] = new ResultHolder();
    ao[2] = null;
    ao[3] = new Integer(Pointer);
    ao[4] = "";
    ao[5] = mediaText;
    DOMBridgeLibrary.performDOMOperation(ao);
    Object obj = ao[2];
    if (!skipChecks && obj == null) return;
    int j = obj instanceof Integer ? 1 : 0;
    if (!skipChecks) {
      if (j == 0) return;
      j = ((Integer) ao[2]).intValue();
    }
    if (DOMBridgeLibrary.isErrorCode(j)) {
      throw new DOMException((short) j, decryptString(""));
    }
  }

  // XOR-decodes an obfuscated string with a repeating five-value key.
  private static String decryptString(String s) {
    char[] cs = s.toCharArray();
    int length = cs.length;
    for (int i = 0; i < length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 119;
          break;
        case 1:
          key = 40;
          break;
        case 2:
          key = 109;
          break;
        case 3:
          key = 33;
          break;
        default:
          key = 98;
          break;
      }
      cs[i] = (char) (cs[i] ^ key);
    }
    return new String(cs);
  }

}
