/*
 * Presents an ArrayStorage as a java.util.Collection and forwards lookups, size and removals to
 * the storage it wraps, so changes made through the view show up in that storage. Adding is
 * refused with UnsupportedOperationException. contains, remove, removeAll and retainAll find or
 * drop elements through indexOf, getAt and removeAt on the shared backing.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ArrayCollectionView implements Collection {
	public final ArrayStorage backing;

	@Override
	public final boolean add(Object value) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean addAll(Collection elements) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final void clear() {
		this.backing.clear();
	}

	@Override
	public final boolean contains(Object value) {
		return this.backing.indexOf(value) >= 0;
	}

	@Override
	public final boolean containsAll(Collection elements) {
		// An empty argument skips the loop and yields true.
		for (Object next : elements) {
			if (!this.contains(next)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final boolean isEmpty() {
		return this.backing.isEmpty();
	}

	@Override
	public final Iterator iterator() {
		// Iteration is delegated to an ArrayIterator over the same backing storage.
		ArrayIterator arrayIterator = new ArrayIterator(this.backing, 1);
		return arrayIterator;
	}

	@Override
	public final boolean remove(Object value) {
		ArrayStorage combination = this.backing;
		int idx = combination.indexOf(value);
		if (idx >= 0) {
			combination.removeAt(idx);
			return true;
		}
		return false;
	}

	@Override
	public final boolean removeAll(Collection elements) {
		ArrayStorage combination = this.backing;
		int count = combination.size;
		boolean changed = false;
		for (int i = 0; i < count; i++) {
			if (elements.contains(combination.getAt(i))) {
				combination.removeAt(i);
				// Stepping i and count back after removeAt makes the next pass look at index i
				// again and stop at the smaller size. With size 3 and a match at index 0, index 0
				// is checked again and the loop ends at 2.
				i--;
				count--;
				changed = true;
			}
		}
		return changed;
	}

	@Override
	public final boolean retainAll(Collection elements) {
		ArrayStorage combination = this.backing;
		int count = combination.size;
		boolean changed = false;
		for (int i = 0; i < count; i++) {
			// This is the same walk as removeAll with the test inverted: elements absent from the
			// argument are removed.
			if (!elements.contains(combination.getAt(i))) {
				combination.removeAt(i);
				i--;
				count--;
				changed = true;
			}
		}
		return changed;
	}

	@Override
	public final int size() {
		return this.backing.size;
	}

	@Override
	public final Object[] toArray(Object[] reference) {
		ArrayStorage combination = this.backing;
		int count = combination.size;
		if (reference.length < count) {
			// An array that is too short is replaced by a new one of the same component type,
			// sized to count.
			reference = (Object[]) Array.newInstance(reference.getClass().getComponentType(), count);
		}
		for (int i = 0; i < count; i++) {
			reference[i] = combination.getAt(i);
		}
		if (reference.length > count) {
			// With a reference of length 5 and size 3, slot 3 becomes null and slot 4 is left as
			// it was.
			reference[count] = null;
		}
		return reference;
	}

	@Override
	public final Object[] toArray() {
		ArrayStorage combination = this.backing;
		int count = combination.size;
		Object[] array = new Object[count];
		for (int i = 0; i < count; i++) {
			array[i] = combination.getAt(i);
		}
		return array;
	}

	public ArrayCollectionView(ArrayStorage backing) {
		super();
		this.backing = backing;
	}
}
