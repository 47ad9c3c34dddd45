/*
 * Keeps the resumed value and a state label for a suspended call, and hands itself back to the
 * owner's execute when resumed.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Owner owner;

    public SuspendingContinuation(Owner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the label's sign bit, keeping its lower bits, before re-entering execute.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(0, this);
    }
}
