/*
 * Read-only map whose entries are stored in a PersistentHashMap from each key to a LinkedValue.
 * EMPTY puts EndOfChain in both rootKey and rootValue over the empty hash map. Size, lookup and
 * containment go straight to that hash map, and entry, key and value views wrap this map with a
 * mode number.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ImmutableMapImpl extends AbstractMap implements PersistentMap {
    public final Object rootKey;
    public final Object rootValue;
    public final PersistentHashMap root;
    public static final ImmutableMapImpl EMPTY = new ImmutableMapImpl(EndOfChain.INSTANCE, EndOfChain.INSTANCE, PersistentHashMap.EMPTY);

    public ImmutableMapImpl(Object rootKey, Object rootValue, PersistentHashMap root) {
        super();
        this.root = root;
        this.rootKey = rootKey;
        this.rootValue = rootValue;
    }

    @Override
    public final Set getEntries() {
        // The views differ only in mode: 0 for entries, 1 for keys and 2 for values.
        return new OrderedMapSetView(this, 0);
    }

    @Override
    public final Set getKeys() {
        return new OrderedMapSetView(this, 1);
    }

    @Override
    public final int getSize() {
        return this.root.size();
    }

    @Override
    public final boolean containsKey(Object object) {
        return this.root.containsKey(object);
    }

    @Override
    public final Collection getValues() {
        return new OrderedMapCollectionView(this, 2);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof Map)) {
            return false;
        }
        // Maps of different sizes are rejected before any node walk.
        if (this.getSize() != ((Map) object).size()) {
            return false;
        }
        boolean sameType = object instanceof ImmutableMapImpl;
        PersistentHashMap root = this.root;
        if (sameType) {
            // When the other map has a known persistent node structure, the two node trees are
            // compared directly, with the value comparator chosen by the other map's type.
            return root.node.equalsWith(((ImmutableMapImpl) object).root.node, ValueComparators.ORDERED_MAP);
        }
        if (object instanceof PersistentOrderedMapBuilder) {
            return root.node.equalsWith(((PersistentOrderedMapBuilder) object).hashMapBuilder.node, ValueComparators.ORDERED_MAP_BUILDER);
        }
        if (object instanceof PersistentHashMap) {
            return root.node.equalsWith(((PersistentHashMap) object).node, ValueComparators.HASH_MAP);
        }
        if (object instanceof PersistentHashMapBuilder) {
            return root.node.equalsWith(((PersistentHashMapBuilder) object).node, ValueComparators.HASH_MAP_BUILDER);
        }
        // Any other Map falls back to AbstractMap's entry-by-entry comparison.
        return super.equals(object);
    }

    @Override
    public final Object get(Object object) {
        LinkedValue linkedValue = (LinkedValue) this.root.get(object);
        // An absent key gives null; otherwise the stored LinkedValue is unwrapped to its value.
        return linkedValue != null ? linkedValue.value : null;
    }
}
