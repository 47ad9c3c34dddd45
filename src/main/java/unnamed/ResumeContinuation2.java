/*
 * When resumed, records the value, sets the sign bit of label, and calls owner.emit again with a
 * null value and itself as the continuation.
 */
package unnamed;

public final class ResumeContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final EmittingCollector owner;

    public ResumeContinuation2(EmittingCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override public final Object invokeSuspend(Object resumed) {
        this.result = resumed;
        this.label |= 0x80000000;
        return owner.emit(null, this);
    }
}
