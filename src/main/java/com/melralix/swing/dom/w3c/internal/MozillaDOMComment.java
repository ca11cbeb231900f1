/*
 * Marks a comment node as character data, inheriting every read and edit operation unchanged.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.Comment;

public class MozillaDOMComment extends MozillaDOMCharacterData implements Comment {

	public MozillaDOMComment(int iPointer) {
		super(iPointer);
	}
	

}
