/*
 * Describes an image modifier by layout key, brush and filter quality; create builds an
 * ImageModifierNode with those three values, and update writes them into an existing one.
 */
package unnamed;

final class ImageModifierElement extends ModifierNodeElement {
    public final LayoutKey layoutKey;
    public final BrushSource brush;
    public final AxisOrientation filterQuality;

    public ImageModifierElement(LayoutKey layoutKey, BrushSource brush, AxisOrientation filterQuality) {
        this.layoutKey = layoutKey;
        this.brush = brush;
        this.filterQuality = filterQuality;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ImageModifierElement) {
            ImageModifierElement imageModifierElement = (ImageModifierElement) obj;
            // layoutKey and brush are compared with the null-tolerant areEqual, while
            // filterQuality must be the same instance.
            return DisplayMetricsRegistry.areEqual(this.layoutKey, imageModifierElement.layoutKey) &&
                    DisplayMetricsRegistry.areEqual(this.brush, imageModifierElement.brush) &&
                    this.filterQuality == imageModifierElement.filterQuality;
        }
        return false;
    }

    @Override
    public ModifierNode create() {
        // The node is built with its no-argument constructor and then filled field by field.
        ImageModifierNode imageNode = new ImageModifierNode();
        imageNode.layoutKey = this.layoutKey;
        imageNode.brush = this.brush;
        imageNode.filterQuality = this.filterQuality;
        return imageNode;
    }

    @Override
    public void update(ModifierNode modifierNode) {
        ImageModifierNode imageNode = (ImageModifierNode) modifierNode;
        imageNode.layoutKey = this.layoutKey;
        imageNode.brush = this.brush;
        imageNode.filterQuality = this.filterQuality;
    }

    public int hashCode() {
        // layoutKey times 31 plus brush is multiplied by 31 and passed to HashHelper.combine with
        // 31 and false, then filterQuality's hash is added; layoutKey and brush are dereferenced
        // here.
        return this.filterQuality.hashCode() +
                HashHelper.combine((this.brush.hashCode() +
                        (this.layoutKey.hashCode() * 31)) * 31, 31, false);
    }
}
