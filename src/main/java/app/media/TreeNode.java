/*
 * A node that can report its parent node in a tree.
 */
package app.media;

public interface TreeNode {
    TreeNode getParent();
}
