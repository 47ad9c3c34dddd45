/*
 * A layout element that passes every constructor argument to its base and exposes a public,
 * assignable anchor, which getAnchor returns as stored.
 */
package unnamed;

public final class AnchoredLayout extends LayoutElementBase {
    public gv2 anchor;

    public AnchoredLayout(BinaryLongOperator binaryLongOperator, LayoutScale scale, float value, LayoutTint tint,
            boolean flag, String label, LayoutOwner owner) {
        super(binaryLongOperator, scale, value, tint, flag, label, owner);
    }

    @Override
    public final gv2 getAnchor() {
        return this.anchor;
    }
}
