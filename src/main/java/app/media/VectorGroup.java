package app.media;

import android.graphics.Matrix;

import java.util.ArrayList;

import V.no;

/**
 * A group of nodes drawn with its own transform: localMatrix is the group's transform and
 * globalMatrix that transform combined with every parent's.
 */
public final class VectorGroup extends VectorNode {
    public final Matrix globalMatrix = new Matrix();
    public final Matrix localMatrix;
    public final ArrayList children = new ArrayList();

    public VectorGroup() {
        this.localMatrix = new Matrix();
    }

    /**
     * Copies the tree below copy: groups are copied, paths are shared. Every named node is put in
     * nodeMap under its name.
     */
    public VectorGroup(VectorGroup copy, no nodeMap) {
        this.localMatrix = new Matrix(copy.localMatrix);
        this.name = copy.name;
        if (this.name != null) {
            nodeMap.put(this.name, this);
        }
        for (Object child : copy.children) {
            if (child instanceof VectorGroup) {
                this.children.add(new VectorGroup((VectorGroup) child, nodeMap));
            } else {
                VectorNode node = (VectorNode) child;
                this.children.add(node);
                if (node.name != null) {
                    nodeMap.put(node.name, node);
                }
            }
        }
    }
}
