/*
 * Immutable value that holds a completed result together with an optional cancel handler, an
 * onCancellation callback, an idempotent-resume token and a cancel cause. The mask-taking
 * constructor and copy fill in omitted arguments from bit flags. equals compares all five fields
 * through ValueUtils.areEqual, and hashCode folds in all five fields.
 */
package unnamed;

public final class CompletedState {
   public final Object result;
   public final ErrorListener cancelHandler;
   public final ComposeLambda onCancellation;
   public final Object idempotentResume;
   public final Throwable cancelCause;

   // bits of mask mark the arguments to be replaced by null
   public CompletedState(Object result, ErrorListener cancelHandler,
      ComposeLambda onCancellation, Throwable cancelCause, int mask) {
      // Mask bit 2 replaces cancelHandler with null, bit 4 replaces onCancellation and bit 16
      // replaces cancelCause. idempotentResume is always null from this constructor. For example,
      // mask 6 drops the handler and the callback but keeps result and cancelCause.
      this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, null,
         (mask & 16) != 0 ? null : cancelCause);
   }

   /**
    * Here a set bit means the opposite of the constructor: keep the value from state. With mask 2,
    * cancelHandler comes from state and cancelCause from the argument. result, onCancellation and
    * idempotentResume are always taken from state.
    */
   public static CompletedState copy(CompletedState state, ErrorListener cancelHandler,
      Throwable cancelCause, int mask) {
      Object result = state.result;
      if ((mask & 2) != 0) cancelHandler = state.cancelHandler;
      ComposeLambda onCancellation = state.onCancellation;
      Object idempotentResume = state.idempotentResume;
      if ((mask & 16) != 0) cancelCause = state.cancelCause;
      return new CompletedState(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof CompletedState that)) return false;
      return ValueUtils.areEqual(result, that.result)
         && ValueUtils.areEqual(cancelHandler, that.cancelHandler)
         && ValueUtils.areEqual(onCancellation, that.onCancellation)
         && ValueUtils.areEqual(idempotentResume, that.idempotentResume)
         && ValueUtils.areEqual(cancelCause, that.cancelCause);
   }

   @Override
   public int hashCode() {
      // Each field's hash is added to the running value and then multiplied by 31, in declaration
      // order. A null field counts as 0, so swapping two field values usually changes the hash.
      int result = (this.result == null ? 0 : this.result.hashCode()) * 31;
      result = (result + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
      result = (result + (onCancellation == null ? 0 : onCancellation.hashCode())) * 31;
      result = (result + (idempotentResume == null ? 0 : idempotentResume.hashCode())) * 31;
      return result + (cancelCause == null ? 0 : cancelCause.hashCode());
   }

   @Override
   public String toString() {
      return "CompletedContinuation(result=" + result + ", cancelHandler=" + cancelHandler
         + ", onCancellation=" + onCancellation + ", idempotentResume=" + idempotentResume
         + ", cancelCause=" + cancelCause + ')';
   }

   /**
    * Stores all five values as given, without null checks, so any of them may be null.
    */
   public CompletedState(Object result, ErrorListener cancelHandler, ComposeLambda onCancellation,
      Object idempotentResume, Throwable cancelCause) {
      this.result = result;
      this.cancelHandler = cancelHandler;
      this.onCancellation = onCancellation;
      this.idempotentResume = idempotentResume;
      this.cancelCause = cancelCause;
   }
}
