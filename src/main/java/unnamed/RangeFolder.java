/*
 * Folds a saved value into a collection: it creates an accumulator, streams indexed elements into
 * it from a cursor, then turns it into the result. Subclasses supply the accumulator operations.
 */
package unnamed;

import java.util.Iterator;

public abstract class RangeFolder implements ParcelableSource {
    @Override
    public Object apply(final SavedValue wire) {
        return this.fold(wire);
    }

    public final Object fold(final SavedValue wire) {
        final Object accumulator = createAccumulator();
        // The accumulator's starting size offsets every index. For example, size 3 and cursor
        // indices 0 and 1 produce offsets 3 and 4.
        final int base = sizeOf(accumulator);
        IndexCursor cursor = wire.open(descriptor());
        int idx;
        // The cursor returns -1 when there are no more elements; every other index is passed on at
        // its offset position.
        while((idx = cursor.next(descriptor())) != -1) {
            accumulate(cursor, base + idx, accumulator);
        }

        // close runs only after the loop finishes normally; if accumulate throws, the cursor is
        // never closed.
        cursor.close(descriptor());
        return finish(accumulator);
    }

    public abstract Object createAccumulator();
    public abstract int sizeOf(Object accumulator);
    public abstract Iterator iteratorOf(Object accumulator);
    public abstract int count(Object accumulator);
    public abstract void accumulate(IndexCursor cursor, int offset, Object accumulator);
    public abstract Object copy(Object accumulator);
    public abstract Object finish(Object accumulator);
}
