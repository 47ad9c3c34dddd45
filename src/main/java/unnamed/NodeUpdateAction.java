/*
 * Holds every argument of one call to ImageComposables.composeContent so that it can be replayed
 * as a two-argument function. Invoking it with a Composer and an Integer makes that call again
 * with the stored values and the given composer, then returns the unit value. Both changed-flag
 * values are passed through ContentCutCache.updateChangedFlags on each call, and the stored fields
 * are never changed, so repeated invocations begin from the same inputs.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NodeUpdateAction implements Function2 {
    public final ContentAlignment modifier;
    public final PagedList density;
    public final EdgeSizes fontFamilyResolver;
    public final AxisOrientation textStyle;
    public final StyleSpec style;
    public final boolean overflow;
    public final FilterSpec colorFilter;
    public final int maxLines;
    public final EmptySlot minLines;
    public final TimedWaiter placeholders;
    public final Function1 onTextLayout;
    public final VerticalArrangementSpec selectionController;
    public final CursorBrushSpec cursorBrush;
    public final a80 paramsHolder;
    /**
     * Raw changed flags kept as given; invoke derives the values it passes on from them afresh on
     * every call.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public NodeUpdateAction(ContentAlignment modifier, PagedList density, EdgeSizes fontFamilyResolver, AxisOrientation textStyle, StyleSpec style, boolean overflow, FilterSpec colorFilter, int maxLines, EmptySlot minLines, TimedWaiter placeholders,
                            Function1 onTextLayout, VerticalArrangementSpec selectionController, CursorBrushSpec cursorBrush, a80 paramsHolder, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
        this.textStyle = textStyle;
        this.style = style;
        this.overflow = overflow;
        this.colorFilter = colorFilter;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.placeholders = placeholders;
        this.onTextLayout = onTextLayout;
        this.selectionController = selectionController;
        this.cursorBrush = cursorBrush;
        this.paramsHolder = paramsHolder;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first flag set has its low bit forced on before conversion; for example stored
        // flags 6 become 7 before updateChangedFlags, while changedFlags2 is converted as it is.
        int updatedFlags = ContentCutCache.updateChangedFlags(this.changedFlags | 1);
        int updatedFlags2 = ContentCutCache.updateChangedFlags(this.changedFlags2);
        ContentAlignment modifier = this.modifier;
        PagedList density = this.density;
        EdgeSizes fontFamilyResolver = this.fontFamilyResolver;
        AxisOrientation textStyle = this.textStyle;
        StyleSpec style = this.style;
        boolean overflow = this.overflow;
        FilterSpec colorFilter = this.colorFilter;
        int maxLines = this.maxLines;
        EmptySlot minLines = this.minLines;
        TimedWaiter placeholders = this.placeholders;
        Function1 onTextLayout = this.onTextLayout;
        VerticalArrangementSpec selectionController = this.selectionController;
        CursorBrushSpec cursorBrush = this.cursorBrush;
        a80 paramsHolder = this.paramsHolder;
        // The composer and the two converted flag values follow the fourteen stored values, in the
        // same order as the fields.
        ImageComposables.composeContent(modifier, density, fontFamilyResolver, textStyle, style, overflow, colorFilter, maxLines, minLines, placeholders, onTextLayout, selectionController, cursorBrush, paramsHolder, composer, updatedFlags, updatedFlags2);
        return UnitValue.INSTANCE;
    }
}
