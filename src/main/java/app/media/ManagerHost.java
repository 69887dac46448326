package app.media;

import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Where a request manager sits among the others of its screen.
 */
public interface ManagerHost extends RequestManagerTreeNode {
}
