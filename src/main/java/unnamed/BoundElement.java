/*
 * Ties a BoundNode to one BoundState. create builds a node for owner, and update points an
 * existing node at owner instead of building a new one.
 */
package unnamed;

final class BoundElement extends ModifierNodeElement {
    public final BoundState owner;

    public BoundElement(BoundState owner) {
        this.owner = owner;
    }

    /**
     * Elements are equal only when they hold the very same owner instance, so hashCode delegating
     * to owner.hashCode() stays consistent with equals.
     */
    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BoundElement)) return false;
        BoundElement that = (BoundElement) other;
        return owner == that.owner;
    }

    @Override public final int hashCode() { return owner.hashCode(); }

    @Override public final ModifierNode create() {
        return new BoundNode(owner);
    }

    /**
     * The cast is unchecked, so the node passed in must be a BoundNode, such as one made by
     * create.
     */
    @Override public final void update(ModifierNode node) {
        BoundNode liveNode = (BoundNode) node;
        liveNode.state = owner;
    }
}
