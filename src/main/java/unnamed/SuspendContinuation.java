/*
 * Acts as the suspension frame for StateOwner.resume. When resumed, it stores the value, sets the
 * highest bit of resultFlags and calls owner.resume again with itself.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationImpl {

    public int savedLabel;

    public Object result;

    public int resultFlags;

    public final StateOwner owner;

    public SuspendContinuation(StateOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.resume(null, null, this);
    }
}
