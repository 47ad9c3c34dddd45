/*
 * Mutable list iterator over a VectorListBuilder whose elements sit in a trie of 32-slot leaves
 * under root, plus a separate tail array. Positions below the trie size are read through a
 * LeafIterator, and higher positions are read from tail at the index minus the trie size. Each
 * operation first checks that the list's mod count still matches the count captured here. add,
 * remove and set change the list, refresh that count and rebuild the leaf iterator so that later
 * calls see the new shape.
 */
package unnamed;

public final class ListMutableIterator extends BaseListIterator {
    public final VectorListBuilder list;
    /**
     * Position of the element last returned by next or previous, or -1 when remove and set have
     * nothing to act on.
     */
    public int lastReturned;
    /**
     * Walks the trie part of the list; null when the list has no root, in which case every element
     * lives in tail.
     */
    public LeafIterator leafIterator;
    public int expectedModCount;

    public ListMutableIterator(VectorListBuilder list, int i) {
        super(i, list.count, 1);
        this.list = list;
        // Captures the mod count so that any change made to the list outside this iterator is
        // detected.
        this.expectedModCount = list.getModCount();
        this.lastReturned = -1;
        updateLeafIterator();
    }

    public final void updateLeafIterator() {
        Object[] root = this.list.root;
        if (root == null) {
            this.leafIterator = null;
            return;
        }
        // The trie size is count - 1 rounded down to a multiple of 32, so tail keeps 1 to 32
        // elements. Example: count 70 gives 69 & -32 = 64, leaving 6 in tail; count 64 gives 32.
        int trieSize = (this.list.count - 1) & -32;
        int trieIndex = this.index;
        // A cursor beyond the trie is clamped to the trie's end so the leaf iterator stays in
        // range.
        if (trieIndex > trieSize) {
            trieIndex = trieSize;
        }
        // Each level indexes 5 bits, so rootShift 0 means height 1 and rootShift 5 means height 2.
        int trieHeight = (this.list.rootShift / 5) + 1;
        LeafIterator iterator = this.leafIterator;
        if (iterator == null) {
            this.leafIterator = new LeafIterator(root, trieIndex, trieSize, trieHeight);
            return;
        }
        iterator.index = trieIndex;
        iterator.size = trieSize;
        iterator.height = trieHeight;
        // The existing iterator is reused, and its path array is replaced only when the trie has
        // grown taller.
        if (iterator.path.length < trieHeight) {
            iterator.path = new Object[trieHeight];
        }
        iterator.path[0] = root;
        // At the trie's end, the path is filled for the element before the cursor, and atRightEdge
        // records that the cursor sits past it.
        int rightEdge = trieIndex == trieSize ? 1 : 0;
        iterator.atRightEdge = rightEdge != 0;
        iterator.fillPath(trieIndex - rightEdge, 1);
    }

    public final void checkForComodification() {
        // A mismatch means the list changed since this iterator last synced, and
        // ComposeDebug.onConcurrentModification is called.
        if (this.expectedModCount != this.list.getModCount()) {
            ComposeDebug.onConcurrentModification();
        }
    }

    @Override
    public final void add(Object obj) {
        this.checkForComodification();
        // After inserting at the cursor, the cursor moves past the new element. lastReturned is
        // cleared so that remove or set cannot directly follow an add.
        this.list.add(this.index, obj);
        this.index++;
        this.size = this.list.getSize();
        this.expectedModCount = this.list.getModCount();
        this.lastReturned = -1;
        this.updateLeafIterator();
    }

    @Override
    public final Object next() {
        this.checkForComodification();
        if (hasNext()) {
            int current = this.index;
            // next records the position it returns, while previous records index - 1, the element
            // it returns.
            this.lastReturned = current;
            LeafIterator iterator = this.leafIterator;
            if (iterator == null) {
                Object[] tail = this.list.tail;
                this.index = current + 1;
                return tail[current];
            }
            if (iterator.hasNext()) {
                this.index++;
                return iterator.next();
            }
            // The trie is exhausted, so the element comes from tail, offset by the trie size.
            // Example: with trie size 64, index 66 reads tail[2].
            Object[] tail = this.list.tail;
            int tailIndex = this.index;
            this.index = tailIndex + 1;
            return tail[tailIndex - iterator.size];
        }
        IterationErrors.noSuchElement();
        return null;
    }

    @Override
    public final Object previous() {
        this.checkForComodification();
        if (hasPrevious()) {
            int current = this.index;
            this.lastReturned = current - 1;
            LeafIterator iterator = this.leafIterator;
            if (iterator == null) {
                Object[] tail = this.list.tail;
                int previousIndex = current - 1;
                this.index = previousIndex;
                return tail[previousIndex];
            }
            int trieSize = iterator.size;
            // Positions above the trie size step back within tail; at or below the trie size, the
            // leaf iterator moves back.
            if (current > trieSize) {
                Object[] tail = this.list.tail;
                int previousIndex = current - 1;
                this.index = previousIndex;
                return tail[previousIndex - trieSize];
            }
            this.index = current - 1;
            return iterator.previous();
        }
        IterationErrors.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        this.checkForComodification();
        int removed = this.lastReturned;
        if (removed == -1) {
            throw new IllegalStateException();
        }
        this.list.removeAt(removed);
        int last = this.lastReturned;
        // After next, the removed element lay before the cursor, so the cursor steps back onto its
        // slot; after previous, the cursor stays.
        if (last < this.index) {
            this.index = last;
        }
        this.size = this.list.getSize();
        this.expectedModCount = this.list.getModCount();
        this.lastReturned = -1;
        this.updateLeafIterator();
    }

    @Override
    public final void set(Object obj) {
        this.checkForComodification();
        int last = this.lastReturned;
        if (last == -1) {
            throw new IllegalStateException();
        }
        // set leaves the size and the cursor unchanged but still resyncs the mod count and
        // rebuilds the leaf iterator from the current root.
        this.list.set(last, obj);
        this.expectedModCount = this.list.getModCount();
        this.updateLeafIterator();
    }
}
