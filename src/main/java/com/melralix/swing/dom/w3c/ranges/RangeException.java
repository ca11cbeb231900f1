package com.melralix.swing.dom.w3c.ranges;

import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

/**Range operations may throw a RangeException as specified in their method descriptions.
 * <p>See also the <a href='http://www.w3.org/TR/2000/REC-DOM-Level-2-Traversal-20001113/traversal.html'>
 * W3C DOM 2 Traversal Rec</a> definition for this interface.</p>
 */

public class RangeException extends RuntimeException {
 /** When set, each new exception increments the shared counter in MozillaDOMWRSupports. */
 public static boolean countEnabled=false;
  // RangeExceptionCode
 /**
   If the boundary-points of a Range do not meet specific requirements.
 */
  public static final short BAD_BOUNDARYPOINTS_ERR               = 1;

 /**
   If the container of an boundary-point of a  Range is being set to either a node of an invalid type or a node 
 * with an ancestor of an invalid type.
 */
  public static final short INVALID_NODE_TYPE_ERR                = 2;


    public RangeException(short code,String param) {
	super(param);
	if (countEnabled) MozillaDOMWRSupports.sharedCount++;
	this.code = code;
    }

  /**
   An integer indicating the type of exception.
  */
  public short code;
}
