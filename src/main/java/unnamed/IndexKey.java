/*
 * Key identified only by an int index. Two keys are equal exactly when their indices match, and
 * the hash is index times 31.
 */
package unnamed;

public final class IndexKey extends DescriptorFactory {
   public final int index;

   public IndexKey(int index) {
      this.index = index;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof IndexKey key && key.index == index;
   }

   @Override
   public int hashCode() {
      return index * 31;
   }
}
