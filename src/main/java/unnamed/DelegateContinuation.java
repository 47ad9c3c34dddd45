/*
 * Carries label, result and a PendingValue across a suspension of DelegateOwner.resume; resuming
 * stores the result, sets the label's sign bit and calls resume with itself.
 */
package unnamed;

public final class DelegateContinuation extends BaseContinuation {
   public final DelegateOwner owner;
   public int label;
   public Object result;
   public PendingValue state;

   public DelegateContinuation(DelegateOwner owner, BaseContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.resume(this);
   }
}
