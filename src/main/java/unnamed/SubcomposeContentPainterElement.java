/*
 * Describes a painter-drawing modifier node as an immutable value. create builds an AnchoredLayout
 * from the seven fields, and update pushes a newer element's fields onto an existing node,
 * invalidating only what the change requires. equals and hashCode compare and combine the same
 * seven fields, so an element can be checked against the one it replaces.
 */
package unnamed;

public final class SubcomposeContentPainterElement extends ModifierNodeElement {
    public final ImageBitmap painter;
    public final BinaryLongOperator alignment;
    public final ScaleMode contentScale;
    public final float alpha;
    public final TintFilter colorFilter;
    public final boolean clipToBounds;
    public final String contentDescription;

    public SubcomposeContentPainterElement(ImageBitmap imageBitmap, BinaryLongOperator binaryLongOperator, ScaleMode contentScale, float alpha, TintFilter colorFilter, boolean clipToBounds, String str) {
        this.painter = imageBitmap;
        this.alignment = binaryLongOperator;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.clipToBounds = clipToBounds;
        this.contentDescription = str;
    }

    /**
     * Identity returns true at once; otherwise every field must match, with alpha compared by
     * Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SubcomposeContentPainterElement)) {
                return false;
            }
            SubcomposeContentPainterElement other = (SubcomposeContentPainterElement) obj;
            if (!DisplayMetricsRegistry.areEqual(this.painter, other.painter) || !DisplayMetricsRegistry.areEqual(this.alignment, other.alignment) || !DisplayMetricsRegistry.areEqual(this.contentScale, other.contentScale) || Float.compare(this.alpha, other.alpha) != 0 || !DisplayMetricsRegistry.areEqual(this.colorFilter, other.colorFilter) || this.clipToBounds != other.clipToBounds || !DisplayMetricsRegistry.areEqual(this.contentDescription, other.contentDescription)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final ModifierNode create() {
        // The node receives the painter through its anchor field after construction, not as a
        // constructor argument.
        String str = this.contentDescription;
        AnchoredLayout anchoredLayout = new AnchoredLayout(this.alignment, this.contentScale, this.alpha, this.colorFilter, this.clipToBounds, str, null);
        anchoredLayout.anchor = this.painter;
        return anchoredLayout;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        AnchoredLayout anchoredLayout = (AnchoredLayout) modifierNode;
        // A painter with another intrinsic size needs a new measurement.
        boolean sizeChanged = !PackedSize.isEqual(anchoredLayout.anchor.intrinsicSize(), this.painter.intrinsicSize());
        // The size check above has to read the old anchor, so it must run before this assignment
        // replaces it.
        anchoredLayout.anchor = this.painter;
        anchoredLayout.alignment = this.alignment;
        anchoredLayout.contentScale = this.contentScale;
        anchoredLayout.alpha = this.alpha;
        anchoredLayout.colorFilter = this.colorFilter;
        anchoredLayout.clipToBounds = this.clipToBounds;
        // Semantics are invalidated only when the description text changes, and measurement only
        // when the intrinsic size changed; draw is invalidated on every update.
        if (!DisplayMetricsRegistry.areEqual(anchoredLayout.contentDescription, this.contentDescription)) {
            anchoredLayout.contentDescription = this.contentDescription;
            SemanticsNodes.invalidateSemantics(anchoredLayout);
        }
        if (sizeChanged) {
            ViewUtils.invalidateMeasurement(anchoredLayout);
        }
        ContentCutCache.invalidateDraw(anchoredLayout);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in equals order with multiplier 31; a null colorFilter or
        // contentDescription contributes 0.
        int hashCode = this.painter.hashCode();
        TintFilter colorFilter = this.colorFilter;
        int alphaHash = PathStart.hashFloat(this.alpha, (this.contentScale.hashCode() + ((this.alignment.hashCode() + (hashCode * 31)) * 31)) * 31, 31);
        int result = HashHelper.hashBoolean((alphaHash + (colorFilter == null ? 0 : colorFilter.hashCode())) * 31, 31, this.clipToBounds);
        String str = this.contentDescription;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order, and appendClosing adds the description followed
        // by the closing parenthesis.
        StringBuilder sb = new StringBuilder("SubcomposeContentPainterElement(painter=");
        sb.append(this.painter);
        sb.append(", alignment=");
        sb.append(this.alignment);
        sb.append(", contentScale=");
        sb.append(this.contentScale);
        sb.append(", alpha=");
        sb.append(this.alpha);
        sb.append(", colorFilter=");
        sb.append(this.colorFilter);
        sb.append(", clipToBounds=");
        sb.append(this.clipToBounds);
        sb.append(", contentDescription=");
        return PathStart.appendClosing(sb, this.contentDescription, ")");
    }
}
