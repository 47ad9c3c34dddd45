/*
 * Walks and edits a VectorBuilder as a ListIterator. Elements below the tail start are read
 * through a TrieIterator over the root, and the rest come straight from the tail array. Every call
 * first checks that the builder's modCount still matches the snapshot taken here. add, remove and
 * set write through the builder, refresh that snapshot and rebuild the trie iterator so the
 * position stays valid.
 */
package unnamed;

public final class VectorListIterator extends IndexedListIterator {
    public final VectorBuilder vector;
    public TrieIterator trieIterator;
    public int modCount;
    /**
     * Index of the element last returned by next or previous. It is -1 after construction, add or
     * remove, and at -1 remove and set throw IllegalStateException.
     */
    public int lastReturned;

    public VectorListIterator(VectorBuilder vector, int index) {
        super(index, vector.size, 0);
        this.vector = vector;
        this.modCount = vector.getModCount();
        this.lastReturned = -1;
        updateTrieIterator();
    }

    public final void checkForComodification() {
        if (this.modCount == this.vector.getModCount()) {
            return;
        }
        ComposeDebug.throwConcurrentModification();
    }

    @Override
    public final void add(Object obj) {
        checkForComodification();
        int index = this.index;
        VectorBuilder builder = this.vector;
        builder.add(index, obj);
        // index moves past the inserted element, so the next call to next returns the element that
        // followed the insertion point.
        this.index++;
        size = builder.getSize();
        this.modCount = builder.getModCount();
        this.lastReturned = -1;
        updateTrieIterator();
    }

    public final void updateTrieIterator() {
        VectorBuilder vector = this.vector;
        Object[] root = vector.root;
        // With no root every element lives in the tail, and next and previous index the tail
        // directly.
        if (root == null) {
            this.trieIterator = null;
            return;
        }
        // Index where the tail starts: the last index rounded down to a full 32-element leaf.
        int tailStart = (vector.size - 1) & -32;
        // When index lies in the tail, the trie iterator is parked at its end. Example: size 70
        // gives tailStart 69 & -32 = 64, so index 66 is clamped to 64 and elements 64 to 69 come
        // from the tail.
        int index = this.index;
        if (index > tailStart) {
            index = tailStart;
        }
        // Each trie level takes 5 bits of the shift; for example, rootShift 5 gives height 2.
        int height = (vector.rootShift / 5) + 1;
        TrieIterator trie = this.trieIterator;
        if (trie == null) {
            this.trieIterator = new TrieIterator(root, index, tailStart, height);
            return;
        }
        trie.index = index;
        trie.size = tailStart;
        trie.height = height;
        // The existing iterator is reused, and its path array only ever grows.
        if (trie.path.length < height) {
            trie.path = new Object[height];
        }
        Object[] path = trie.path;
        path[0] = root;
        // At the end, the path is filled for the last trie element, index - 1, and atEnd tells the
        // trie that it has nothing left for next.
        int atEnd = index == tailStart ? 1 : 0;
        trie.atEnd = atEnd != 0;
        trie.fillPath(index - atEnd, 1);
    }

    @Override
    public final Object next() {
        checkForComodification();
        if (hasNext()) {
            int index = this.index;
            this.lastReturned = index;
            TrieIterator trie = this.trieIterator;
            VectorBuilder vector = this.vector;
            if (trie == null) {
                Object[] tail = vector.tail;
                this.index = index + 1;
                return tail[index];
            }
            if (trie.hasNext()) {
                this.index++;
                return trie.next();
            }
            Object[] tail2 = vector.tail;
            int current = this.index;
            this.index = current + 1;
            // Past the trie, the tail offset is the list index minus the trie size: with trie.size
            // 64, index 64 reads tail[0].
            return tail2[current - trie.size];
        }
        IteratorErrors.throwNoSuchElement();
        return null;
    }

    @Override
    public final Object previous() {
        checkForComodification();
        if (hasPrevious()) {
            int index = this.index;
            this.lastReturned = index - 1;
            TrieIterator trie = this.trieIterator;
            VectorBuilder vector = this.vector;
            if (trie == null) {
                Object[] tail = vector.tail;
                int previousIndex = index - 1;
                this.index = previousIndex;
                return tail[previousIndex];
            }
            int tailStart = trie.size;
            // Only an index above tailStart steps back inside the tail. At tailStart itself,
            // previous comes from the trie; for example, index 64 returns trie element 63.
            if (index > tailStart) {
                Object[] tail2 = vector.tail;
                int previousIndex2 = index - 1;
                this.index = previousIndex2;
                return tail2[previousIndex2 - tailStart];
            }
            this.index = index - 1;
            return trie.previous();
        }
        IteratorErrors.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        checkForComodification();
        int last = this.lastReturned;
        if (last == -1) {
            throw new IllegalStateException();
        }
        VectorBuilder builder = this.vector;
        builder.removeAt(last);
        int removed = this.lastReturned;
        // After next, the removed element sits just before index, so index drops back onto it;
        // after previous, removed equals index and index stays put.
        if (removed < this.index) {
            this.index = removed;
        }
        size = builder.getSize();
        this.modCount = builder.getModCount();
        this.lastReturned = -1;
        updateTrieIterator();
    }

    @Override
    public final void set(Object obj) {
        checkForComodification();
        int last = this.lastReturned;
        if (last == -1) {
            throw new IllegalStateException();
        }
        VectorBuilder builder = this.vector;
        builder.set(last, obj);
        // set keeps lastReturned, so set may be called again. The fresh modCount snapshot stops
        // this iterator's own write from tripping checkForComodification.
        this.modCount = builder.getModCount();
        updateTrieIterator();
    }
}
