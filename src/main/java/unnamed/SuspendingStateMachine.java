/*
 * Continuation frame for a suspending collect on FlowSource, whose fields hold the locals saved
 * across suspension. On resume invokeSuspend stores the result, sets the sign bit of flags and
 * calls owner.collect again with this frame so execution can continue from the saved state.
 */
package unnamed;

public final class SuspendingStateMachine extends ContinuationImpl {
    public FlowProducer context;
    public FlowEmitter flow;
    public Object result;
    public Throwable failure;
    public int state;
    public int index;
    public Object value;
    public int flags;
    public final FlowSource owner;

    public SuspendingStateMachine(FlowSource owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
