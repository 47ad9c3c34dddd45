/*
 * Adapts a three-argument compose lambda whose invoke never returns normally: a null receiver
 * unboxes the flags argument and then throws, and any other receiver gets a ClassCastException.
 */
package unnamed;

public final class FallbackLambda extends LambdaBase implements ComposeLambda {
   public FallbackLambda(int n, int c, Class owner, Object method, String handler, String v2) {
      super(n, c, owner, method, handler, v2);
   }

   @Override
   public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
      if (receiver == null) {
         ComposerHandle composer = (ComposerHandle)composerArg;
         ((Number)flagsArg).intValue();
         throw null;
      } else {
         throw new ClassCastException();
      }
   }
}
