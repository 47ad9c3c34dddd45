/*
 * Captures a set of layout values and three composable slots at construction. Each time the
 * composition invokes it, it forwards them with the composer to UiSupport.renderContent and
 * returns the unit value. The instance holds no mutable state, so the same values are rendered on
 * every invocation.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int contentType;
    public final ContentAlignment alignment;
    public final ContentSpacing verticalAlignment;
    public final long offsetX;
    public final long offsetY;
    public final float spacing;
    public final ComposableContent leading;
    public final ComposableContent trailing;
    public final float iconSize;
    public final ComposableContent placeholder;

    /**
     * Arguments are stored under differently named fields: iconSpacing goes to iconSize,
     * contentPadding to offsetX, the long iconSize to offsetY, icon to trailing, actionIcon to
     * placeholder, buttonType to alignment and buttonAlignment to verticalAlignment.
     */
    public ContentLambda(float spacing, float iconSpacing, int contentType, int state, long contentPadding, long iconSize, ComposableContent leading, ComposableContent icon, ComposableContent actionIcon, ContentAlignment buttonType, ContentSpacing buttonAlignment) {
        this.contentType = contentType;
        this.alignment = buttonType;
        this.verticalAlignment = buttonAlignment;
        this.offsetX = contentPadding;
        this.offsetY = iconSize;
        this.spacing = spacing;
        this.leading = leading;
        this.trailing = icon;
        this.iconSize = iconSpacing;
        this.placeholder = actionIcon;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerValue = (Composer) composer;
        ((Integer) changed).intValue();

        // The flags handed to renderContent come from ChangedFlags.update, not from the changed
        // argument, which is only unboxed and discarded.
        int item = ChangedFlags.update(819661825);

        UiSupport.renderContent(
                spacing,
                iconSize,
                contentType,
                item,
                offsetX,
                offsetY,
                leading,
                trailing,
                placeholder,
                composerValue,
                alignment,
                verticalAlignment);

        return UnitValue.INSTANCE;
    }
}
