/*
 * Measures one lazy-list item at a time. It obtains an item's composed children through a
 * LazyMeasureScope, measures each child once, and caches the results by index. It then wraps them,
 * with the list's orientation, arrangements, sizes, spacing and placement state, in a
 * LazyItemPlaceable. childConstraints is computed once from the incoming constraints, while
 * measureItem measures with whatever constraints it is passed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LazyListMeasure {
    public final long constraints;
    public final boolean reverse;
    public final ListItemProvider itemInfo;
    public final int spacing;
    public final VerticalArrangementSpec verticalArrangement;
    public final HorizontalArrangementSpec horizontalArrangement;
    public final int mainAxisSize;
    public final int crossAxisSize;
    public final int crossAxisSpacing;
    public final ListLayoutState state;
    public final EntryMap measuredCache;
    public final long childConstraints;
    public final LazyMeasureScope measureScope;
    public final LazyMeasureScope measureScopeForItems;

    /**
     * Two constraint values arrive: constraints1 is stored in the constraints field and passed to
     * every LazyItemPlaceable, while constraints is used only to derive childConstraints.
     */
    public LazyListMeasure(long constraints,
                    boolean reverse,
                    ListItemProvider itemInfo,
                    LazyMeasureScope measureScope,
                    int spacing,
                    int crossAxisSpacing,
                    HorizontalArrangementSpec horizontalArrangement,
                    VerticalArrangementSpec verticalArrangement,
                    int mainAxisSize,
                    int crossAxisSize,
                    long constraints1,
                    ListLayoutState state) {
        this.reverse = reverse;
        this.measureScope = measureScope;
        this.spacing = spacing;
        this.crossAxisSpacing = crossAxisSpacing;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.mainAxisSize = mainAxisSize;
        this.crossAxisSize = crossAxisSize;
        this.constraints = constraints1;
        this.state = state;
        EntryMap defaultMap = LayoutUtils.EMPTY_MAP;
        this.measuredCache = new EntryMap();
        this.itemInfo = itemInfo;
        this.measureScopeForItems = measureScope;
        // Bounded on the cross axis only
        this.childConstraints = Offset4.create(0,
                reverse ? ConstraintsUtils.getMaxWidth(constraints) : Integer.MAX_VALUE,
                0,
                !reverse ? ConstraintsUtils.getMaxHeight(constraints) : Integer.MAX_VALUE, 5);
    }

    public final LazyItemPlaceable measureItem(int index, long constraints) {
        ListItemProvider itemProvider = this.itemInfo;
        Object key = itemProvider.getKey(index);
        Object type = itemProvider.getContentType(index);

        EntryMap measuredCache = this.measuredCache;
        // The cache is keyed by index alone, so a later call for the same index reuses the
        // placeables measured with the first call's constraints.
        List children = (List) measuredCache.get(index);
        if (children == null) {
            // Compose the item and measure each of its children once
            List<ItemPlaceable> itemChildren = this.measureScopeForItems.getItemChildren(index);
            int size = itemChildren.size();
            ArrayList itemCache = new ArrayList<>(size);
            for (int it = 0; it < size; ++it) {
                itemCache.add(itemChildren.get(it).measure(constraints));
            }
            measuredCache.set(index, itemCache);
            children = itemCache;
        }

        // No spacing after the last item
        int itemSpacing = index != (spacing - 1) ? crossAxisSpacing : 0;
        LayoutDirection layoutDirection = this.measureScope.density.getLayoutDirection();
        // The layout direction and the state's itemPlacement are read on each call rather than
        // captured in the constructor.
        ItemPlacementState itemState = this.state.itemPlacement;
        return new LazyItemPlaceable(
                index,
                children,
                this.reverse,
                this.horizontalArrangement,
                this.verticalArrangement,
                layoutDirection,
                this.mainAxisSize,
                this.crossAxisSize,
                itemSpacing,
                this.constraints,
                key,
                type,
                itemState,
                constraints
        );
    }
}
