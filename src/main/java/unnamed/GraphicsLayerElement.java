/*
 * Describes a graphics layer through nine settings: shape, three color stops, layout, gradient,
 * tile mode, callback and details. create builds a new GraphicsLayerNode from them, and update
 * writes all nine into an existing node, which must be a GraphicsLayerNode. equals and hashCode
 * both cover all nine settings.
 */
package unnamed;

final class GraphicsLayerElement extends ModifierNodeElement {
    public final LayerShape shape;
    public final ColorStop startColor;
    public final ColorStop endColor;
    public final ColorStop centerColor;
    public final LayoutSpec layout;
    public final GradientSpec gradient;
    public final TileModeKind tileMode;
    public final ActionCallback callback;
    public final LayerDetails details;

    public GraphicsLayerElement(LayerShape shape, ColorStop startColor, ColorStop endColor, ColorStop centerColor, LayoutSpec layout, GradientSpec gradient, TileModeKind tileMode, ActionCallback callback, LayerDetails details) {
        this.shape = shape;
        this.startColor = startColor;
        this.endColor = endColor;
        this.centerColor = centerColor;
        this.layout = layout;
        this.gradient = gradient;
        this.tileMode = tileMode;
        this.callback = callback;
        this.details = details;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof GraphicsLayerElement) {
            GraphicsLayerElement element = (GraphicsLayerElement) other;
            // shape and layout use their own equals and must be non-null; tileMode and callback
            // must be the same instances; the color stops, gradient and details go through the
            // null-tolerant areEqual.
            if (element.shape.equals(this.shape) && DisplayMetricsRegistry.areEqual(element.startColor, this.startColor) && DisplayMetricsRegistry.areEqual(element.endColor, this.endColor) && DisplayMetricsRegistry.areEqual(element.centerColor, this.centerColor) && element.layout.equals(this.layout) && DisplayMetricsRegistry.areEqual(element.gradient, this.gradient) && element.tileMode == this.tileMode && element.callback == this.callback && DisplayMetricsRegistry.areEqual(element.details, this.details)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ModifierNode create() {
        return new GraphicsLayerNode(this.shape, this.startColor, this.endColor, this.centerColor, this.layout, this.gradient, this.tileMode, this.callback, this.details);
    }

    @Override
    public final void update(ModifierNode node) {
        // The cast means update accepts only nodes made by create; every field is overwritten,
        // including those set to null.
        final GraphicsLayerNode layerNode = (GraphicsLayerNode) node;
        layerNode.shape = this.shape;
        layerNode.startColor = this.startColor;
        layerNode.endColor = this.endColor;
        layerNode.centerColor = this.centerColor;
        layerNode.layout = this.layout;
        layerNode.gradient = this.gradient;
        layerNode.tileMode = this.tileMode;
        layerNode.callback = this.callback;
        layerNode.details = this.details;
    }

    /**
     * Combines the settings with the factor 31, counting a null color stop as 0; with shape hash 1
     * and all three stops null, withStart is 961 and withEnd is 29791.
     */
    public int hashCode() {
        final int shapeHash = this.shape.hashCode() * 31;
        final ColorStop startColor = this.startColor;
        int centerHash = 0;
        int startHash;
        if (startColor != null) {
            startHash = startColor.hashCode();
        }
        else {
            startHash = 0;
        }
        final int withStart = (shapeHash + startHash) * 31;
        final ColorStop endColor = this.endColor;
        int endHash;
        if (endColor != null) {
            endHash = endColor.hashCode();
        }
        else {
            endHash = 0;
        }
        final int withEnd = (withStart + endHash) * 31;
        final ColorStop centerColor = this.centerColor;
        if (centerColor != null) {
            centerHash = centerColor.hashCode();
        }
        // layout and gradient contribute the hash of their value field, not of themselves, and
        // callback and gradient are dereferenced here.
        final int withCallback = (((this.layout.value.hashCode() + (withEnd + centerHash) * 31) * 31 + this.gradient.value.hashCode()) * 31 + this.callback.hashCode()) * 31;
        // details and tileMode are added last, outside the running multiply-by-31 chain.
        return this.tileMode.hashCode() + (this.details.hashCode() * 31 + withCallback);
    }
}
