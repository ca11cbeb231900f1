package com.melralix.swing.dom.w3c.traversal;

import com.melralix.swing.dom.w3c.DOMException;
import com.melralix.swing.dom.w3c.Node;

/**
 * <p>This interface extends a {@link com.melralix.swing.dom.w3c.Document Document}in accordance with the  
 * <a href='http://www.w3.org/TR/2000/REC-DOM-Level-2-Traversal-20001113/traversal.html'> W3C DOM 2 Traversal Rec</a>. 
 * It provides methods for creating an iterator or tree walker respresentaion of a document, i.e it can create {@link com.melralix.swing.dom.w3c.traversal.NodeIterator NodeIterator}
 * or a {@link com.melralix.swing.dom.w3c.traversal.TreeWalker TreeWalker} for document.</p>
 */
public interface DocumentTraversal {
  /**
   * Create a new NodeIterator over the subtree rooted at the specified node.
   * @param root The node which will be iterated together with its children.
   * @param whatToShow This flag specifies which node types may appear in the logical 
   * view of the tree presented by the iterator. See the description of 
   * NodeFilter for the set of possible SHOW_ values.
   * These flags can be combined using OR.
   * @param filter The NodeFilter to be used with this 
   * NodeIterator, or null to indicate no filter.
   * @param entityReferenceExpansion The value of this flag determines whether entity reference nodes 
   * are expanded.
   */
    public NodeIterator createNodeIterator(Node root,
                                           int whatToShow,
                                           NodeFilter filter,
                                           boolean entityReferenceExpansion)
                                           throws DOMException;

  /**
   * Create a new TreeWalker over the subtree rooted at the specified 
   * node.
   * @param root The node which will serve as the root for 
   * the TreeWalker. There is no requirement that the new root 
   * be within the subtree rooted by the original root for the 
   * TreeWalker.
   * @param whatToShow This flag specifies which node types may appear in the logical 
   * view of the tree presented by the iterator. See the description of 
   * NodeFilter for the set of possible SHOW_ values.
   * These flags can be combined using OR.
   * @param filter The NodeFilter to be used with this 
   * TreeWalker, or null to indicate no filter.
   * @param entityReferenceExpansion The value of this flag determines whether entity reference nodes 
   * are expanded.
   */
    public TreeWalker createTreeWalker(Node root,
                                       int whatToShow,
                                       NodeFilter filter,
                                       boolean entityReferenceExpansion)
                                       throws DOMException;
}
