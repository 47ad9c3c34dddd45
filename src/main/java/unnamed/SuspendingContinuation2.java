/*
 * Resumption frame for SuspendOwner.run: invokeSuspend stores the incoming result in savedResult,
 * sets the sign bit of labelBits, and calls run again with the outer owner and this frame.
 */
package unnamed;

public final class SuspendingContinuation2 extends ContinuationImpl {
   public Object savedResult;
   public int labelBits;
   public SuspendOwner savedOwner;
   public StateRecord savedState;
   public final SuspendOwner outer;

   public SuspendingContinuation2(SuspendOwner outer, ContinuationImpl completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.savedResult = result;
      this.labelBits |= Integer.MIN_VALUE;
      return SuspendOwner.run(this.outer, this);
   }
}
