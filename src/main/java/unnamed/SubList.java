/*
 * Window of an IndexedList from offset, with a size fixed at construction; get and subList check
 * bounds, then translate indexes onto the backing list.
 */
package unnamed;

import java.util.List;

public final class SubList extends ListBase {
   public final IndexedList list;
   public final int offset;
   public final int size;

   public SubList(IndexedList list, int fromIndex, int toIndex) {
      super(0);
      this.list = list;
      this.offset = fromIndex;
      CoreUtils.checkRangeIndexes(this.offset, toIndex, this.list.getSize());
      this.size = toIndex - this.offset;
   }

   @Override
   public final int getSize() {
      return this.size;
   }

   @Override
   public final Object get(int index) {
      CoreUtils.checkElementIndex(index, this.size);
      return this.list.get(this.offset + index);
   }

   @Override
   public final List subList(int fromIndex, int toIndex) {
      CoreUtils.checkRangeIndexes(fromIndex, toIndex, this.size);
      // Nesting stays one level deep: offset 2 with subList(1, 3) gives a SubList over the same
      // list from 3 to 5.
      return new SubList(this.list, this.offset + fromIndex, this.offset + toIndex);
   }
}
