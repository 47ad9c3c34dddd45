/*
 * Continuation frame for FloatSuspender.awaitValue that stores the resumed result and re-enters
 * awaitValue with itself, after setting the sign bit of label.
 */
package unnamed;

public final class FloatSuspendContinuation extends ContinuationFrame {
   public float F$0;
   public int label;
   public Object result;
   public final FloatSuspender this$0;

   public FloatSuspendContinuation(FloatSuspender owner, ContinuationFrame completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.awaitValue((float)0, this);
   }
}
