/*
 * Zero-arity ArityLambda that ignores its constructor argument and overrides nothing.
 */
package unnamed;

public final class NoOpLambda extends ArityLambda {
   public NoOpLambda(Object value) {
      super(0);
   }
}
