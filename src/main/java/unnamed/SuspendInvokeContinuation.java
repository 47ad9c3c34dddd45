/*
 * Keeps two object slots and two int slots for SuspendingTask.execute. When resumed, it stores the
 * value, sets the sign bit of label, and calls execute again with null arguments and itself as the
 * continuation.
 */
package unnamed;

public final class SuspendInvokeContinuation extends ContinuationImpl {
    public Object L$0;
    public SpilledState L$1;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final SuspendingTask owner;

    public SuspendInvokeContinuation(SuspendingTask owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override public final Object invokeSuspend(Object resumed) {
        this.result = resumed;
        this.label |= 0x80000000;
        return SuspendingTask.execute(owner, null, null, this);
    }
}
