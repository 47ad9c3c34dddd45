/*
 * Continuation for a suspending call: invokeSuspend stores the resumed value, sets label's sign
 * bit, and calls UiComponents.animateSuspend again with itself.
 */
package unnamed;

public final class SuspendResumeState extends ContinuationBase {
    public float savedValue;
    public StateOwner owner;
    public Object result;
    public int label;

    public SuspendResumeState(ContinuationHandle completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return UiComponents.animateSuspend(null, null, 0.0f, null, null, this);
    }
}
