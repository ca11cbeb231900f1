/*
 * Wraps a native document fragment pointer as a DOM node, adding nothing beyond the constructor.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.DocumentFragment;

public class MozillaDOMDocumentFragment extends MozillaDOMNode implements DocumentFragment {
	MozillaDOMDocumentFragment(int pointer) {
		super(pointer);
	}
}
