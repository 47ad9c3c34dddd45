/*
 * Function reference to ViewWrapper's one-View constructor: invoke casts its argument to View and
 * returns a new ViewWrapper, with INSTANCE as the shared instance.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewFactory extends ReferenceBase implements Function1 {
   public static final ViewFactory INSTANCE = new ViewFactory(1, ViewWrapper.class, "<init>", "<init>(Landroid/view/View;)V", 0);

   @Override
   public final Object invoke(Object o) {
      View view = (View) o;
      return new ViewWrapper(view);
   }

   public ViewFactory(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
