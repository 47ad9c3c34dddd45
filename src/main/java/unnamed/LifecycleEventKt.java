/*
 * Maps lifecycle states to the events that move between them, returning null where the code names
 * no such event.
 */
package unnamed;

public final class LifecycleEventKt {
   /**
    * Event leaving state downward: CREATED to ON_DESTROY, STARTED to ON_STOP, RESUMED to ON_PAUSE;
    * other states give null.
    */
   public static LifecycleEvent eventDownFrom(LifecycleState state) {
      if (state == LifecycleState.CREATED) return LifecycleEvent.ON_DESTROY;
      if (state == LifecycleState.STARTED) return LifecycleEvent.ON_STOP;
      return state == LifecycleState.RESUMED ? LifecycleEvent.ON_PAUSE : null;
   }

   /**
    * Event leaving state upward; RESUMED and other unlisted states give null.
    */
   public static LifecycleEvent eventUpFrom(LifecycleState state) {
      if (state == LifecycleState.CREATED) return LifecycleEvent.ON_START;
      if (state == LifecycleState.STARTED) return LifecycleEvent.ON_RESUME;
      return state == LifecycleState.INITIALIZED ? LifecycleEvent.ON_CREATE : null;
   }

   /**
    * Event arriving at state from below, so CREATED is reached by ON_CREATE.
    */
   public static LifecycleEvent eventUpTo(LifecycleState state) {
      if (state == LifecycleState.CREATED) return LifecycleEvent.ON_CREATE;
      if (state == LifecycleState.STARTED) return LifecycleEvent.ON_START;
      return state == LifecycleState.RESUMED ? LifecycleEvent.ON_RESUME : null;
   }
}
