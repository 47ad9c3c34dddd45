/*
 * Continuation that stores the resumed result, sets the top bit of label, and calls
 * SuspendTasks.execute with two nulls and itself.
 */
package unnamed;

public final class SuspendResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    
    public SuspendResultContinuation(final Continuation continuation) {
        super(continuation);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendTasks.execute(null, null, this);
    }
}
