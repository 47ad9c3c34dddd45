/*
 * Holds one MultiTypeHolder in a final field set at construction.
 */
package unnamed;

public final class SourceHolder2 {
   public final MultiTypeHolder source;

   public SourceHolder2(MultiTypeHolder source) {
      this.source = source;
   }

}
