/*
 * Suspension frame for StateOwner.collect. invokeSuspend saves the resumed result, sets the top
 * bit of label and calls collect again with this frame.
 */
package unnamed;

public final class StateCollectingContinuation extends SuspendFrame {
    public TerminalWriter state;
    public Object result;
    public int label;
    public final StateOwner owner;

    public StateCollectingContinuation(StateOwner owner, SuspendFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.collect(this);
    }
}
