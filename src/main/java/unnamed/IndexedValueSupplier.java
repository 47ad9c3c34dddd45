/*
 * Supplies a float from owner.metrics chosen by kind: 0 gives currentValue, 1 gives maxValue, any
 * other kind gives totalExtent minus visibleExtent.
 */
package unnamed;

public final class IndexedValueSupplier implements ActionCallback {
   public final int kind;
   public final ScrollSource owner;

   public IndexedValueSupplier(ScrollSource owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            return this.owner.metrics.currentValue();
         case 1:
            return this.owner.metrics.maxValue();
      }

      return (float)(this.owner.metrics.totalExtent() - this.owner.metrics.visibleExtent());
   }
}
