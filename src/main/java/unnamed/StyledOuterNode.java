/*
 * Layout node that insets its child by style padding. onInit links it to the nearest ancestor
 * StyleNode, which measure needs, so init must come first. measure resolves the style, shrinks the
 * constraints by the padding, measures the child and reports the padded size, placing the child at
 * the left and top insets.
 */
package unnamed;

public final class StyledOuterNode extends ModifierNode implements LayoutModifierNode {

    public StyleNode styleNode;

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onInit() {
        StyleNode node = (StyleNode) NodeTraversal.findNearestAncestor(this, "StyleOuterNode");
        node.outerNode = this;
        this.styleNode = node;
        node.setOuterNodeAttached(true);
    }

    @Override
    public final MeasureResult measure(MeasureScope $this$measure, ItemPlaceable measurable, long constraints) {
        StyleNode styleNode = this.styleNode;
        ResolvedStyle style = StyleNode.resolveStyle(styleNode, 1);

        float padding = style.isSet((byte) 8) ? style.padding : 0.0F;
        // Each side adds its own padding to the shared one when set; for example, padding 4 with
        // paddingLeft 2 gives left 6, and unset paddingRight leaves right 4.
        float left = padding + (style.isSet((byte) 0) ? style.paddingLeft : 0.0F);
        float right = padding + (style.isSet((byte) 1) ? style.paddingRight : 0.0F);
        float top = padding + (style.isSet((byte) 2) ? style.paddingTop : 0.0F);
        float bottom = padding + (style.isSet((byte) 3) ? style.paddingBottom : 0.0F);

        // Sums are rounded once per axis, so left 6.4 and right 4.3 give xPad 11.
        int xPad = Math.round(left + right);
        int yPad = Math.round(top + bottom);

        Placeable placeable = measurable.measure(ConstraintsUtil.offset(-xPad, -yPad, constraints));

        // The padded size is clamped back into the original constraints, so it never exceeds them.
        int width = ConstraintsUtil.constrainWidth(placeable.width + xPad, constraints);
        int height = ConstraintsUtil.constrainHeight(placeable.height + yPad, constraints);

        OuterPlacementBlock placement = new OuterPlacementBlock(placeable, left, top);

        return $this$measure.layout(width, height, EmptyMap.INSTANCE, placement);
    }
}
