/*
 * Modifier element that creates a WrapperNode bound to its source. update only casts the node.
 * Equality is identity, while the hash comes from the source.
 */
package unnamed;

public final class WrapperAdapter extends ModifierNodeElement {
   public final ModifierSource source;

   public WrapperAdapter(ModifierSource source) {
      this.source = source;
   }

   @Override
   public boolean equals(Object other) {
      // Identity equality means two adapters with the same source never compare equal.
      return other == this;
   }

   @Override
   public ModifierNode create() {
      return new WrapperNode(source);
   }

   @Override
   public void update(ModifierNode node) {
      // The cast throws ClassCastException for any other node type. Nothing is copied, so a reused
      // node keeps the source it was created with.
      WrapperNode wrapper = (WrapperNode) node;
   }

   @Override
   public int hashCode() {
      return source.hashCode();
   }
}
