/*
 * Immutable value tying a session record to its depth and to its root record. equals and hashCode
 * both use all three fields, so the same record reached at two depths or under two roots gives two
 * distinct entries in sets and map keys.
 */
package unnamed;

/**
 * A node of a flattened tree together with its depth below the root node.
 */
public final class FlatNode {
    public final SessionRecord node;
    public final int depth;
    public final SessionRecord rootNode;

    public FlatNode(SessionRecord node, int depth, SessionRecord rootNode) {
        // Calling getClass throws NullPointerException on a null node or root, so hashCode can
        // dereference both without checks; depth is not range-checked.
        node.getClass();
        rootNode.getClass();
        this.node = node;
        this.depth = depth;
        this.rootNode = rootNode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlatNode)) {
            return false;
        }
        FlatNode flatNode = (FlatNode) other;
        if (!ObjectUtils.areEqual(node, flatNode.node)) {
            return false;
        }
        if (depth != flatNode.depth) {
            return false;
        }
        if (!ObjectUtils.areEqual(rootNode, flatNode.rootNode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = node.hashCode() * 31;
        int withDepth = CommonHelpers.hashStep(this.depth, result, 31);
        return rootNode.hashCode() + withDepth;
    }

    @Override
    public final String toString() {
        return "FlatNode(node=" + node + ", depth=" + depth + ", rootNode=" + rootNode + ")";
    }
}
