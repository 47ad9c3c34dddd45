/*
 * Set view over the keys of a BuilderMap. It stores no elements itself, so every query and change
 * goes straight to the shared map and is visible through it. remove and the bulk operations call
 * checkIsMutable on the map before working, and EMPTY wraps BuilderMap.EMPTY.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public final class HashKeySet extends MutableSetBase implements Serializable {
    public static final HashKeySet EMPTY = new HashKeySet(BuilderMap.EMPTY);
    public final BuilderMap map;

    public HashKeySet() {
        this(new BuilderMap());
    }

    public HashKeySet(BuilderMap map) {
        super(0);
        Objects.requireNonNull(map);
        this.map = map;
    }

    @Override
    public final int getSize() {
        return map.entryCount;
    }

    @Override
    public final boolean add(Object element) {
        // A non-negative addKey result counts as a newly added key, so the call returns true.
        return map.addKey(element) >= 0;
    }

    @Override
    public final boolean addAll(Collection elements) {
        Objects.requireNonNull(elements);
        map.checkIsMutable();
        return super.addAll(elements);
    }

    @Override
    public final void clear() {
        map.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return map.containsKey(element);
    }

    @Override
    public final boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        BuilderMap map = this.map;
        map.getClass();
        return new BuilderMapIterator(map, 1);
    }

    @Override
    public final boolean remove(Object element) {
        var map = this.map;
        map.checkIsMutable();

        // A negative findKey result is treated as absent, and remove returns false without
        // touching the map.
        int index = map.findKey(element);
        if (index >= 0) {
            map.removeKeyAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        Objects.requireNonNull(elements);
        var map = this.map;
        map.checkIsMutable();
        return super.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Collection elements) {
        Objects.requireNonNull(elements);
        var map = this.map;
        map.checkIsMutable();
        return super.retainAll(elements);
    }
}
