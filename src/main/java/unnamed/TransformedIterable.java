/*
 * Serves as an iterable whose kind picks the iterator: filtering, mapping, chunking or reversing
 * wrappers over this object, or for kind 2 a fully built and sorted list. The source and transform
 * fields are typed Object and cast per kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class TransformedIterable implements SourceIterable {
    public final Object source;
    public final Object transform;
    public final int kind;

    /**
     * This constructor fixes kind at 4, which reaches the default branch and so iterates in
     * reverse.
     */
    public TransformedIterable(SourceIterable source, Function1 transform) {
        this.kind = 4;
        this.source = source;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new FilterIterator(this);
            case 1:
                return new MapIterator(this);
            case 2:
                {
                    // Kind 2 expects source to be another TransformedIterable: its elements are
                    // mapped through its transform, then sorted with this object's transform as
                    // the comparator. The whole source is consumed before the first element is
                    // returned, and an empty source yields an empty iterator.
                    TransformedIterable it = (TransformedIterable) this.source;
                    ArrayList mutableList = new ArrayList<>();
                    Iterator iterator = ((SourceIterable) it.source).iterator();
                    while (iterator.hasNext()) {
                        mutableList.add(((Function1) it.transform).invoke(iterator.next()));
                    }
                    CollectionUtils.sortWith(mutableList, (ComparatorCallback) this.transform);
                    return mutableList.iterator();
                }
            case 3:
                return new ChunkIterator(this);
            default:
                return new ReverseIterator(this);
        }
    }

    public TransformedIterable(int kind, Object source, Object transform) {
        this.kind = kind;
        this.source = source;
        this.transform = transform;
    }
}
