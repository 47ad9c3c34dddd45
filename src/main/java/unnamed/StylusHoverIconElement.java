/*
 * A modifier element that creates and updates a StylusHoverIconNode. The node always gets the
 * default pointer icon, override-descendants set to false, and this element's touch bounds
 * expansion. Because icon and flag are fixed, equality and the hash vary only with the expansion.
 */
package unnamed;

public final class StylusHoverIconElement extends ModifierElement {
    public final BoundsExpansion touchBoundsExpansion;

    public StylusHoverIconElement(BoundsExpansion touchBoundsExpansion) {
        this.touchBoundsExpansion = touchBoundsExpansion;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StylusHoverIconElement)) {
            return false;
        }
        StylusHoverIconElement stylusHoverIconElement = (StylusHoverIconElement) other;
        PointerIconType icon = PointerIcons.DEFAULT;
        return icon.equals(icon) && Shared.areEqual(this.touchBoundsExpansion, stylusHoverIconElement.touchBoundsExpansion);
    }

    @Override
    public final int hashCode() {
        // The constant seed is combined with false, and then the expansion's hash is added, or 0
        // when the expansion is null.
        int hash = HashHelper.combine(1022 * 31, 31, false);
        BoundsExpansion expansion = this.touchBoundsExpansion;
        return hash + (expansion == null ? 0 : expansion.hashCode());
    }

    @Override
    public final String toString() {
        return "StylusHoverIconModifierElement(icon=" + PointerIcons.DEFAULT + ", overrideDescendants=false, touchBoundsExpansion=" + this.touchBoundsExpansion + ")";
    }

    @Override
    public final ModifierNode create() {
        return new StylusHoverIconNode(PointerIcons.DEFAULT, false, this.touchBoundsExpansion);
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        HoverIconNode node = (StylusHoverIconNode) modifierNode;
        PointerIconType icon = PointerIcons.DEFAULT;
        // The icon is reassigned only when it differs, and updateIcon runs only while the cursor
        // is in bounds. The override flag and the expansion are written on every update.
        if (!Shared.areEqual(node.icon, icon)) {
            node.icon = icon;
            if (node.cursorInBounds) {
                node.updateIcon();
            }
        }
        node.setOverrideDescendants(false);
        node.touchBoundsExpansion = this.touchBoundsExpansion;
    }
}
