/*
 * Holds a linked chain of entries from head to tail and gives value-based equality, hashing and
 * text output by walking that chain with EntryIterator. Each call to iterator registers the new
 * iterator as a weak key in iterators, so the map does not keep an iterator alive once nothing
 * else refers to it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

final class IterationSafeMap implements Iterable {
    public LinkedEntry head;
    public LinkedEntry tail;
    public final WeakHashMap iterators = new WeakHashMap();
    /**
     * Compared first in equals as a shortcut, so it must match the number of entries in the chain.
     */
    public int size = 0;
    public final HashMap iteratorsByKey = new HashMap<>();

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof IterationSafeMap)) {
            return false;
        } else {
            IterationSafeMap otherMap = (IterationSafeMap) other;
            if (this.size != otherMap.size) {
                return false;
            } else {
                Object iterator = this.iterator();
                Object otherIterator = otherMap.iterator();

                while (((Iterator) iterator).hasNext() && ((Iterator) otherIterator).hasNext()) {
                    Object entry = ((Iterator) iterator).next();
                    Object otherEntry = ((Iterator) otherIterator).next();
                    // Two entries match when both are null or when entry.equals(otherEntry) holds;
                    // a null on only one side fails.
                    if (((entry != null) || (otherEntry != null))
                            && ((entry == null) || (!((Map.Entry<?, ?>) entry).equals(otherEntry)))) {
                        return false;
                    }
                }

                // The maps are equal only if both iterators run out together, which also catches
                // chains of different length despite an equal size.
                return !((Iterator) iterator).hasNext() && !((Iterator) otherIterator).hasNext();
            }
        }
    }

    @Override
    public final int hashCode() {
        Object iterator = this.iterator();

        int hash;
        // Sums the entry hash codes, letting overflow wrap; an empty map gives 0.
        for (hash = 0; ((Iterator) iterator).hasNext(); hash += ((Map.Entry) ((Iterator) iterator).next()).hashCode()) {
        }

        return hash;
    }

    @Override
    public final Iterator iterator() {
        EntryIterator iterator = new EntryIterator(this.head, this.tail, 0);
        // Stores the iterator as a weak key with the value false.
        this.iterators.put(iterator, false);
        return iterator;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("[");
        Iterator iterator = this.iterator();
        while (iterator.hasNext()) {
            builder.append(((Map.Entry) iterator.next()).toString());
            // The separator is added only when another entry follows, so an empty map prints "[]".
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }

        builder.append("]");
        return builder.toString();
    }
}
