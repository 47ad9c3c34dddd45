/*
 * Immutable pairing of a ReferenceTarget with an integer index.
 */
package unnamed;

public final class IndexedReference {
   public final int index;
   public final ReferenceTarget target;

   public IndexedReference(ReferenceTarget target, int index) {
      this.target = target;
      this.index = index;
   }
}
