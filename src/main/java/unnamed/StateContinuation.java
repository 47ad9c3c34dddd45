/*
 * Keeps label, result, a StateCollector and a flag across a suspension of StateOwner.collectState;
 * resuming stores the result, sets the label's sign bit and calls collectState(false, this).
 */
package unnamed;

public final class StateContinuation extends BaseContinuation {
    public final StateOwner owner;
    public int label;
    public StateCollector collector;
    public boolean flag;
    public Object result;

    public StateContinuation(StateOwner owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectState(false, this);
    }
}
