/*
 * Implements the Range interface by forwarding each call to DOMBridgeLibrary.performDOMOperation
 * instead of keeping range state in Java. Each method builds an Object array holding an integer
 * operation code, a fresh ResultHolder, an empty error slot, this range's Pointer handle, a string
 * and any arguments. After the call the method reads the same array back. The call's return value
 * becomes the result. An Integer left in slot 2 is passed to DOMBridgeLibrary.isErrorCode, and a
 * flagged code is thrown as a DOMException. Node and Range arguments cross as their integer
 * Pointer handles. The static MozillaDOMNode.skipChecks flag, read once per call, chooses between
 * instanceof-checked handling and direct casts.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.DOMException;
import com.melralix.swing.dom.w3c.DocumentFragment;
import com.melralix.swing.dom.w3c.Node;
import com.melralix.swing.dom.w3c.ranges.Range;
import com.melralix.swing.dom.w3c.ranges.RangeException;

/**
 * No field declared here caches any part of the range, so two reads of the same property reach the
 * native side twice and can differ if the range changed between them.
 */
public class MozillaDOMRange
  extends MozillaDOMWRSupports
  implements Range
{
  /**
   * Package-private, so only code in this package can wrap a handle. The int given here becomes
   * the inherited Pointer that every method sends in slot 3 of its request.
   */
  MozillaDOMRange(int pointer)
  {
    super(pointer);
  }
  
  public DocumentFragment cloneContents()
    throws DOMException
  {
    // The static flag is copied into a local once, so a change made by another thread partway
    // through the call cannot split one call across both paths.
    boolean skipChecks = MozillaDOMNode.skipChecks;
    // The holder goes into slot 1 of the request. No code in this class reads it back after the
    // bridge call.
    ResultHolder localResultHolder = new ResultHolder();
    // Slot layout shared by every method: 0 is the operation code, 1 the holder, 2 starts null and
    // is read afterwards as the error code, 3 is this range's handle, 4 a string, and 5 and up
    // carry arguments.
    Object[] arrayOfObject = {
      new Integer(714), 
      localResultHolder, 
      null, 
      new Integer(this.Pointer), 
      "" };
    DocumentFragment localDocumentFragment = null;
    // The return value is the produced fragment. On the checked path anything that is not a
    // DocumentFragment, null included, leaves the result null.
    Object localObject = DOMBridgeLibrary.performDOMOperation(arrayOfObject);
    if (!skipChecks)
    {
      if (localObject instanceof DocumentFragment) {
        localDocumentFragment = (DocumentFragment)localObject;
      }
    }
    else {
      // On the unchecked path the value is cast directly, so a return of another type fails here
      // with a ClassCastException rather than yielding null.
      localDocumentFragment = (DocumentFragment)localObject;
    }
    // The variable is reused to hold whatever the bridge left in the error slot. An untouched slot
    // stays null and means the call reported nothing.
    localObject = arrayOfObject[2];
    if (!skipChecks)
    {
      if (localObject == null) {
        return localDocumentFragment;
      }
    }
    // The variable i first records whether the error slot holds an Integer (1 or 0). On the
    // checked path it is then overwritten with that Integer's value.
    int i = localObject instanceof Integer ? 1 : 0;
    if (!skipChecks)
    {
      if (i == 0) {
        return localDocumentFragment;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    // Example: if the bridge stored Integer 8 in slot 2 and isErrorCode(8) is true, a DOMException
    // with code 8 is thrown and the fragment is discarded. A non-error value lets the fragment
    // through.
    if (DOMBridgeLibrary.isErrorCode(i)) {
      // The int is narrowed to short for the DOMException code, so only its low 16 bits survive.
      // For example, 65544 would become 8.
      throw new DOMException((short)i, decryptString(""));
    }
    return localDocumentFragment;
  }
  
  /**
   * Produces a new Range through operation 717. On the checked path a return that is not a Range,
   * for example one that is null, gives null unless slot 2 carries a flagged code.
   */
  public Range cloneRange()
    throws DOMException
  {
    boolean skipChecks = MozillaDOMNode.skipChecks;
    ResultHolder localResultHolder = new ResultHolder();
    Object[] arrayOfObject = {
      new Integer(717), 
      localResultHolder, 
      null, 
      new Integer(this.Pointer), 
      "" };
    Range localRange = null;
    // The bridge hands back a Range object directly, so no handle-to-wrapper conversion happens in
    // this method.
    Object localObject = DOMBridgeLibrary.performDOMOperation(arrayOfObject);
    if (!skipChecks)
    {
      if (localObject instanceof Range) {
        localRange = (Range)localObject;
      }
    }
    else {
      localRange = (Range)localObject;
    }
    localObject = arrayOfObject[2];
    if (!skipChecks)
    {
      if (localObject == null) {
        return localRange;
      }
    }
    int i = localObject instanceof Integer ? 1 : 0;
    if (!skipChecks)
    {
      if (i == 0) {
        return localRange;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    if (DOMBridgeLibrary.isErrorCode(i)) {
      throw new DOMException((short)i, decryptString(""));
    }
    return localRange;
  }
  
  /**
   * Sends the boolean as an integer argument in slot 5. There is no return value, so only the
   * error slot decides between returning normally and throwing.
   */
  public void collapse(boolean toStart)
    throws DOMException
  {
    boolean skipChecks = MozillaDOMNode.skipChecks;
    ResultHolder localResultHolder = new ResultHolder();
    Object[] arrayOfObject = {
      new Integer(708), 
      localResultHolder, 
      null, 
      new Integer(this.Pointer), 
      "", 
      null };
    // true is sent as 1 and false as 0, because the request array carries numeric arguments as
    // Integer objects.
    arrayOfObject[5] = new Integer(toStart ? 1 : 0);
    // The bridge's return value is ignored here. Any outcome other than a flagged error code in
    // slot 2 counts as success.
    DOMBridgeLibrary.performDOMOperation(arrayOfObject);
    Object localObject = arrayOfObject[2];
    if (!skipChecks)
    {
      if (localObject == null) {
        return;
      }
    }
    int i = localObject instanceof Integer ? 1 : 0;
    if (!skipChecks)
    {
      if (i == 0) {
        return;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    if (DOMBridgeLibrary.isErrorCode(i)) {
      throw new DOMException((short)i, decryptString(""));
    }
  }
  
  /**
   * The result comes from the bridge's Integer return value. The how code is passed unchanged in
   * slot 5 and the other range's handle in slot 6. This is one of the two requests whose slot 4
   * string comes from decryptString rather than a literal.
   */
  public short compareBoundaryPoints(short how, Range sourceRange)
    throws DOMException
  {
    boolean skipChecks = MozillaDOMNode.skipChecks;
    ResultHolder localResultHolder = new ResultHolder();
    Object[] arrayOfObject = {
      new Integer(711), 
      localResultHolder, 
      null, 
      new Integer(this.Pointer), 
      decryptString(""), 
      new Integer(how), 
      null };
    // A null sourceRange, or any Range that is not a MozillaDOMRange, is sent as handle 0, because
    // only this class exposes a Pointer to forward.
    int rangePointer = 0;
    if (!skipChecks)
    {
      if (sourceRange != null)
      {
        if (sourceRange instanceof MozillaDOMRange) {
          rangePointer = ((MozillaDOMRange)sourceRange).Pointer;
        }
      }
      // Slot 6 is filled only on the checked path. With skipChecks set it stays null in the
      // request.
      arrayOfObject[6] = new Integer(rangePointer);
    }
    int i = 0;
    Object localObject = DOMBridgeLibrary.performDOMOperation(arrayOfObject);
    if (!skipChecks)
    {
      if (localObject instanceof Integer) {
        // shortValue keeps the low 16 bits, so an Integer of -1 stays -1 and 1 stays 1. A
        // non-Integer return leaves the default 0.
        i = ((Integer)localObject).shortValue();
      }
      localObject = arrayOfObject[2];
      // With nothing in the error slot the comparison result is returned at once, without asking
      // isErrorCode.
      if (localObject == null) {
        return (short)i;
      }
    }
    int j = localObject instanceof Integer ? 1 : 0;
    // in the alternate flow the type check of the operation result is returned as is
    if (skipChecks) {
      return (short)j;
    }
    // An Integer in the error slot is checked with isErrorCode only here. A non-Integer object in
    // the slot is ignored and the comparison result is returned.
    if (j != 0)
    {
      int k = ((Integer)arrayOfObject[2]).intValue();
      if (DOMBridgeLibrary.isErrorCode(k)) {
        throw new DOMException((short)k, decryptString(""));
      }
    }
    return (short)i;
  }
  
  /**
   * Operation 712 carries only this range's handle. Like the other void methods, it succeeds
   * unless slot 2 holds an Integer that isErrorCode flags.
   */
  public void deleteContents()
    throws DOMException
  {
    boolean skipChecks = MozillaDOMNode.skipChecks;
    ResultHolder localResultHolder = new ResultHolder();
    Object[] arrayOfObject = {
      new Integer(712), 
      localResultHolder, 
      null, 
      new Integer(this.Pointer), 
      "" };
    // The return value is not kept because the method returns nothing. Only the error slot written
    // by this call is examined.
    DOMBridgeLibrary.performDOMOperation(arrayOfObject);
    Object localObject = arrayOfObject[2];
    if (!skipChecks)
    {
      if (localObject == null) {
        return;
      }
    }
    int i = localObject instanceof Integer ? 1 : 0;
    if (!skipChecks)
    {
      if (i == 0) {
        return;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    if (DOMBridgeLibrary.isErrorCode(i)) {
      throw new DOMException((short)i, decryptString(""));
    }
  }
  
  /**
   * Operation 719 sends the same handle in slot 3 that later calls on this object would send.
   * Nothing in this class clears or marks Pointer after the call.
   */
  public void detach()
    throws DOMException
  {
    boolean skipChecks = MozillaDOMNode.skipChecks;
    ResultHolder localResultHolder = new ResultHolder();
    Object[] arrayOfObject = {
      new Integer(719), 
      localResultHolder, 
      null, 
      new Integer(this.Pointer), 
      "" };
    DOMBridgeLibrary.performDOMOperation(arrayOfObject);
    Object localObject = arrayOfObject[2];
    if (!skipChecks)
    {
      if (localObject == null) {
        return;
      }
    }
    int i = localObject instanceof Integer ? 1 : 0;
    if (!skipChecks)
    {
      if (i == 0) {
        return;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    if (DOMBridgeLibrary.isErrorCode(i)) {
      throw new DOMException((short)i, decryptString(""));
    }
  }
  
  /**
   * Follows the same checked and unchecked result handling as cloneContents but uses operation
   * 713. A null fragment is still returned if the bridge returns no DocumentFragment and reports
   * no error.
   */
  public DocumentFragment extractContents()
    throws DOMException
  {
    boolean skipChecks = MozillaDOMNode.skipChecks;
    ResultHolder localResultHolder = new ResultHolder();
    Object[] arrayOfObject = {
      new Integer(713), 
      localResultHolder, 
      null, 
      new Integer(this.Pointer), 
      "" };
    DocumentFragment localDocumentFragment = null;
    Object localObject = DOMBridgeLibrary.performDOMOperation(arrayOfObject);
    if (!skipChecks)
    {
      if (localObject instanceof DocumentFragment) {
        localDocumentFragment = (DocumentFragment)localObject;
      }
    }
    else {
      localDocumentFragment = (DocumentFragment)localObject;
    }
    localObject = arrayOfObject[2];
    if (!skipChecks)
    {
      if (localObject == null) {
        return localDocumentFragment;
      }
    }
    int i = localObject instanceof Integer ? 1 : 0;
    if (!skipChecks)
    {
      if (i == 0) {
        return localDocumentFragment;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    if (DOMBridgeLibrary.isErrorCode(i)) {
      throw new DOMException((short)i, decryptString(""));
    }
    return localDocumentFragment;
  }
  
  /**
   * Builds the boolean from the bridge's Integer return value. Any nonzero value means collapsed.
   */
  public boolean getCollapsed()
    throws DOMException
  {
    boolean skipChecks = MozillaDOMNode.skipChecks;
    ResultHolder localResultHolder = new ResultHolder();
    Object[] arrayOfObject = {
      new Integer(700), 
      localResultHolder, 
      null, 
      new Integer(this.Pointer), 
      "" };
    int i = 0;
    Object localObject = DOMBridgeLibrary.performDOMOperation(arrayOfObject);
    if (!skipChecks)
    {
      if (localObject instanceof Integer) {
        // Example: a return of 5 or -1 gives true and 0 gives false. A non-Integer return leaves i
        // at 0, so the answer is false.
        i = ((Integer)localObject).intValue() == 0 ? 0 : 1;
      }
      localObject = arrayOfObject[2];
      // An empty error slot returns the decoded boolean directly.
      if (localObject == null) {
        return i != 0;
      }
    }
    int j = localObject instanceof Integer ? 1 : 0;
    if (skipChecks) {
      return j != 0;
    }
    // Only an Integer error value that isErrorCode flags turns the call into a DOMException. Any
    // other slot content still returns the decoded boolean.
    if (j != 0)
    {
      int k = ((Integer)arrayOfObject[2]).intValue();
      if (DOMBridgeLibrary.isErrorCode(k)) {
        throw new DOMException((short)k, decryptString(""));
      }
    }
    return i != 0;
  }
  
  /**
   * Returns the Node object the bridge hands back. On the checked path a non-Node return yields
   * null instead of throwing.
   */
  public Node getCommonAncestorContainer()
    throws DOMException
  {
    boolean skipChecks = MozillaDOMNode.skipChecks;
    ResultHolder localResultHolder = new ResultHolder();
    Object[] arrayOfObject = {
      new Integer(701), 
      localResultHolder, 
      null, 
      new Integer(this.Pointer), 
      "" };
    Node localNode = null;
    Object localObject = DOMBridgeLibrary.performDOMOperation(arrayOfObject);
    if (!skipChecks)
    {
      if (localObject instanceof Node) {
        localNode = (Node)localObject;
      }
    }
    else {
      localNode = (Node)localObject;
    }
    localObject = arrayOfObject[2];
    if (!skipChecks)
    {
      if (localObject == null) {
        return localNode;
      }
    }
    int i = localObject instanceof Integer ? 1 : 0;
    if (!skipChecks)
    {
      if (i == 0) {
        return localNode;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    if (DOMBridgeLibrary.isErrorCode(i)) {
      throw new DOMException((short)i, decryptString(""));
    }
    return localNode;
  }
  
  /**
   * Operation 698 returns a Node. The handling matches getStartContainer except for the operation
   * code.
   */
  public Node getEndContainer()
    throws DOMException
  {
    boolean skipChecks = MozillaDOMNode.skipChecks;
    ResultHolder localResultHolder = new ResultHolder();
    Object[] arrayOfObject = {
      new Integer(698), 
      localResultHolder, 
      null, 
      new Integer(this.Pointer), 
      "" };
    Node localNode = null;
    Object localObject = DOMBridgeLibrary.performDOMOperation(arrayOfObject);
    if (!skipChecks)
    {
      if (localObject instanceof Node) {
        localNode = (Node)localObject;
      }
    }
    else {
      localNode = (Node)localObject;
    }
    localObject = arrayOfObject[2];
    if (!skipChecks)
    {
      if (localObject == null) {
        return localNode;
      }
    }
    int i = localObject instanceof Integer ? 1 : 0;
    if (!skipChecks)
    {
      if (i == 0) {
        return localNode;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    if (DOMBridgeLibrary.isErrorCode(i)) {
      throw new DOMException((short)i, decryptString(""));
    }
    return localNode;
  }
  
  /**
   * The offset is the bridge's Integer return value, unchanged. A non-Integer return on the
   * checked path yields 0, which cannot be told apart from a real offset of 0.
   */
  public int getEndOffset()
    throws DOMException
  {
    boolean skipChecks = MozillaDOMNode.skipChecks;
    ResultHolder localResultHolder = new ResultHolder();
    Object[] arrayOfObject = {
      new Integer(699), 
      localResultHolder, 
      null, 
      new Integer(this.Pointer), 
      "" };
    int i = 0;
    Object localObject = DOMBridgeLibrary.performDOMOperation(arrayOfObject);
    if (!skipChecks)
    {
      if (localObject instanceof Integer) {
        // intValue keeps the full 32-bit value, so unlike compareBoundaryPoints no narrowing to
        // short happens here.
        i = ((Integer)localObject).intValue();
      }
      localObject = arrayOfObject[2];
      if (localObject == null) {
        return i;
      }
    }
    int j = localObject instanceof Integer ? 1 : 0;
    if (skipChecks) {
      return j;
    }
    // The offset is returned only after the error slot has been checked, so a flagged code wins
    // over any offset the bridge returned.
    if (j != 0)
    {
      int k = ((Integer)arrayOfObject[2]).intValue();
      if (DOMBridgeLibrary.isErrorCode(k)) {
        throw new DOMException((short)k, decryptString(""));
      }
    }
    return i;
  }
  
  /**
   * Operation 696 takes only the handle. The Node comes from the return value, not from the
   * ResultHolder.
   */
  public Node getStartContainer()
    throws DOMException
  {
    boolean skipChecks = MozillaDOMNode.skipChecks;
    ResultHolder localResultHolder = new ResultHolder();
    Object[] arrayOfObject = {
      new Integer(696), 
      localResultHolder, 
      null, 
      new Integer(this.Pointer), 
      "" };
    Node localNode = null;
    Object localObject = DOMBridgeLibrary.performDOMOperation(arrayOfObject);
    if (!skipChecks)
    {
      if (localObject instanceof Node) {
        localNode = (Node)localObject;
      }
    }
    else {
      localNode = (Node)localObject;
    }
    localObject = arrayOfObject[2];
    if (!skipChecks)
    {
      if (localObject == null) {
        return localNode;
      }
    }
    int i = localObject instanceof Integer ? 1 : 0;
    if (!skipChecks)
    {
      if (i == 0) {
        return localNode;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    if (DOMBridgeLibrary.isErrorCode(i)) {
      throw new DOMException((short)i, decryptString(""));
    }
    return localNode;
  }
  
  /**
   * The start offset mirrors getEndOffset through operation 697. The default is 0 when the return
   * is not an Integer.
   */
  public int getStartOffset()
    throws DOMException
  {
    boolean skipChecks = MozillaDOMNode.skipChecks;
    ResultHolder localResultHolder = new ResultHolder();
    Object[] arrayOfObject = {
      new Integer(697), 
      localResultHolder, 
      null, 
      new Integer(this.Pointer), 
      "" };
    int i = 0;
    Object localObject = DOMBridgeLibrary.performDOMOperation(arrayOfObject);
    if (!skipChecks)
    {
      if (localObject instanceof Integer) {
        i = ((Integer)localObject).intValue();
      }
      localObject = arrayOfObject[2];
      if (localObject == null) {
        return i;
      }
    }
    int j = localObject instanceof Integer ? 1 : 0;
    if (skipChecks) {
      return j;
    }
    if (j != 0)
    {
      int k = ((Integer)arrayOfObject[2]).intValue();
      if (DOMBridgeLibrary.isErrorCode(k)) {
        throw new DOMException((short)k, decryptString(""));
      }
    }
    return i;
  }
  
  /**
   * The node to insert is sent as its handle in slot 5. The method itself never throws
   * RangeException, only a DOMException built from a flagged error code.
   */
  public void insertNode(Node newNode)
    throws DOMException, RangeException
  {
    boolean skipChecks = MozillaDOMNode.skipChecks;
    ResultHolder localResultHolder = new ResultHolder();
    Object[] arrayOfObject = {
      new Integer(715), 
      localResultHolder, 
      null, 
      new Integer(this.Pointer), 
      "", 
      null };
    // The handle stays 0 when newNode is null or is a Node implementation other than
    // MozillaDOMNode.
    int nodePointer = 0;
    Object localObject = newNode;
    if (!skipChecks)
    {
      if (newNode != null)
      {
        if (newNode instanceof MozillaDOMNode) {
          nodePointer = ((MozillaDOMNode)newNode).Pointer;
        }
      }
      // The argument slot, the bridge call and the first read of the error slot all happen inside
      // this branch, one after another.
      arrayOfObject[5] = new Integer(nodePointer);
      DOMBridgeLibrary.performDOMOperation(arrayOfObject);
      localObject = arrayOfObject[2];
      if (localObject == null) {
        return;
      }
    }
    int i = localObject instanceof Integer ? 1 : 0;
    if (!skipChecks)
    {
      if (i == 0) {
        return;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    if (DOMBridgeLibrary.isErrorCode(i)) {
      throw new DOMException((short)i, decryptString(""));
    }
  }
  
  /**
   * Same argument handling as insertNode, sent under operation 709. A foreign or null node reaches
   * the bridge as handle 0.
   */
  public void selectNode(Node refNode)
    throws RangeException, DOMException
  {
    boolean skipChecks = MozillaDOMNode.skipChecks;
    ResultHolder localResultHolder = new ResultHolder();
    Object[] arrayOfObject = {
      new Integer(709), 
      localResultHolder, 
      null, 
      new Integer(this.Pointer), 
      "", 
      null };
    int nodePointer = 0;
    Object localObject = refNode;
    if (!skipChecks)
    {
      if (refNode != null)
      {
        if (refNode instanceof MozillaDOMNode) {
          nodePointer = ((MozillaDOMNode)refNode).Pointer;
        }
      }
      arrayOfObject[5] = new Integer(nodePointer);
      DOMBridgeLibrary.performDOMOperation(arrayOfObject);
      localObject = arrayOfObject[2];
      if (localObject == null) {
        return;
      }
    }
    int i = localObject instanceof Integer ? 1 : 0;
    if (!skipChecks)
    {
      if (i == 0) {
        return;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    if (DOMBridgeLibrary.isErrorCode(i)) {
      throw new DOMException((short)i, decryptString(""));
    }
  }
  
  /**
   * Sends refNode's handle under operation 710. The success and failure handling matches
   * selectNode.
   */
  public void selectNodeContents(Node refNode)
    throws RangeException, DOMException
  {
    boolean skipChecks = MozillaDOMNode.skipChecks;
    ResultHolder localResultHolder = new ResultHolder();
    Object[] arrayOfObject = {
      new Integer(710), 
      localResultHolder, 
      null, 
      new Integer(this.Pointer), 
      "", 
      null };
    int nodePointer = 0;
    Object localObject = refNode;
    if (!skipChecks)
    {
      if (refNode != null)
      {
        if (refNode instanceof MozillaDOMNode) {
          nodePointer = ((MozillaDOMNode)refNode).Pointer;
        }
      }
      arrayOfObject[5] = new Integer(nodePointer);
      DOMBridgeLibrary.performDOMOperation(arrayOfObject);
      localObject = arrayOfObject[2];
      if (localObject == null) {
        return;
      }
    }
    int i = localObject instanceof Integer ? 1 : 0;
    if (!skipChecks)
    {
      if (i == 0) {
        return;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    if (DOMBridgeLibrary.isErrorCode(i)) {
      throw new DOMException((short)i, decryptString(""));
    }
  }
  
  /**
   * Sets the end point from a node handle in slot 5 and the offset in slot 6. Like setStart, it is
   * one of the two requests whose slot 4 string comes from decryptString.
   */
  public void setEnd(Node refNode, int offset)
    throws RangeException, DOMException
  {
    boolean skipChecks = MozillaDOMNode.skipChecks;
    ResultHolder localResultHolder = new ResultHolder();
    Object[] arrayOfObject = {
      new Integer(703), 
      localResultHolder, 
      null, 
      new Integer(this.Pointer), 
      decryptString(""), 
      null, 
      null };
    int nodePointer = 0;
    Object localObject = refNode;
    if (!skipChecks)
    {
      if (refNode != null)
      {
        if (refNode instanceof MozillaDOMNode) {
          nodePointer = ((MozillaDOMNode)refNode).Pointer;
        }
      }
      // The handle and the offset are both boxed as Integer. Example: refNode with Pointer 42 and
      // offset 3 gives slot 5 = 42 and slot 6 = 3.
      arrayOfObject[5] = new Integer(nodePointer);
      arrayOfObject[6] = new Integer(offset);
      DOMBridgeLibrary.performDOMOperation(arrayOfObject);
      localObject = arrayOfObject[2];
      if (localObject == null) {
        return;
      }
    }
    int i = localObject instanceof Integer ? 1 : 0;
    if (!skipChecks)
    {
      if (i == 0) {
        return;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    if (DOMBridgeLibrary.isErrorCode(i)) {
      throw new DOMException((short)i, decryptString(""));
    }
  }
  
  /**
   * Sends only a node handle under operation 707, with no offset. The bridge works out the
   * boundary from the node alone.
   */
  public void setEndAfter(Node refNode)
    throws RangeException, DOMException
  {
    boolean skipChecks = MozillaDOMNode.skipChecks;
    ResultHolder localResultHolder = new ResultHolder();
    Object[] arrayOfObject = {
      new Integer(707), 
      localResultHolder, 
      null, 
      new Integer(this.Pointer), 
      "", 
      null };
    int nodePointer = 0;
    Object localObject = refNode;
    if (!skipChecks)
    {
      if (refNode != null)
      {
        if (refNode instanceof MozillaDOMNode) {
          nodePointer = ((MozillaDOMNode)refNode).Pointer;
        }
      }
      arrayOfObject[5] = new Integer(nodePointer);
      DOMBridgeLibrary.performDOMOperation(arrayOfObject);
      localObject = arrayOfObject[2];
      if (localObject == null) {
        return;
      }
    }
    int i = localObject instanceof Integer ? 1 : 0;
    if (!skipChecks)
    {
      if (i == 0) {
        return;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    if (DOMBridgeLibrary.isErrorCode(i)) {
      throw new DOMException((short)i, decryptString(""));
    }
  }
  
  /**
   * Same request shape as setEndAfter but with operation 706. Null or non-MozillaDOMNode arguments
   * become handle 0.
   */
  public void setEndBefore(Node refNode)
    throws RangeException, DOMException
  {
    boolean skipChecks = MozillaDOMNode.skipChecks;
    ResultHolder localResultHolder = new ResultHolder();
    Object[] arrayOfObject = {
      new Integer(706), 
      localResultHolder, 
      null, 
      new Integer(this.Pointer), 
      "", 
      null };
    int nodePointer = 0;
    Object localObject = refNode;
    if (!skipChecks)
    {
      if (refNode != null)
      {
        if (refNode instanceof MozillaDOMNode) {
          nodePointer = ((MozillaDOMNode)refNode).Pointer;
        }
      }
      arrayOfObject[5] = new Integer(nodePointer);
      DOMBridgeLibrary.performDOMOperation(arrayOfObject);
      localObject = arrayOfObject[2];
      if (localObject == null) {
        return;
      }
    }
    int i = localObject instanceof Integer ? 1 : 0;
    if (!skipChecks)
    {
      if (i == 0) {
        return;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    if (DOMBridgeLibrary.isErrorCode(i)) {
      throw new DOMException((short)i, decryptString(""));
    }
  }
  
  /**
   * Mirrors setEnd with operation 702. The offset is passed unchanged, including negative values,
   * because no range check happens in Java.
   */
  public void setStart(Node refNode, int offset)
    throws RangeException, DOMException
  {
    boolean skipChecks = MozillaDOMNode.skipChecks;
    ResultHolder localResultHolder = new ResultHolder();
    Object[] arrayOfObject = {
      new Integer(702), 
      localResultHolder, 
      null, 
      new Integer(this.Pointer), 
      decryptString(""), 
      null, 
      null };
    int nodePointer = 0;
    Object localObject = refNode;
    if (!skipChecks)
    {
      if (refNode != null)
      {
        if (refNode instanceof MozillaDOMNode) {
          nodePointer = ((MozillaDOMNode)refNode).Pointer;
        }
      }
      arrayOfObject[5] = new Integer(nodePointer);
      arrayOfObject[6] = new Integer(offset);
      DOMBridgeLibrary.performDOMOperation(arrayOfObject);
      localObject = arrayOfObject[2];
      if (localObject == null) {
        return;
      }
    }
    int i = localObject instanceof Integer ? 1 : 0;
    if (!skipChecks)
    {
      if (i == 0) {
        return;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    if (DOMBridgeLibrary.isErrorCode(i)) {
      throw new DOMException((short)i, decryptString(""));
    }
  }
  
  /**
   * Operation 705 with the node handle in slot 5. Errors surface only through the Integer in slot
   * 2.
   */
  public void setStartAfter(Node refNode)
    throws RangeException, DOMException
  {
    boolean skipChecks = MozillaDOMNode.skipChecks;
    ResultHolder localResultHolder = new ResultHolder();
    Object[] arrayOfObject = {
      new Integer(705), 
      localResultHolder, 
      null, 
      new Integer(this.Pointer), 
      "", 
      null };
    int nodePointer = 0;
    Object localObject = refNode;
    if (!skipChecks)
    {
      if (refNode != null)
      {
        if (refNode instanceof MozillaDOMNode) {
          nodePointer = ((MozillaDOMNode)refNode).Pointer;
        }
      }
      arrayOfObject[5] = new Integer(nodePointer);
      DOMBridgeLibrary.performDOMOperation(arrayOfObject);
      localObject = arrayOfObject[2];
      if (localObject == null) {
        return;
      }
    }
    int i = localObject instanceof Integer ? 1 : 0;
    if (!skipChecks)
    {
      if (i == 0) {
        return;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    if (DOMBridgeLibrary.isErrorCode(i)) {
      throw new DOMException((short)i, decryptString(""));
    }
  }
  
  /**
   * Operation 704 with the node handle in slot 5. It returns normally whenever slot 2 is null or
   * not an Integer.
   */
  public void setStartBefore(Node refNode)
    throws RangeException, DOMException
  {
    boolean skipChecks = MozillaDOMNode.skipChecks;
    ResultHolder localResultHolder = new ResultHolder();
    Object[] arrayOfObject = {
      new Integer(704), 
      localResultHolder, 
      null, 
      new Integer(this.Pointer), 
      "", 
      null };
    int nodePointer = 0;
    Object localObject = refNode;
    if (!skipChecks)
    {
      if (refNode != null)
      {
        if (refNode instanceof MozillaDOMNode) {
          nodePointer = ((MozillaDOMNode)refNode).Pointer;
        }
      }
      arrayOfObject[5] = new Integer(nodePointer);
      DOMBridgeLibrary.performDOMOperation(arrayOfObject);
      localObject = arrayOfObject[2];
      if (localObject == null) {
        return;
      }
    }
    int i = localObject instanceof Integer ? 1 : 0;
    if (!skipChecks)
    {
      if (i == 0) {
        return;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    if (DOMBridgeLibrary.isErrorCode(i)) {
      throw new DOMException((short)i, decryptString(""));
    }
  }
  
  /**
   * Sends the new parent's handle under operation 716. The request shape is the same as
   * insertNode, so a null or foreign node again becomes handle 0.
   */
  public void surroundContents(Node newParent)
    throws DOMException, RangeException
  {
    boolean skipChecks = MozillaDOMNode.skipChecks;
    ResultHolder localResultHolder = new ResultHolder();
    Object[] arrayOfObject = {
      new Integer(716), 
      localResultHolder, 
      null, 
      new Integer(this.Pointer), 
      "", 
      null };
    int nodePointer = 0;
    Object localObject = newParent;
    if (!skipChecks)
    {
      if (newParent != null)
      {
        if (newParent instanceof MozillaDOMNode) {
          nodePointer = ((MozillaDOMNode)newParent).Pointer;
        }
      }
      arrayOfObject[5] = new Integer(nodePointer);
      DOMBridgeLibrary.performDOMOperation(arrayOfObject);
      localObject = arrayOfObject[2];
      if (localObject == null) {
        return;
      }
    }
    int i = localObject instanceof Integer ? 1 : 0;
    if (!skipChecks)
    {
      if (i == 0) {
        return;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    if (DOMBridgeLibrary.isErrorCode(i)) {
      throw new DOMException((short)i, decryptString(""));
    }
  }
  
  /**
   * Overrides Object.toString with a bridge call, so even logging or string concatenation of a
   * range goes to the native side and can throw DOMException.
   */
  public String toString()
    throws DOMException
  {
    boolean skipChecks = MozillaDOMNode.skipChecks;
    ResultHolder localResultHolder = new ResultHolder();
    Object[] arrayOfObject = {
      new Integer(718), 
      localResultHolder, 
      null, 
      new Integer(this.Pointer), 
      "" };
    String str = null;
    Object localObject = DOMBridgeLibrary.performDOMOperation(arrayOfObject);
    if (!skipChecks)
    {
      // A non-String return on the checked path leaves the text null, so this toString can return
      // null when no error is flagged.
      if (localObject instanceof String) {
        str = (String)localObject;
      }
    }
    else {
      str = (String)localObject;
    }
    localObject = arrayOfObject[2];
    if (!skipChecks)
    {
      if (localObject == null) {
        return str;
      }
    }
    int i = localObject instanceof Integer ? 1 : 0;
    if (!skipChecks)
    {
      if (i == 0) {
        return str;
      }
      i = ((Integer)arrayOfObject[2]).intValue();
    }
    if (DOMBridgeLibrary.isErrorCode(i)) {
      throw new DOMException((short)i, decryptString(""));
    }
    return str;
  }
  
  /**
   * Transforms text by XOR-ing each character with one of five fixed key characters. Since XOR is
   * its own inverse, feeding the output back in restores the input.
   */
  private static String decryptString(String decryptThis)
  {
    char[] cryptedChrs = decryptThis.toCharArray();
    int keyIndex = 0;
    for (int j = 0; j < cryptedChrs.length; j++) {
      // The key is picked by position modulo 5. Example: characters at positions 0, 5 and 10 share
      // the first key character, and position 7 uses the third.
      keyIndex = j % 5;
      switch (keyIndex)
      {
      case 0: 
        cryptedChrs[j] = ((char)(cryptedChrs[j] ^ 'm'));
        break;
      case 1: 
        cryptedChrs[j] = ((char)(cryptedChrs[j] ^ '>'));
        break;
      case 2: 
        cryptedChrs[j] = ((char)(cryptedChrs[j] ^ 'y'));
        break;
      case 3: 
        cryptedChrs[j] = ((char)(cryptedChrs[j] ^ '-'));
        break;
      default: 
        cryptedChrs[j] = ((char)(cryptedChrs[j] ^ 'R'));
      }
    }
    // The changed array becomes a new String of the same length as the input. Only single
    // characters are changed, and none are added or removed.
    return new String(cryptedChrs);
  }
}
