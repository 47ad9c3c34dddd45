/*
 * An immutable list that keeps elements in a trie of 32-slot arrays (root) plus a tail array
 * holding the last 1 to 32 elements. shift is the trie depth in bits, 5 per level. append copies
 * only the tail or the path it changes, and shares all other arrays with the old vector. get walks
 * the trie by index slices. builder and listIterator pass the same arrays to VectorBuilder and
 * VectorIterator.
 */
package unnamed;

import java.util.Arrays;
import java.util.ListIterator;

public final class PersistentVector extends PersistentListBase {

    public final Object[] root;
    public final Object[] tail;
    public final int size;
    public final int shift;

    public PersistentVector(Object[] root, Object[] tail, int size, int shift) {
        super();

        this.root = root;
        this.tail = tail;
        this.size = size;
        this.shift = shift;
        // Sizes of 32 or less are rejected with IllegalArgumentException, so a trie part always
        // exists.
        if (!(getSize() > 32)) {
            throw new IllegalArgumentException(
                    ("Trie-based persistent vector should have at least 33 elements, got " + getSize())
                            .toString());
        }
    }

    @Override
    public int getSize() {
        return this.size;
    }

    @Override
    public PersistentListBase append(ListEntry value) {

        int i = this.size;
        // The tail offset is size - 1 rounded down to a multiple of 32, and index is how many
        // elements the tail holds. For size 33 the offset is 32 and index is 1, so the value goes
        // to newTail[1]. For size 64, index is 32, which means the tail is full.
        int index = i - ((i - 1) & ~(32 - 1));
        int shift = this.shift;
        int nextSize = i + 1;
        Object[] root = this.root;
        Object[] tail = this.tail;

        if (index < 32) {
            Object[] newTail = Arrays.copyOf(tail, 32);
            newTail[index] = value;
            return new PersistentVector(root, newTail, nextSize, shift);
        }

        Object[] newTail = new Object[32];
        newTail[0] = value;
        int newShift = shift + 5;

        // A full tail is pushed into the trie. With shift 5 and size 64, 64 >> 5 = 2 <= 32, so the
        // existing root takes it. Otherwise a new root holds the old root in slot 0, and shift
        // grows by 5.
        if ((i >> 5) <= (1 << shift)) {
            return new PersistentVector(
                    pushTail(shift, root, tail), newTail, nextSize, shift);
        } else {
            Object[] newRoot = new Object[32];
            newRoot[0] = root;
            return new PersistentVector(
                    pushTail(newShift, newRoot, tail), newTail, nextSize, shift + 5);
        }
    }

    @Override
    public VectorBuilder builder() {
        return new VectorBuilder(
                this,
                this.root,
                this.tail,
                this.shift);
    }

    /**
     * Copies each node on the path, or creates a missing one, and places tail at the slot for this
     * vector's last index. Recursion continues down to level 5, where the tail array itself is
     * stored.
     */
    public final Object[] pushTail(int level, Object[] node, Object[] tail) {
        Object[] n;

        int idx = TrieIndexing.indexSegment(getSize() - 1, level);
        if (node != null) {
            n = Arrays.copyOf(node, 32);
        } else {
            n = new Object[32];
        }

        if (level == 5) {
            n[idx] = tail;
        } else {
            n[idx] = pushTail(level - 5, (Object[]) n[idx], tail);
        }
        return n;
    }

    @Override
    public Object get(int i) {
        IndexChecks.checkElementIndex(i, this.size);
        Object[] node;

        // Indexes at or past the tail offset are read from the tail. For size 40 the offset is 32,
        // so get(35) returns tail[3]. Other indexes descend one level per 5 bits of shift, then
        // take the low 5 bits.
        if ((this.size - 1 & ~(32 - 1)) <= i) {
            node = this.tail;
        } else {
            node = this.root;
            for (int level = this.shift; level > 0; level -= 5) {
                Object child = node[TrieIndexing.indexSegment(i, level)];
                node = (Object[]) child;
            }

        }
        return node[i & 31];
    }

    @Override
    public ListIterator listIterator(int i) {
        IndexChecks.checkPositionIndex(i, this.size);
        // The last argument is shift / 5 + 1; for shift 5 that is 2.
        int rootSize = shift / 5 + 1;
        Object[] root = this.root;
        Object[] tail = this.tail;
        int size = this.size;
        return new VectorIterator(root, tail, i, size, rootSize);
    }
}
