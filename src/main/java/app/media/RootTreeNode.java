package app.media;

/**
 * The top of a node tree; walks up the parents end here.
 */
public interface RootTreeNode extends TreeNode {
}
