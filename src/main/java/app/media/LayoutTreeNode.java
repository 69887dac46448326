/*
 * A marker subtype of TreeNode that adds no methods.
 */
package app.media;

public interface LayoutTreeNode extends TreeNode {
}
