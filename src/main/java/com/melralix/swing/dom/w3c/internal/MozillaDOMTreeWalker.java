/*
 * Wraps a native tree walker as a TreeWalker, keeping only its Pointer in Java. Any walker state,
 * such as the current node, is therefore held natively and shared by all calls on the same
 * Pointer. Each method builds the same argument array: the operation code in slot 0, a
 * ResultHolder in slot 1, Pointer in slot 3, an empty string in slot 4 and any argument from slot
 * 5. It then calls DOMBridgeLibrary.performDOMOperation and keeps the returned object only if it
 * has the expected type. Only setCurrentNode reads a result code back and may throw.
 */
package com.melralix.swing.dom.w3c.internal;

import com.melralix.swing.dom.w3c.DOMException;
import com.melralix.swing.dom.w3c.Node;
import com.melralix.swing.dom.w3c.traversal.NodeFilter;
import com.melralix.swing.dom.w3c.traversal.TreeWalker;

public class MozillaDOMTreeWalker extends MozillaDOMWRSupports implements TreeWalker {

	MozillaDOMTreeWalker(int inPointer) {
		super(inPointer);
	}

    /**
     * Any returned object that is not a Node, null included, becomes null; every Node-returning
     * method below uses the same check.
     */
    public Node firstChild() {
        // Slot 2 is left null for a result code; this method, like the other getters, never reads
        // it back.
        Object[] args = new Object[5];
        args[0] = new Integer(736);
        ResultHolder result = new ResultHolder();
        args[1] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";

        Object wrappedResult = DOMBridgeLibrary.performDOMOperation(args);
        Node returnResult = null;
        if (wrappedResult instanceof Node) {
            returnResult = (Node) wrappedResult;
        }
        return returnResult;
    }

    public Node getCurrentNode() {
        Object[] args = new Object[5];
        args[0] = new Integer(733);
        ResultHolder result = new ResultHolder();
        args[1] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";

        Object wrappedResult = DOMBridgeLibrary.performDOMOperation(args);
        Node returnResult = null;
        if (wrappedResult instanceof Node) {
            returnResult = (Node) wrappedResult;
        }
        return returnResult;
    }

    public boolean getExpandEntityReferences() {
        Object[] args = new Object[5];
        args[0] = new Integer(732);
        ResultHolder result = new ResultHolder();
        args[1] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";

        Object wrappedResult = DOMBridgeLibrary.performDOMOperation(args);
        boolean returnResult = false;
        // The flag comes back as an Integer: any nonzero value means true, and a missing or
        // non-Integer result means false.
        if (wrappedResult instanceof Integer) {
            int returnResultInt = ((Integer) wrappedResult).intValue();
            returnResult = returnResultInt != 0;
        }
        return returnResult;
    }

    public NodeFilter getFilter() {
        Object[] args = new Object[5];
        args[0] = new Integer(731);
        ResultHolder result = new ResultHolder();
        args[1] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";

        // The result is used only if the bridge already returns a NodeFilter object; otherwise the
        // method returns null.
        Object wrappedResult = DOMBridgeLibrary.performDOMOperation(args);
        NodeFilter returnResult = null;
        if (wrappedResult instanceof NodeFilter) {
            returnResult = (NodeFilter) wrappedResult;
        }
        return returnResult;
    }

    public Node getRoot() {
        Object[] args = new Object[5];
        args[0] = new Integer(729);
        ResultHolder result = new ResultHolder();
        args[1] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";

        Object wrappedResult = DOMBridgeLibrary.performDOMOperation(args);
        Node returnResult = null;
        if (wrappedResult instanceof Node) {
            returnResult = (Node) wrappedResult;
        }
        return returnResult;
    }

    public int getWhatToShow() {
        Object[] args = new Object[5];
        args[0] = new Integer(730);
        ResultHolder result = new ResultHolder();
        args[1] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";

        // The bitmask comes back as an Integer; without one the method returns 0.
        Object wrappedResult = DOMBridgeLibrary.performDOMOperation(args);
        int returnResult = 0;
        if (wrappedResult instanceof Integer) {
            returnResult = ((Integer) wrappedResult).intValue();
        }
        return returnResult;
    }

    public Node lastChild() {
        Object[] args = new Object[5];
        args[0] = new Integer(737);
        ResultHolder result = new ResultHolder();
        args[1] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";

        Object wrappedResult = DOMBridgeLibrary.performDOMOperation(args);
        Node returnResult = null;
        if (wrappedResult instanceof Node) {
            returnResult = (Node) wrappedResult;
        }
        return returnResult;
    }

    /**
     * Like the other moves, this returns only what the bridge returns; the Java side keeps no
     * position of its own, so the result of repeated calls depends on state held in the engine.
     */
    public Node nextNode() {
        Object[] args = new Object[5];
        args[0] = new Integer(741);
        ResultHolder result = new ResultHolder();
        args[1] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";

        Object wrappedResult = DOMBridgeLibrary.performDOMOperation(args);
        Node returnResult = null;
        if (wrappedResult instanceof Node) {
            returnResult = (Node) wrappedResult;
        }
        return returnResult;
    }

    public Node nextSibling() {
        Object[] args = new Object[5];
        args[0] = new Integer(739);
        ResultHolder result = new ResultHolder();
        args[1] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";

        Object wrappedResult = DOMBridgeLibrary.performDOMOperation(args);
        Node returnResult = null;
        if (wrappedResult instanceof Node) {
            returnResult = (Node) wrappedResult;
        }
        return returnResult;
    }

    public Node parentNode() {
        Object[] args = new Object[5];
        args[0] = new Integer(735);
        ResultHolder result = new ResultHolder();
        args[1] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";

        Object wrappedResult = DOMBridgeLibrary.performDOMOperation(args);
        Node returnResult = null;
        if (wrappedResult instanceof Node) {
            returnResult = (Node) wrappedResult;
        }
        return returnResult;
    }

    public Node previousNode() {
        Object[] args = new Object[5];
        args[0] = new Integer(740);
        ResultHolder result = new ResultHolder();
        args[1] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";

        Object wrappedResult = DOMBridgeLibrary.performDOMOperation(args);
        Node returnResult = null;
        if (wrappedResult instanceof Node) {
            returnResult = (Node) wrappedResult;
        }
        return returnResult;
    }

    public Node previousSibling() {
        Object[] args = new Object[5];
        args[0] = new Integer(738);
        ResultHolder result = new ResultHolder();
        args[1] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";

        Object wrappedResult = DOMBridgeLibrary.performDOMOperation(args);
        Node returnResult = null;
        if (wrappedResult instanceof Node) {
            returnResult = (Node) wrappedResult;
        }
        return returnResult;
    }

    public void setCurrentNode(Node currentNode)
            throws DOMException {
        Object[] args = new Object[6];
        args[0] = new Integer(734);
        ResultHolder result = new ResultHolder();
        args[1] = result;
        args[3] = new Integer(Pointer);
        args[4] = "";

        // A null node, or one that is not a MozillaDOMNode, is sent as pointer 0 and the engine
        // decides how to handle it.
        int nodePointer = 0;
        if (currentNode != null) {
            if (currentNode instanceof MozillaDOMNode) {
                nodePointer = ((MozillaDOMNode) currentNode).Pointer;
            }
        }
        args[5] = new Integer(nodePointer);

        // The return value is ignored; success or failure is read from slot 2, which the bridge
        // fills with a result code.
        DOMBridgeLibrary.performDOMOperation(args);
        // A missing code, or one that is not an Integer, is treated as success and the method
        // returns without error.
        if (args[2] == null) {
            return;
        }

        if (!(args[2] instanceof Integer)) {
            return;
        }
        int resultCode = ((Integer) args[2]).intValue();

        // Only codes that isErrorCode flags are thrown; the int is narrowed to short, which keeps
        // small codes such as 8 unchanged but wraps anything above 32767.
        if (DOMBridgeLibrary.isErrorCode(resultCode)) {
            throw new DOMException((short) resultCode, unscramble(""));
        }
    }

	// XORs each character with a repeating five-value key
	private static String unscramble(String str) {
		char[] ac = str.toCharArray();
		int i = ac.length;
		for(int i1 = 0; i1 < i; i1++)
		{
			int k;
			// The key slot is the character's index mod 5, so index 7 uses case 2 and is XORed
			// with 64; XORing again with the same key restores the character.
			switch (i1 % 5) {
			case 0: k = 36; break;
			case 1: k = 119; break;
			case 2: k = 64; break;
			case 3: k = 118; break;
			default: k = 15; break;
			}
			ac[i1] = (char)(ac[i1] ^ k);
		}

		return new String(ac);
	}

}
