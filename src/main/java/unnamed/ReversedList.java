/*
 * Presents a list back to front by mapping index i to position size - 1 - i on the held list. Mode
 * 0 goes through CollectionUtils.reversedIndex and a ReversedListIterator, while mode 1, chosen by
 * the ArrayList constructor, indexes the ArrayList directly and uses the base class iterators.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

// Read-only view of a list in reverse order.
public final class ReversedList extends BaseList {

  // 0: wraps any list, 1: wraps an ArrayList
  public final int mode;
  public final List items;

  public ReversedList(List items) {
    super(0);
    this.mode = 0;
    this.items = items;
  }

  /**
   * Chosen at compile time when the argument's static type is ArrayList; otherwise the List
   * overload and mode 0 are used.
   */
  public ReversedList(ArrayList items) {
    super(0);
    this.mode = 1;
    this.items = items;
  }

  @Override
  public final int getSize() {
    switch (this.mode) {
      case 0:
        return this.items.size();
      default:
        return ((ArrayList) this.items).size();
    }
  }

  @Override
  public final Object get(int index) {
    switch (this.mode) {
      case 0:
        return this.items.get(CollectionUtils.reversedIndex(index, this));
      default:
        {
          ArrayList list = (ArrayList) this.items;
          // Example: with size 5, index 0 reads element 4 and index 4 reads element 0;
          // out-of-range indexes fail in ArrayList.get.
          return list.get(list.size() - 1 - index);
        }
    }
  }

  @Override
  public Iterator iterator() {
    switch (this.mode) {
      case 0:
        return new ReversedListIterator(this, 0);
      default:
        return super.iterator();
    }
  }

  @Override
  public ListIterator listIterator() {
    switch (this.mode) {
      case 0:
        return new ReversedListIterator(this, 0);
      default:
        return super.listIterator();
    }
  }

  @Override
  public ListIterator listIterator(int index) {
    switch (this.mode) {
      case 0:
        return new ReversedListIterator(this, index);
      default:
        return super.listIterator(index);
    }
  }
}
