/*
 * Acts as the suspension frame for ErrorFactory.collect. When resumed, it stores the value, sets
 * the highest bit of resultFlags and calls collect again with itself.
 */
package unnamed;

public final class CoroutineContinuation extends ContinuationImpl {

    public ReadChannel source;

    public FlowState sink;

    public Object result;

    public int resultFlags;

    public CoroutineContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return ErrorFactory.collect(null, null, this);
    }
}
