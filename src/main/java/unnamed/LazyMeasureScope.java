/*
 * Wraps a MeasureDensity so that every MeasuringScope method (unit conversions, density, font
 * scale, layout direction and the layout builders) forwards straight to it. It adds per-index
 * composition of lazy items on top. The item provider is read from the layout context once, at
 * construction, and composed children are kept in an index-keyed cache for the scope's lifetime.
 * LazyListMeasure reads that cache through getItemChildren before measuring.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyMeasureScope implements MeasuringScope {

    public final MeasureDensity density;

    public final LazyLayoutContext scope;
    public final LazyItemProvider itemProvider;
    public final EntryMap itemCache;

    public LazyMeasureScope(LazyLayoutContext scope, MeasureDensity density) {
        this.scope = scope;
        this.density = density;
        // The provider is fetched from scope.itemProvider only here, so the scope keeps using the
        // provider that was current when it was built.
        this.itemProvider = ((LazyItemProvider) scope.itemProvider.get());
        LayoutUtils.emptyMap();
        itemCache = new EntryMap();
    }

    @Override
    public final float toDp(float px) {
        return density.toDp(px);
    }

    @Override
    public final float toDpFromInt(int i) {
        return density.toDpFromInt(i);
    }

    @Override
    public final float toPx(float dp) {
        return density.toPx(dp);
    }

    @Override
    public final MeasureResult layout(int width, int height, Map alignmentLines, Function1 placementBlock) {
        // Layout requests are passed to density unchanged, so the measure result comes entirely
        // from the wrapped object.
        return density.layout(width, height, alignmentLines, placementBlock);
    }

    @Override
    public final int roundToPx(long sp) {
        return density.roundToPx(sp);
    }

    @Override
    public final float toPxFromSp(long sp) {
        return density.toPxFromSp(sp);
    }

    @Override
    public final MeasureResult layoutWithRulers(int width, int height, Map alignmentLines, Function1 placementBlock, Function1 rulers) {
        return density.layoutWithRulers(width, height, alignmentLines, placementBlock, rulers);
    }

    @Override
    public final int roundToPxFloat(float px) {
        return density.roundToPxFloat(px);
    }

    // Composes the item's children once and caches them by index
    public final List<ItemPlaceable> getItemChildren(int index) {
        EntryMap itemCache = this.itemCache;
        // A hit returns the stored list even if the provider's key for this index has changed
        // since it was composed.
        List<ItemPlaceable> cachedChildren = (List<ItemPlaceable>) itemCache.get(index);
        if (cachedChildren != null) {
            return cachedChildren;
        }

        LazyItemProvider itemProvider = this.itemProvider;
        Object key = itemProvider.getKey(index);
        Object type = itemProvider.getContentType(index);
        // The content lambda is looked up with the index, key and content type, and subcomposition
        // is keyed by the item's key rather than its index.
        Function2 content = this.scope.getContent(index, key, type);
        List<ItemPlaceable> children = density.subcompose(key, content);
        // Only the subcomposed children list is cached here; measured results are cached
        // separately by LazyListMeasure.
        itemCache.set(index, children);
        return children;
    }

    @Override
    public final float getFontScale() {
        return density.getFontScale();
    }

    @Override
    public final MeasureResult layoutWithAlignment(int width, int height, HorizontalAlignment horizontalAlignment, VerticalArrangement verticalArrangement, Map alignmentLines, LayoutCallback placementBlock) {
        return density.layoutWithAlignment(width, height, horizontalAlignment, verticalArrangement, alignmentLines, placementBlock);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return density.getLayoutDirection();
    }

    @Override
    public final long toSpSizePacked(long l) {
        return density.toSpSizePacked(l);
    }

    @Override
    public final float getDensity() {
        return density.getDensity();
    }

    @Override
    public final float toDpFromSp(long sp) {
        return density.toDpFromSp(sp);
    }

    @Override
    public final boolean isValid() {
        return density.isValid();
    }

    @Override
    public final long toDpSize(float px) {
        return density.toDpSize(px);
    }

    @Override
    public final long toSpSize(float px) {
        return density.toSpSize(px);
    }

    @Override
    public final long toPxSizePacked(long dpSize) {
        return density.toPxSizePacked(dpSize);
    }
}
